/*
 * Holds the three views of one offer row and is cached in the row's tag, so recycled rows skip the
 * lookups.
 */
package com.ralradex.singlesdk.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	ViewHolder(OfferWallActivity activity) {
		this.activity = activity;
	}

	ImageView icon;

	final OfferWallActivity activity;
	TextView upText;
	TextView downText;
}
