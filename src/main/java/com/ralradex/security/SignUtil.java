/*
 * Makes the signature that PointsServer recomputes to accept a request: an MD5 over the pairs,
 * unencoded, in the order given.
 */
package com.ralradex.security;

import org.apache.http.NameValuePair;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class SignUtil {

	/**
	 * The hex MD5 of the pairs written name=value and joined by &, in their order.
	 */
	public static String sign(List<? extends NameValuePair> params) {
		StringBuilder text = new StringBuilder();
		for (NameValuePair pair : params) {
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(pair.getName()).append('=').append(pair.getValue());
		}
		try {
			// %032x restores leading zeros that BigInteger drops, so the result is always 32 hex
			// digits. Signum 1 keeps a digest whose first bit is high from reading as negative.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
					text.toString().getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
