/*
 * Hosts the offer wall screen. onCreate initialises the SDK managers and the shared image loader,
 * inflates a one-page ViewPager whose page holds the offer list, and builds the two offers before
 * wiring the adapter and click listener to them. The offers list and context are read directly by
 * the adapter and listeners in this package. On every resume the points balance is queried again
 * and shown through QueryPointsListener, and onDestroy notifies the registered close callback and
 * then tears the managers down.
 */
package com.ralradex.singlesdk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralradex.commons.util.ResourceUtil;
import com.ralradex.singlesdk.OfferWallCallback;
import com.ralradex.singlesdk.OfferWallManager;
import com.ralradex.singlesdk.SingleSDKManager;
import com.ralradex.singlesdk.model.OfferItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class OfferWallActivity extends Activity {
	/**
	 * Static handle to the most recently created activity, set in onCreate.
	 */
	public static OfferWallActivity instance = null;

	private DisplayImageOptions displayOptions;

	private View firstPage;

	/**
	 * Written by PointsUpdater with the queried balance.
	 */
	public TextView pointsText;

	private TextView titleText;

	Context context;
	public static ImageLoader imageLoader;
	private ViewPager viewPager;
	private List<View> pages;
	private ListView offerList;
	/**
	 * Offers in display order; OfferItemClickListener relies on this order, with index 0 and index
	 * 1, to pick its action.
	 */
	List<OfferItem> offers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context and instance are set first because the managers and every lookup below use them.
		context = this;
		instance = this;
		SingleSDKManager.init(this);
		OfferWallManager.getInstance().init(context, this);
		
		// The loader is static and is initialised with the default configuration on each onCreate.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));

		// Loading and failure show the stub drawable and an empty URI shows the empty drawable;
		// images are cached in memory and on disk and drawn with rounded corners of radius 20.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(
						ResourceUtil.getIdByName(context, "drawable",
								"jodo_ic_stub"))
				.showImageForEmptyUri(
						ResourceUtil.getIdByName(context, "drawable",
								"jodo_ic_empty"))
				.showImageOnFail(
						ResourceUtil.getIdByName(context, "drawable",
								"jodo_ic_stub")).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();

		// The layout must be set before the findViewById calls below, which would otherwise find
		// nothing.
		setContentView(ResourceUtil.getIdByName(context, "layout",
				"jodo_activity_main"));

		pointsText = (TextView) findViewById(ResourceUtil.getIdByName(
				context, "id", "jodo_tv_current_Jpoint"));
		titleText = (TextView) findViewById(ResourceUtil.getIdByName(
				context, "id", "jodo_text1"));
		titleText.setTextColor(this.getResources().getColor(
				ResourceUtil.getIdByName(context, "color",
						"jodo_main_item")));
		viewPager = (ViewPager) findViewById(ResourceUtil.getIdByName(
				context, "id", "jodo_vPager"));
		pages = new ArrayList<>();

		// Inflated with no parent because the pager adapter adds the page to its container itself.
		firstPage = getLayoutInflater().inflate(
				ResourceUtil.getIdByName(context, "layout", "jodo_lay1"),
				null);
		offerList = (ListView) firstPage.findViewById(ResourceUtil
				.getIdByName(context, "id", "jodoPlay_lv_firstpage"));

		// The same list object is held by the pager adapter, which adds and removes these views as
		// pages.
		pages.add(firstPage);
		PagesAdapter pagesAdapter = new PagesAdapter(this, pages);
		viewPager.setAdapter(pagesAdapter);

		viewPager.setCurrentItem(0);
		// The first offer added becomes position 0 and the second becomes position 1 in the click
		// listener.
		offers = new ArrayList<>();
		OfferItem fyber = new OfferItem();
		fyber.setIcon(this.getResources().getDrawable(
				ResourceUtil.getIdByName(context, "drawable",
						"jodo_fyber")));
		fyber.setTitle(ResourceUtil.getResourceString(context, "jodo_fyber_title"));
		fyber.setDescription(ResourceUtil.getResourceString(context, "jodo_fyber_text"));
		offers.add(fyber);
		
		OfferItem youmi = new OfferItem();
		youmi.setIcon(this.getResources().getDrawable(
				ResourceUtil.getIdByName(context, "drawable",
						"jodoplay_firstpage_youmi")));
		youmi.setTitle(ResourceUtil.getResourceString(context, "jodo_youmi_title"));
		youmi.setDescription(ResourceUtil.getResourceString(context, "jodo_youmi_text"));
		offers.add(youmi);
		// Set only after both offers are added, so the adapter's first count is 2.
		offerList.setAdapter(new OfferAdapter(this));

		offerList.setOnItemClickListener(new OfferItemClickListener(this));
		
		OfferWallManager.getInstance().statisticOfferWall(context, "open");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (OfferWallCallback.callback != null) {
			try {
				OfferWallCallback.callback.onOfferWallClose(context);
			} catch (Exception e) {
				// a failed close notification is tried once more
				OfferWallCallback.callback.onOfferWallClose(context);
			}
		}
		SingleSDKManager.destroy();
		OfferWallManager.getInstance().onDestroy(context);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the activity started by the click
		// listener, so the balance shown is refreshed; the result is delivered through
		// QueryPointsListener, which posts it to the main thread.
		OfferWallManager.getInstance().queryPoints(context,
				new QueryPointsListener(this));
	}
}
