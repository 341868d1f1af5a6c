/*
 * Checks DeviceUtility and PackageUtility against values planted on Robolectric's shadows. The
 * values cover screen size and density, the build's maker and model, the carrier, the SIM and the
 * device id. They also cover the Wi-Fi MAC address, content providers, and whether any activity
 * handles an action. Each expected value is the planted one, read back through the utility class.
 */
package net.zalralia.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import net.zalralia.library.utils.DeviceUtility;
import net.zalralia.library.utils.PackageUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;

/** Job 18: device and package facts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DevicePackageTest {

    @Test
    public void deviceFactsComeFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The qualifiers give 360 x 640 dp at xhdpi, a density of 2.0, so the screen is 720 x 1280
        // pixels.
        assertArrayEquals(new int[] {720, 1280}, DeviceUtility.getScreenSize(activity.getWindowManager()));
        assertEquals(2.0f, DeviceUtility.getScreenDensity(app), 0);

        ShadowBuild.setManufacturer("LGE");
        ShadowBuild.setModel("Nexus 5");
        // The maker and model are joined with an underscore, and the space in "Nexus 5" becomes a
        // hyphen.
        assertEquals("LGE_Nexus-5", DeviceUtility.getDeviceModel());

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperatorName("Operator");
        // The phone-state permission is granted before the SIM serial and device id are read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(tm).setSimSerialNumber("8966");
        shadowOf(tm).setDeviceId("35000");
        assertEquals("Operator", DeviceUtility.getCarrierName(app));
        assertEquals("8966", DeviceUtility.getSimSerialNumber(app));
        assertEquals("35000", DeviceUtility.getDeviceId(app));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // WifiInfo is made through the shadow's factory method, then set as the Wi-Fi manager's
        // connection info.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf(wifi).setConnectionInfo(info);
        assertEquals("aa:bb:cc:dd:ee:ff", DeviceUtility.getMacAddr(app));
    }

    @Test
    public void packageFactsListProvidersAndAvailableIntents() {
        Application app = RuntimeEnvironment.getApplication();
        // No providers are registered at the start.
        assertTrue(PackageUtility.getAllProviderInfo(app).isEmpty());
        ProviderInfo provider = shadowOf(app.getPackageManager())
                .addProviderIfNotPresent(new ComponentName(app, "net.zalralia.goethe.QuizProvider"));
        provider.authority = "net.zalralia.goethe.quiz";
        // The map is keyed by provider class name, and each value is a content URI built from the
        // authority.
        assertEquals(Uri.parse("content://net.zalralia.goethe.quiz"),
                PackageUtility.getAllProviderInfo(app).get("net.zalralia.goethe.QuizProvider"));

        // The action is unavailable until a handler is registered for it.
        assertFalse(PackageUtility.isIntentAvailable(app, "net.zalralia.SHARE_SCORE"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = "other.app";
        handler.activityInfo.name = "other.app.Share";
        // Registering one ResolveInfo for the action is enough to make it available.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("net.zalralia.SHARE_SCORE"), handler);
        assertTrue(PackageUtility.isIntentAvailable(app, "net.zalralia.SHARE_SCORE"));
    }
}
