/*
 * Serves the activity's prebuilt page views to the ViewPager and uses each view itself as the key
 * for its page.
 */
package com.ralradex.singlesdk.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PagesAdapter extends PagerAdapter {

	final OfferWallActivity activity;

	public PagesAdapter(OfferWallActivity activity,
			List<View> pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		// Removes the same view that instantiateItem added, so the page can be added again later.
		container.removeView(pages.get(position));
	}

	@Override
	public final int getCount() {
		return pages.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Adding at index 0 places the page below any other children; the returned view is the key
		// that isViewFromObject matches by identity.
		container.addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Shared with the activity; getCount reads its current size.
	 */
	private List<View> pages;
}
