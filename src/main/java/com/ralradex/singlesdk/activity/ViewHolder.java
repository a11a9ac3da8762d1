package com.ralradex.singlesdk.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	private ViewHolder(OfferWallActivity activity) {
		this.activity = activity;
	}

	ImageView icon;

	final OfferWallActivity activity;
	TextView upText;
	TextView downText;

	/**
	 * The byte argument is ignored; it only reaches the private constructor.
	 */
	ViewHolder(OfferWallActivity activity, byte unused) {
		this(activity);
	}

}
