/*
 * Looks up the device's mobile number. getTrueMSISDN asks an HTTP number service and keeps the
 * answer only for matching operator names. getMSISDNMobileIfPossible uses the SIM serial and the
 * current Wi-Fi and mobile connectivity to decide whether to reuse the number cached in
 * SharedPrefs, clear it, query the service, or report no connection. The cache keys "msisdn" and
 * "sim_sn" tie a stored number to the SIM it was fetched with.
 */
package net.zalralia.library.truelib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.IOException;

import net.zalralia.library.utils.SharedPrefs;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TrueUtility {

    public static final String NO_INTERNET_CONNECTION = "no_connection";

    /**
     * In milliseconds, and used for both the connect and the socket read timeout.
     */
    private static final int TRUE_HTTP_TIMEOUT = 60000;

    private static final String URL_GET_MSISDN = "http://widget.operator.example/services/msisdnServices/rest/?method=get_msisdn&format=json";

    /**
     * System property that points the lookup at another number service; URL_GET_MSISDN when unset.
     */
    public static final String PROPERTY_MSISDN_URL = "truelib.msisdn.url";

    /**
     * Performs blocking network I/O. It returns an empty string on any HTTP, I/O or JSON failure,
     * or when the operator does not match.
     */
    public static String getTrueMSISDN() {
        String msisdn = "";
        HttpClient client = null;
        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, TRUE_HTTP_TIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParams, TRUE_HTTP_TIMEOUT);
            client = new DefaultHttpClient(httpParams);

            HttpGet request = new HttpGet(System.getProperty(PROPERTY_MSISDN_URL, URL_GET_MSISDN));
            HttpResponse response;
            response = client.execute(request);

            String output = EntityUtils.toString(response.getEntity(), "UTF-8");
            output = output.trim();
            JSONObject json = new JSONObject(output);
            String operator = json.getString("operator");
            // Matches TRUEH or TRUEMOVE in any case, or any value that contains TRUE in upper
            // case. So "truemove" matches, but "true" does not.
            if (operator.equalsIgnoreCase("TRUEH") || operator.equalsIgnoreCase("TRUEMOVE")
                    || operator.contains("TRUE")) {
                msisdn = json.getString("msisdn");
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Each lookup has its own client; its connections are released here.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return msisdn;
    }

    public static String getMSISDNMobileIfPossible(Context context) {
        TelephonyManager telephoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simSN = telephoneMgr.getSimSerialNumber();
        String previousMSISDN = SharedPrefs.getPreferenceString(context, "msisdn", "");
        String result = "";

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // A null SIM serial skips every branch and returns an empty string.
        if (simSN != null) {
            // The Wi-Fi branches come first, so with both Wi-Fi and mobile data up the service is
            // never queried. With the same SIM the cached number is reused; with a changed SIM the
            // cache is cleared and an empty string is returned.
            if (simSN.equals(SharedPrefs.getPreferenceString(context, "sim_sn", ""))
                    && wifi.isConnected()) {
                result = previousMSISDN;
            } else if (
                    !simSN.equals(SharedPrefs.getPreferenceString(context, "sim_sn", ""))
                            && wifi.isConnected()) {
                SharedPrefs.setPreference(context, "msisdn", "");
            } else if (mobile.isConnected()) {
                result = TrueUtility.getTrueMSISDN();
                // Only a real number is cached along with the current serial, so a later call on
                // Wi-Fi with the same SIM can reuse it.
                if (!result.equals("") && !result.equals("n/a")) {
                    SharedPrefs.setPreference(context, "msisdn", result);
                    SharedPrefs.setPreference(context, "sim_sn", simSN);
                }
            } else if (!wifi.isConnected() && !mobile.isConnected()) {
                // Reached only when the SIM serial is known and neither network is connected.
                result = NO_INTERNET_CONNECTION;
            }
        }

        return result;
    }

}
