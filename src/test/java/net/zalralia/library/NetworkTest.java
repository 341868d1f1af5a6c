/*
 * Tests connection-type detection, local IP lookup and per-interface traffic counts under
 * Robolectric. TrafficStats is replaced by CountingTrafficStats, whose two static counters are
 * moved forward by traffic(), so the test decides exactly how many bytes appear between calls.
 * Because the counters are static, they keep their totals across tests, so the traffic test only
 * measures differences from its starting point. Connectivity is changed through the
 * ConnectivityManager shadow.
 */
package net.zalralia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import net.zalralia.goethe.util.ConnectionDetector;
import net.zalralia.library.datamodels.TrafficRecord;
import net.zalralia.library.utils.network.NetworkType;
import net.zalralia.library.utils.network.NetworkUtility;

import org.apache.http.conn.util.InetAddressUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 19: connection type, IP address, traffic per interface, and ConnectionDetector. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetworkTest.CountingTrafficStats.class)
public class NetworkTest {

    /** Per-app byte counters that the test moves on, as the kernel's would. */
    @Implements(TrafficStats.class)
    public static class CountingTrafficStats {
        /**
         * Running byte totals returned for any uid. They only grow, because traffic() adds to
         * them.
         */
        static long rx;
        static long tx;

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return rx;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return tx;
        }
    }

    /**
     * Simulates bytes received and sent since the previous call by adding them to the running
     * totals.
     */
    private static void traffic(long rx, long tx) {
        CountingTrafficStats.rx += rx;
        CountingTrafficStats.tx += tx;
    }

    @Test
    public void connectionTypeIpAndDetectorFollowTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkUtility network = NetworkUtility.getInstance();
        // Robolectric's default connectivity has an active mobile network, so the type is mobile
        // and the detector reports a connection.
        assertEquals(NetworkType.TYPE_MOBILE, network.getNetworkConnected(app));
        assertTrue(new ConnectionDetector(app).isConnectingToInternet());

        // Once a connected Wi-Fi entry exists, it wins over the mobile entry that is still
        // present.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkType.TYPE_WIFI, network.getNetworkConnected(app));
        // forValue(1) maps back to TYPE_WIFI.
        assertEquals(NetworkType.TYPE_WIFI, NetworkType.forValue(1));

        // Both network types and the active network are cleared, so nothing is left to report a
        // connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NetworkType.NOT_CONNECTED, network.getNetworkConnected(app));
        assertFalse(new ConnectionDetector(app).isConnectingToInternet());

        // The result depends on the host's interfaces. It is either empty or a non-loopback
        // address of the requested family, and IPv6 addresses carry no "%" zone suffix.
        String ipv4 = network.getNetworkIp(true);
        assertTrue(ipv4.isEmpty() || (InetAddressUtils.isIPv4Address(ipv4) && !ipv4.startsWith("127.")));
        String ipv6 = network.getNetworkIp(false);
        assertTrue(ipv6.isEmpty() || (InetAddressUtils.isIPv6Address(ipv6) && !ipv6.contains("%")));
    }

    @Test
    public void trafficIsCountedPerInterfaceAfterStart() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkUtility network = NetworkUtility.getInstance();
        // These 5000 bytes in each direction come before startTrafficStats, which takes the
        // current totals as its baseline, so none of them are counted.
        traffic(5000, 5000);
        network.startTrafficStats(app);
        // Traffic before changeConnection is counted on mobile, the interface in effect before the
        // switch. Only the 300/40 after the switch goes to Wi-Fi.
        traffic(1000, 200);
        network.changeConnection(app, NetworkType.TYPE_WIFI);
        traffic(300, 40);

        TrafficRecord wifi = network.getTrafficStatsByInterface(app, NetworkType.TYPE_WIFI);
        assertEquals(300, wifi.recievedBytes);
        assertEquals(40, wifi.sentBytes);
        TrafficRecord mobile = network.getTrafficStatsByInterface(app, NetworkType.TYPE_MOBILE);
        assertEquals(1000, mobile.recievedBytes);
        assertEquals(200, mobile.sentBytes);
        // NOT_CONNECTED gives the sum over both interfaces: 1000 + 300 = 1300 received and 200 +
        // 40 = 240 sent.
        TrafficRecord total = network.getTrafficStatsByInterface(app, NetworkType.NOT_CONNECTED);
        assertEquals(1300, total.recievedBytes);
        assertEquals(240, total.sentBytes);
        // Stops counting on the shared singleton returned by getInstance.
        network.endTrafficStats();
    }
}
