package net.zalralia.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageUtility {

	/**
	 * Get all ContentProvider info from current package.
	 * <p>Each Uri is built from <code>content://</code> and the provider's authority.<br>
	 * <code>This is used to create Uri in ContentResolver.query()</code></p>
	 * @param context a context
	 * @return Map of provider class name and Uri
	 */
	public static Map<String, Uri> getAllProviderInfo(Context context) {

		// Stays empty when the package is not found or declares no providers.
		Map<String, Uri> providers = new HashMap<String, Uri>();

		try {
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
			// providers is null, not an empty array, when the package declares none.
			if (pinfo.providers != null) {
				for (int i = 0; i < pinfo.providers.length; i++) {
					// Keyed by class name in a HashMap, so iteration order is not defined.
					String key = pinfo.providers[i].name;
					providers.put(key, Uri.parse("content://" + pinfo.providers[i].authority));
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return providers;
	}

	
	/**
	 * Check if specific intent was available on the device
	 * @param context
	 * @param action Intent action, i.e. Intent.ACTION_VIEW for launching another app
	 * @return boolean
	 */
	public static boolean isIntentAvailable(Context context, String action) {
	    final PackageManager packageManager = context.getPackageManager();
	    // The intent carries only the action, with no data or category.
	    final Intent intent = new Intent(action);
	    // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which are the ones
	    // startActivity can resolve for an implicit intent.
	    List<ResolveInfo> list =
	            packageManager.queryIntentActivities(intent,
	                    PackageManager.MATCH_DEFAULT_ONLY);
	    return list.size() > 0;
	}
	

}
