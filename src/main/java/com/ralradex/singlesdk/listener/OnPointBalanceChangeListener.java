/*
 * Reports how spendPoints ended; OfferWallManager always passes currencyId 0.
 */
package com.ralradex.singlesdk.listener;

public interface OnPointBalanceChangeListener {

	// called on a background thread; success is true when the server accepted the change
	void onPointBalanceChangeFinished(boolean success, int currencyId);
}
