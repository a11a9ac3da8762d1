/*
 * Holds the listener that showOfferWall sets, in one static field shared by all callers.
 */
package com.ralradex.singlesdk;

import com.ralradex.singlesdk.listener.OnOfferWallListener;

public final class OfferWallCallback {

	// told by OfferWallActivity.onDestroy when the wall closes
	public static OnOfferWallListener callback;
}
