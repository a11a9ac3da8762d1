/*
 * Writes debug lines to the Android log under one shared tag.
 */
package com.ralradex.commons.util;

import android.util.Log;

public final class LogUtil {

	public static final String TAG = "ralradex";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
