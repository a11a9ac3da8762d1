/*
 * Callback that showOfferWall stores, called when the offer wall activity is destroyed.
 */
package com.ralradex.singlesdk.listener;

import android.content.Context;

public interface OnOfferWallListener {

	void onOfferWallClose(Context context);
}
