/*
 * Turns name-value pairs into a URL-encoded form and sends it with HttpURLConnection, as a query
 * string from get or as a POST body from post. The reply comes back decoded as UTF-8. Nothing is
 * sent until get or post is called, and every failure inside send comes back as an empty string.
 */
package com.ralradex.commons.net.http;

import android.content.Context;

import com.ralradex.commons.util.LogUtil;

import org.apache.http.NameValuePair;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One request to the points server. Requests go as plain text: every caller turns encryption and
 * compression off, so the key is not used.
 */
public final class RequestBuilder {

	private final String url;
	private final List<NameValuePair> params;

	private RequestBuilder(String url, List<NameValuePair> params) {
		this.url = url;
		this.params = params;
	}

	public static RequestBuilder create(Context context, String url, List<NameValuePair> params, String key) {
		return new RequestBuilder(url, params);
	}

	public RequestBuilder setEncrypt(boolean encrypt) {
		return this;
	}

	public RequestBuilder setCompress(boolean compress) {
		return this;
	}

	// returns the response body, "" if the request failed
	public String get() {
		// With no pairs the address ends in a bare '?'.
		return send(url + "?" + form(), null);
	}

	public String post() {
		// Passing a body is what makes send write it and switch to POST.
		return send(url, form());
	}

	/**
	 * Joins the pairs in list order, e.g. (puid, u1) and (pkg, a b) give puid=u1&pkg=a+b. A null
	 * name or value throws here, outside send's catch.
	 */
	private String form() {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(pair.getValue(), StandardCharsets.UTF_8));
		}
		return form.toString();
	}

	private static String send(String address, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			if (body != null) {
				// setDoOutput turns the default GET into POST, and the header must be set before
				// getOutputStream connects.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			// A status of 400 or more makes getInputStream throw, so the caller gets "".
			InputStream in = connection.getInputStream();
			String response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			in.close();
			return response;
		} catch (Exception e) {
			LogUtil.d("request failed: " + e);
			return "";
		}
	}
}
