/*
 * Receives a queryPoints result, where a negative point is an error code; OfferWallManager passes
 * currencyId 0.
 */
package com.ralradex.singlesdk.listener;

import android.content.Context;

public interface OnQueryPointsListener {

	// called on a background thread with PointsApi.queryPoints's result
	void onQueryPoint(int point, Context context, int currencyId);
}
