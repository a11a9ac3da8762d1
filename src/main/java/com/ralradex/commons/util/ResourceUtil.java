package com.ralradex.commons.util;

import android.content.Context;

public final class ResourceUtil {

	public static int getIdByResourcess(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static String getResourceString2(Context context, String name) {
		return context.getString(getIdByResourcess(context, "string", name));
	}
}
