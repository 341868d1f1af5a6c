package net.zalralia.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

import net.zalralia.library.truelib.TrueUtility;
import net.zalralia.library.utils.SharedPrefs;

import operator.msisdn.MsisdnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 21: the phone number lookup against the operator's number service stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class TrueUtilityTest {

    /**
     * Maps a caller address to {operator name, number}.
     */
    private final Map<String, String[]> subscribers = new HashMap<>();
    private MsisdnService service;

    @Before
    public void startService() throws Exception {
        service = new MsisdnService(subscribers);
        // Port 0 lets the system pick a free port and returns the one it chose.
        int port = service.start(0);
        System.setProperty(TrueUtility.PROPERTY_MSISDN_URL,
                "http://127.0.0.1:" + port + MsisdnService.PATH + "?method=get_msisdn&format=json");
    }

    @After
    public void stopService() {
        service.stop();
        System.clearProperty(TrueUtility.PROPERTY_MSISDN_URL);
    }

    @Test
    public void numberIsKeptOnlyForAcceptedOperators() {
        // With an empty map, the service answers "n/a" for both fields, and the lookup yields "".
        assertEquals("", TrueUtility.getTrueMSISDN());
        subscribers.put("127.0.0.1", new String[] {"OTHERNET", "66800000001"});
        // A number from an operator name the utility does not accept is also dropped, giving "".
        // The next name is accepted, so its number comes back.
        assertEquals("", TrueUtility.getTrueMSISDN());
        subscribers.put("127.0.0.1", new String[] {"TRUEMOVE-H", "66812345678"});
        assertEquals("66812345678", TrueUtility.getTrueMSISDN());
    }

    @Test
    public void mobileLookupPicksBySimAndConnection() {
        Application app = RuntimeEnvironment.getApplication();
        subscribers.put("127.0.0.1", new String[] {"TRUEH", "66811111111"});
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimSerialNumber("SIM-1");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // On the default mobile connection, the number is fetched and the SIM serial is stored
        // under "sim_sn" along with it.
        assertEquals("66811111111", TrueUtility.getMSISDNMobileIfPossible(app));
        assertEquals("SIM-1", SharedPrefs.getPreferenceString(app, "sim_sn", ""));

        // The service now knows no subscriber and Wi-Fi is connected, yet the same number returns,
        // so it comes from the stored preferences and not from the service.
        subscribers.clear();
        setConnected(cm, ConnectivityManager.TYPE_WIFI, true);
        assertEquals("66811111111", TrueUtility.getMSISDNMobileIfPossible(app));

        // A different SIM serial invalidates the stored number: the lookup gives "" and the stored
        // "msisdn" is cleared to "".
        shadowOf(tm).setSimSerialNumber("SIM-2");
        assertEquals("", TrueUtility.getMSISDNMobileIfPossible(app));
        assertEquals("", SharedPrefs.getPreferenceString(app, "msisdn", "x"));

        setConnected(cm, ConnectivityManager.TYPE_WIFI, false);
        setConnected(cm, ConnectivityManager.TYPE_MOBILE, false);
        // With neither Wi-Fi nor mobile connected, the NO_INTERNET_CONNECTION constant is
        // returned.
        assertEquals(TrueUtility.NO_INTERNET_CONNECTION, TrueUtility.getMSISDNMobileIfPossible(app));
    }

    /**
     * Replaces the NetworkInfo for one type with a connected or disconnected entry, using subtype
     * 0 and marked available.
     */
    private static void setConnected(ConnectivityManager cm, int type, boolean connected) {
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
