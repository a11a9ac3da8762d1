/*
 * Looks resources up by name in the app's own package. getIdentifier gives 0 when no resource
 * matches, and getString then throws.
 */
package com.ralradex.commons.util;

import android.content.Context;

public final class ResourceUtil {

	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static String getResourceString(Context context, String name) {
		return context.getString(getIdByName(context, "string", name));
	}
}
