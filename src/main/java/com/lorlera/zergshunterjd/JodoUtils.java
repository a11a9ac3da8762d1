/*
 * Bridges a Unity game to an offer-wall SDK. Unity calls these static methods, and results return
 * to the Unity object "PointsEventHandler" through UnitySendMessage. JodoInit must run first,
 * because it stores the current activity in the shared context field that every other method
 * passes to the SDK. Showing, querying and spending are posted to the UI thread, and their answers
 * arrive later through listener callbacks.
 */
package com.lorlera.zergshunterjd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralradex.commons.util.ThreadUtil;
import com.ralradex.singlesdk.OfferWallManager;
import com.ralradex.singlesdk.SingleSDKManager;
import com.ralradex.singlesdk.listener.OnOfferWallListener;
import com.ralradex.singlesdk.listener.OnPointBalanceChangeListener;
import com.ralradex.singlesdk.listener.OnQueryPointsListener;
import com.unity3d.player.UnityPlayer;

public class JodoUtils {

	/**
	 * Set only by JodoInit and null until then.
	 */
	static Context context;
	
	public static void JodoInit(){
		context = UnityPlayer.currentActivity;
		SingleSDKManager.init(context);
		OfferWallManager.getInstance().init(context,(Activity)context);
	}
	public static void ShowOfferWall(){
		UnityPlayer.currentActivity.runOnUiThread(
		new Runnable(){
		public void run() {
			Log.e("ShowOffWall", "ShowOffWall...........");
			OfferWallManager.getInstance().showOfferWall(context, new OnOfferWallListener() {
				@Override
				public void onOfferWallClose(Context context) {
					// The empty payload only signals that the wall was closed.
					UnityPlayer.UnitySendMessage("PointsEventHandler", "PointsClosed", "");
				}
			});
		}
		});	
	}
	
	public static void QuertUserPoints(){
		UnityPlayer.currentActivity.runOnUiThread(
		new Runnable(){
		public void run() {
			OfferWallManager.getInstance().queryPoints(context, new OnQueryPointsListener() {
				
				@Override
				public void onQueryPoint(final int point, Context context, int currencyId) {
					ThreadUtil.runOnMainThread(new Runnable() {
						
						@Override
						public void run() {
							// The total is sent as a decimal string, so 250 becomes "250";
							// currencyId is not passed on.
							UnityPlayer.UnitySendMessage("PointsEventHandler", "QueryPointsHandler", String.valueOf(point));
						}
					});
				}
			});
		}
		});	
	}
	
	public static void ConsumeUserPoints(final String points){
		UnityPlayer.currentActivity.runOnUiThread(
		new Runnable(){
		public void run() {
			// points must be a decimal integer string such as "30"; anything else makes
			// Integer.parseInt throw NumberFormatException inside this UI-thread runnable.
			OfferWallManager.getInstance().spendPoints(Integer.parseInt(points),context, new OnPointBalanceChangeListener() {
				
				@Override
				public void onPointBalanceChangeFinished(boolean success, int currencyId) {
					// Unity receives "yes" or "no"; currencyId is ignored.
					if(success){
						UnityPlayer.UnitySendMessage("PointsEventHandler", "SpendPointsHandler", "yes");
					}else{
						UnityPlayer.UnitySendMessage("PointsEventHandler", "SpendPointsHandler", "no");
					}
				}
			});
		}
		});	
	}
	
}
