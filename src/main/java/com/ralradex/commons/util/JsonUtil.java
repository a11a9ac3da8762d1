/*
 * Reads a nested JSON object by name without throwing when it is missing.
 */
package com.ralradex.commons.util;

import org.json.JSONObject;

public final class JsonUtil {

	// returns the object under name, null where there is none or it is no object
	public static JSONObject getJSONObject(JSONObject json, String name) {
		return json.optJSONObject(name);
	}
}
