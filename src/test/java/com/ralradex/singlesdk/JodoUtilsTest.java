/*
 * Drives the JodoUtils calls against a local PointsServer and checks what reaches Unity through
 * UnityPlayer.messages. Each test starts a fresh activity as UnityPlayer.currentActivity and
 * clears the recorded messages and the static puid. It then calls JodoInit, so earlier tests'
 * messages and puid don't carry over.
 */
package com.ralradex.singlesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlera.zergshunterjd.JodoUtils;
import com.ralradex.singlesdk.activity.OfferWallActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PointsServer;

@RunWith(RobolectricTestRunner.class)
public class JodoUtilsTest {

	private PointsServer server;
	private Activity game;

	@Before
	public void startGame() throws Exception {
		// Comes first because it sets the base URL property the requests read.
		server = TestSupport.startServer();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = game;
		UnityPlayer.messages.clear();
		SingleSDKManager.puid = null;
		JodoUtils.JodoInit();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void awaitMessage(String message) throws InterruptedException {
		// Waits for the exact entry, e.g. QueryPointsHandler(15) matches only
		// PointsEventHandler.QueryPointsHandler(15).
		TestSupport.await(() -> UnityPlayer.messages.contains("PointsEventHandler." + message));
	}

	@Test
	public void initMakesTheUserIdOnceAndKeepsIt() {
		String puid = SingleSDKManager.puid;
		assertNotNull(puid);
		// Clearing only the field, not the preferences, shows that the second init reads back the
		// stored id instead of making a new one.
		SingleSDKManager.puid = null;
		JodoUtils.JodoInit();
		assertEquals(puid, SingleSDKManager.puid);
	}

	@Test
	public void closingTheShownWallTellsUnity() {
		JodoUtils.ShowOfferWall();
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(OfferWallActivity.class.getName(), started.getComponent().getClassName());
		Robolectric.buildActivity(OfferWallActivity.class, started).create().destroy();
		// The whole list is compared, so destroy must send exactly this one message.
		assertEquals("[PointsEventHandler.PointsClosed()]", UnityPlayer.messages.toString());
	}

	@Test
	public void queryHandsUnityTheBalance() throws Exception {
		TestSupport.credit(game, 15);
		JodoUtils.QuertUserPoints();
		awaitMessage("QueryPointsHandler(15)");
	}

	@Test
	public void spendTellsUnityYesThenNoWhenTooFew() throws Exception {
		TestSupport.credit(game, 10);
		// Spending 10 of 10 leaves 0, which is allowed. One more point would go below zero, so the
		// server's code 2 shows as no.
		JodoUtils.ConsumeUserPoints("10");
		awaitMessage("SpendPointsHandler(yes)");
		JodoUtils.ConsumeUserPoints("1");
		awaitMessage("SpendPointsHandler(no)");
	}
}
