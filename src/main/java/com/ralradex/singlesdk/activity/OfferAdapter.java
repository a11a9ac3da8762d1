/*
 * Supplies the rows of the offer list, and its count, items and views all read the activity's
 * offers list, so rows follow that list's contents and order. Each row view is inflated from a
 * layout found by name at runtime. Its icon and two text views are looked up once and kept in a
 * ViewHolder stored in the view's tag, so a recycled row repeats only the data binding.
 */
package com.ralradex.singlesdk.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralradex.commons.util.ResourceUtil;
import com.ralradex.singlesdk.model.OfferItem;

public final class OfferAdapter extends BaseAdapter {

	/**
	 * Owner of the offers list and of the context used for inflation and resource lookups; the
	 * list must be filled before this adapter is attached.
	 */
	final OfferWallActivity activity;

	public OfferAdapter(OfferWallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.offers.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.offers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so they stay stable only while the offers list keeps its order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(activity.context);
		ViewHolder holder;
		OfferItem offerItem = activity.offers.get(position);
		// A null convertView means there is no recycled row to reuse, so a new one is inflated
		// with attachToRoot false and the ListView attaches it itself.
		if (convertView == null) {
			convertView = inflater
					.inflate(ResourceUtil.getIdByName(activity.context, "layout", "jodo_activity_items"),
							parent, false);
			holder = new ViewHolder(activity);
			holder.icon = ((ImageView) convertView
					.findViewById(ResourceUtil.getIdByName(activity.context, "id",
							"jodo_iv_icon")));
			holder.upText = ((TextView) convertView
					.findViewById(ResourceUtil.getIdByName(activity.context, "id",
							"jodo_tv_upText")));
			holder.downText = ((TextView) convertView
					.findViewById(ResourceUtil.getIdByName(activity.context, "id",
							"jodo_tv_downText")));
			// The holder is stored in the tag so the else branch can fetch it again without
			// repeating the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Binding runs for new and recycled rows alike, so every field is overwritten and no data
		// from a reused row stays on screen.
		holder.icon.setImageDrawable(offerItem.getIcon());
		holder.upText.setText(offerItem.getTitle());
		holder.downText.setText(offerItem.getDescription());
		return convertView;
	}
}
