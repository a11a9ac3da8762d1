/*
 * Reads one string from the app's manifest meta-data.
 */
package com.ralradex.commons.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class SharedKeyUtil {

	/**
	 * Returns the application's meta-data string of that name, or null if absent.
	 */
	public static String getKey(Context context, String name) {
		try {
			// An app with no meta-data has a null metaData, and that failure, like any other,
			// gives null.
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (Exception e) {
			return null;
		}
	}
}
