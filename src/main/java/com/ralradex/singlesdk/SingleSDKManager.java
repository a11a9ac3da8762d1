/*
 * Gives each install a puid: a random UUID stored in private preferences on the first init and
 * read back on each later one.
 */
package com.ralradex.singlesdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SingleSDKManager {

	/** The user's id on the points server, made once and kept in the app's preferences. */
	static String puid;

	public static void init(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ralradex_sdk", Context.MODE_PRIVATE);
		puid = prefs.getString("puid", null);
		if (puid == null) {
			puid = UUID.randomUUID().toString();
			// commit writes before returning, so the stored id is in place when init ends.
			prefs.edit().putString("puid", puid).commit();
		}
	}

	public static void destroy() {
		// init keeps only the puid, which the game's calls still need after the wall closes.
	}
}
