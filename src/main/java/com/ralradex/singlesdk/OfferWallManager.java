/*
 * Opens offer walls and reads or spends the user's points through PointsApi, starting a new
 * background thread for each points call. Those calls use SingleSDKManager.puid, so
 * SingleSDKManager.init must run first. The listeners are called on the background thread, not the
 * main one.
 */
package com.ralradex.singlesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralradex.commons.util.LogUtil;
import com.ralradex.singlesdk.activity.OfferWallActivity;
import com.ralradex.singlesdk.listener.OnOfferWallListener;
import com.ralradex.singlesdk.listener.OnPointBalanceChangeListener;
import com.ralradex.singlesdk.listener.OnQueryPointsListener;
import com.ralradex.singlesdk.points.PointsApi;

import standin.AdWallActivity;

public final class OfferWallManager {

	private static final OfferWallManager instance = new OfferWallManager();

	public static OfferWallManager getInstance() {
		return instance;
	}

	public void init(Context context, Activity activity) {
		// The ad walls are opened from the context each call passes, so nothing is kept here.
	}

	public void onDestroy(Context context) {
		// init keeps nothing, so nothing is released.
	}

	/**
	 * Only logs "statistic: " plus the event, the exact line OfferWallActivityTest looks for.
	 */
	public void statisticOfferWall(Context context, String event) {
		LogUtil.d("statistic: " + event);
	}

	/**
	 * Returned unstarted, so the caller picks how to start it.
	 */
	public Intent getIntentForOfferWallActivity(Context context, boolean shouldStayOpen) {
		return new Intent(context, AdWallActivity.class)
				.putExtra(AdWallActivity.EXTRA_NETWORK, "fyber")
				.putExtra("shouldStayOpen", shouldStayOpen);
	}

	public void showOffersWalls(Context context) {
		context.startActivity(new Intent(context, AdWallActivity.class)
				.putExtra(AdWallActivity.EXTRA_NETWORK, "youmi"));
	}

	public void showOfferWall(Context context, OnOfferWallListener listener) {
		// Set before the start, and a later call replaces the earlier listener.
		OfferWallCallback.callback = listener;
		context.startActivity(new Intent(context, OfferWallActivity.class));
	}

	public void queryPoints(final Context context, final OnQueryPointsListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Negative results are error codes (-1, -2 or -3 in PointsApiTest) and reach the
				// listener unchanged.
				int points = PointsApi.queryPoints(context, SingleSDKManager.puid,
						context.getPackageName());
				listener.onQueryPoint(points, context, 0);
			}
		}).start();
	}

	// spends points by sending the amount negated; success when the server answers code 0
	public void spendPoints(final int points, final Context context,
			final OnPointBalanceChangeListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// For points 10 the server gets "-10". Any nonzero answer, such as 2 for an
				// overdraft or a negative for a failed request, reports false.
				int code = PointsApi.changePoints(context, SingleSDKManager.puid,
						context.getPackageName(), String.valueOf(-points));
				listener.onPointBalanceChangeFinished(code == 0, 0);
			}
		}).start();
	}
}
