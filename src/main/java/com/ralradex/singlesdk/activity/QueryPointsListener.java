package com.ralradex.singlesdk.activity;

import android.content.Context;

import com.ralradex.commons.util.ThreadUtil;
import com.ralradex.singlesdk.listener.OnQueryPointsListener;

final class QueryPointsListener implements OnQueryPointsListener {

	final OfferWallActivity activity;

	QueryPointsListener(OfferWallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onQueryPoint(int points, Context context, int currencyId) {
		// Posts the update to the main thread, since views may only change there; currencyId
		// is ignored.
		ThreadUtil.runOnMainThread(new PointsUpdater(this, points));
	}

}
