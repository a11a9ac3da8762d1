/*
 * Gives the base URL, read on each call so that a property set later, as the tests do, applies.
 */
package com.ralradex.config;

public final class ApiConfig {

	public static final String BASE_URL_PROPERTY = "ralradex.api.url";

	public static String getBaseUrl() {
		return System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080");
	}
}
