package net.zalralia.library.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class DeviceUtility {

	/**
	 * Get the device screen size
	 * 
	 * @param winManager window manager, MUST BE Activity's one
	 * @return int array contains 2 index, width and height
	 */
	public static int[] getScreenSize(WindowManager winManager) {
		DisplayMetrics dm = new DisplayMetrics();
		// Metrics come from the given manager's default display.
		winManager.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Index 0 is the width and index 1 the height, both in pixels.
		int size[] = { screenWidth, screenHeight };
		return size;
	}

	/**
	 * Get the device screen density
	 * 
	 * @param context Application context
	 * @return float of screen density
	 */
	public static float getScreenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Set keep screen on or not
	 * 
	 * @param win Activity's window
	 * @param isOn boolean
	 */
	public void setKeepScreenOn(Window win, boolean isOn) {
		if (isOn)
			win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			win.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Get current network carrier name.
	 * 
	 * @param context a context
	 * @return carrier name
	 */
	public static String getCarrierName(Context context) {
		TelephonyManager telephoneMgr = (TelephonyManager) context
				.getSystemService(android.content.Context.TELEPHONY_SERVICE);
		return telephoneMgr.getNetworkOperatorName();
	}

	/**
	 * Get user device model.
	 * <p>
	 * Example device is <code>LGE_Nexus-5</code>.
	 * </p>
	 * @return device model
	 */
	public static String getDeviceModel() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Only spaces are replaced. Example: "LGE" and "Nexus 5" give "LGE_Nexus-5".
		String deviceModel = (manufacturer + "_" + model).replace(" ", "-");
		return deviceModel;
	}

	/**
	 * Get SIM serial number.
	 * 
	 * @param context a context
	 * @return SIM serial number
	 */
	public static String getSimSerialNumber(Context context) {
		TelephonyManager telephoneMgr = (TelephonyManager) context
				.getSystemService(android.content.Context.TELEPHONY_SERVICE);
		// Requires the READ_PHONE_STATE permission.
		return telephoneMgr.getSimSerialNumber();
	}
	
	/**
	 * Get device ID.
	 * 
	 * @param context a context
	 * @return device's ID
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);

		// Requires the READ_PHONE_STATE permission.
		return mTelephonyMgr.getDeviceId();
	}
	
	/**
	 * Get device's Mac address
	 * @param context a context
	 * @return device's Mac address
	 */
	public static String getMacAddr(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(android.content.Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        
        String macAddr = wifiInfo.getMacAddress();
        // Callers never receive null; a missing address becomes "undefined".
        if (macAddr == null) {
        	macAddr = "undefined";
        }
        return macAddr;
    }
}
