package operator.msisdn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the mobile operator's number service, which is outside code that can't be had here:
 * a small HTTP service (JDK only) that answers the get_msisdn request with the operator name and
 * the number of the subscriber the request comes from, looked up by the client's address in the
 * subscriber table it is started with. An unknown caller gets "n/a" for both.
 * Start: java -cp target/classes operator.msisdn.MsisdnService PORT ADDRESS=OPERATOR:NUMBER ...
 */
public class MsisdnService {

    public static final String PATH = "/services/msisdnServices/rest/";

    private final Map<String, String[]> mSubscribers;
    private HttpServer mServer;

    /**
     * @param subscribers client address to {operator name, number}
     */
    public MsisdnService(Map<String, String[]> subscribers) {
        mSubscribers = subscribers;
    }

    /** Listens on the loopback address; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext(PATH, this::handle);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int status = 200;
        String body;
        if (query == null || !("&" + query + "&").contains("&method=get_msisdn&")) {
            status = 400;
            body = "{\"error\":\"unknown method\"}";
        } else {
            String[] subscriber = mSubscribers.get(exchange.getRemoteAddress().getAddress().getHostAddress());
            String operator = subscriber == null ? "n/a" : subscriber[0];
            String msisdn = subscriber == null ? "n/a" : subscriber[1];
            body = "{\"operator\":\"" + operator + "\",\"msisdn\":\"" + msisdn + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String[]> subscribers = new HashMap<String, String[]>();
        for (int i = 1; i < args.length; i++) {
            String[] entry = args[i].split("=", 2);
            subscribers.put(entry[0], entry[1].split(":", 2));
        }
        int port = new MsisdnService(subscribers).start(Integer.parseInt(args[0]));
        System.out.println("MSISDN service on http://127.0.0.1:" + port + PATH + "?method=get_msisdn&format=json");
    }
}
