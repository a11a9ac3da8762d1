/*
 * Calls the points server for one user and package. Each method builds the puid and pkg
 * parameters, signs them, appends the signature and sends the request through RequestBuilder
 * without encryption or compression, then reads the code from the response's status object.
 * queryPoints uses GET and reads the balance from spoint, while changePoints uses POST with the
 * new points value and returns the server's code.
 */
package com.ralradex.singlesdk.points;

import android.content.Context;

import com.ralradex.config.ApiConfig;
import com.ralradex.security.SignUtil;
import com.ralradex.commons.net.http.RequestBuilder;
import com.ralradex.commons.util.JsonUtil;
import com.ralradex.commons.util.LogUtil;
import com.ralradex.commons.util.SharedKeyUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class PointsApi {
	// returns the points, -1 on an error code, -2 without status, -3 on failure
	public static int queryPoints(Context context, String puid, String pkg) {
		int result = -2;
		try {
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("puid", puid));
			params.add(new BasicNameValuePair("pkg", pkg));
			// The signature covers only the parameters added so far, so it must be computed before
			// sig itself is appended.
			String sig = SignUtil.sign(params);
			params.add(new BasicNameValuePair("sig", sig));
			String response = RequestBuilder.create(context,
					ApiConfig.getBaseUrl() + "/searchSpoint.do", params,
					SharedKeyUtil.getKey(context, "sharesdk")).setEncrypt(false).setCompress(false)
					.get();
			// The response is parsed twice because json is reassigned to the status object, and
			// spoint needs the full response.
			JSONObject json = new JSONObject(response);
			json = JsonUtil.getJSONObject(json, "status");
			JSONObject spoint = JsonUtil.getJSONObject(new JSONObject(
					response), "spoint");
			// The checks run in order: no status gives -2, a nonzero code gives -1 and no spoint
			// gives 0. For {"status":{"code":3}} the result is -1, and status code 0 with no
			// spoint gives 0, the same as a zero balance.
			if (json == null) {
				return result;
			}else if (((Integer) json.get("code")).intValue() != 0) {
				return -1;
			}else if (spoint == null) {
				return 0;
			}
			// opt returns null for an absent key, which counts as 0; a code or points value that
			// is not an Integer throws ClassCastException and ends as -3 below. With status code 0
			// and spoint {"points":15} the result is 15.
			Integer points = (Integer) spoint.opt("points");
			if(points == null){
				result = 0;
			} else {
				result = points.intValue();
			}
		} catch (Exception e) {
			// Any failure, whether network or parsing, is logged and yields -3.
			LogUtil.d(e.toString());
			result = -3;
		}
		return result;
	}

	// returns the status code, -2 without status, -3 on a parse failure
	public static int changePoints(Context context, String puid, String pkg, String sPoints) {
		int result = -2;
		try {
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("puid", puid));
			params.add(new BasicNameValuePair("pkg", pkg));
			params.add(new BasicNameValuePair("points", sPoints));
			// Here the signature also covers the points value.
			String sig = SignUtil.sign(params);
			params.add(new BasicNameValuePair("sig", sig));
			String response = RequestBuilder.create(context,
					ApiConfig.getBaseUrl() + "/changeSpoint.do", params,
					SharedKeyUtil.getKey(context, "sharesdk")).setEncrypt(false).setCompress(false)
					.post();
			JSONObject json = new JSONObject(response);
			json = JsonUtil.getJSONObject(json, "status");
			
			if (json == null) {
				return result;
			}
			// A status without a code throws JSONException and gives -3; any code present, such as
			// 0, is returned unchanged.
			Integer code = (Integer) json.get("code");
			result = code.intValue();
		} catch (JSONException e) {
			// Only JSONException is caught; other exceptions from the request or the cast reach
			// the caller.
			e.printStackTrace();
			result = -3;
		}
		return result;
	}
}
