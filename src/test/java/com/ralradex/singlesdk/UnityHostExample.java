/*
 * Plays the game's host in order: start a local PointsServer, make an activity
 * UnityPlayer.currentActivity, init, credit 120, query, then spend twice. It then opens the wall
 * from the Intent that ShowOfferWall started and prints its points and offers. It asserts nothing
 * itself, so only TestSupport.await's timeout can fail it.
 */
package com.ralradex.singlesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlera.zergshunterjd.JodoUtils;
import com.ralradex.commons.util.ResourceUtil;
import com.ralradex.singlesdk.activity.OfferWallActivity;
import com.ralradex.singlesdk.model.OfferItem;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.PointsServer;

/**
 * The start: does Unity's part (the engine is not here) and drives the plug-in as a game would.
 * Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		PointsServer server = TestSupport.startServer();
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = game;
		JodoUtils.JodoInit();
		// an ad network's server credits the user for a finished offer
		TestSupport.credit(game, 120);

		JodoUtils.QuertUserPoints();
		// Each wait is for the message count to grow by one, which keeps the next call from
		// starting early.
		TestSupport.await(() -> UnityPlayer.messages.size() == 1);
		JodoUtils.ConsumeUserPoints("50");
		TestSupport.await(() -> UnityPlayer.messages.size() == 2);
		// 120 less 50 leaves 70, so 500 would go below zero and should be refused.
		JodoUtils.ConsumeUserPoints("500");
		TestSupport.await(() -> UnityPlayer.messages.size() == 3);

		JodoUtils.ShowOfferWall();
		ActivityController<OfferWallActivity> wall = Robolectric.buildActivity(
				OfferWallActivity.class, shadowOf(game).getNextStartedActivity()).setup();
		// Waits for the background query to fill the points text before printing it.
		TestSupport.await(() -> wall.get().pointsText.getText().length() > 0);
		System.out.println("wall shows " + wall.get().pointsText.getText());
		ListView offers = wall.get().findViewById(
				ResourceUtil.getIdByName(game, "id", "jodoPlay_lv_firstpage"));
		for (int i = 0; i < offers.getAdapter().getCount(); i++) {
			OfferItem offer = (OfferItem) offers.getAdapter().getItem(i);
			System.out.println("offer " + i + ": " + offer.getTitle() + " - " + offer.getDescription());
		}
		wall.pause().stop().destroy();
		server.stop();
	}
}
