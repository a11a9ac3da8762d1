package com.ralradex.singlesdk.listener;

public interface OnPointBalanceChangeListener {

	// called on a background thread; sucess is true when the server accepted the change
	void onPointBalanceChangeFinished(boolean sucess, int currencyId);
}
