/*
 * Runnable that writes a balance into the activity's points text so the update can be posted to
 * the main thread; a balance of 15 shows as points:15.
 */
package com.ralradex.singlesdk.activity;

final class PointsUpdater implements Runnable {

	final QueryPointsListener listener;
	final int points;

	PointsUpdater(QueryPointsListener listener, int points) {
		this.listener = listener;
		this.points = points;
	}

	@Override
	public final void run() {
		listener.activity.pointsText.setText("points:" + points);
	}
}
