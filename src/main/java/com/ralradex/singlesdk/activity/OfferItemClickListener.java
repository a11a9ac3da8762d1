/*
 * Routes taps on the offer list by position, which matches the order in which the activity adds
 * its offers; any position other than 0 or 1 does nothing.
 */
package com.ralradex.singlesdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralradex.singlesdk.OfferWallManager;

public final class OfferItemClickListener implements
		AdapterView.OnItemClickListener {

	public OfferItemClickListener(OfferWallActivity activity) {
		this.activity = activity;
	}

	final OfferWallActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch (position) {
		// The first offer records its statistic and then starts the offer-wall activity for a
		// result with request code 1.
		case 0:
			Intent fyberIntent = OfferWallManager.getInstance()
					.getIntentForOfferWallActivity(activity.context, true);
			OfferWallManager.getInstance().statisticOfferWall(activity.context, "fyber");
			activity.startActivityForResult(
					fyberIntent, 1);
			break;
		// The second offer records its statistic and asks the manager to show its offer walls
		// instead of starting an activity here.
		case 1:
			OfferWallManager.getInstance().statisticOfferWall(activity.context, "youmi");
			OfferWallManager.getInstance().showOffersWalls(activity.context);
			break;
		}
	}
}
