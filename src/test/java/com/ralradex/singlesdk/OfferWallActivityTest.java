/*
 * Tests OfferWallActivity against a local PointsServer: its rows, its points text, where each tap
 * leads and its close callback. show moves the activity from created to visible and then waits,
 * idling the main looper, for the points text, since the balance comes from a background request.
 * Statistics are checked through the log lines that OfferWallManager.statisticOfferWall writes
 * under LogUtil.TAG.
 */
package com.ralradex.singlesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralradex.commons.util.LogUtil;
import com.ralradex.commons.util.ResourceUtil;
import com.ralradex.singlesdk.activity.OfferWallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import standin.AdWallActivity;
import standin.PointsServer;

@RunWith(RobolectricTestRunner.class)
public class OfferWallActivityTest {

	private PointsServer server;
	private ActivityController<OfferWallActivity> wall;
	private ListView offers;

	@Before
	public void create() throws Exception {
		server = TestSupport.startServer();
		// Only created here, so a test can credit points before show brings the wall to the front.
		wall = Robolectric.buildActivity(OfferWallActivity.class).create();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private <V extends View> V find(View parent, String id) {
		// Ids are resolved by name, the same way the SDK's ResourceUtil does.
		return parent.findViewById(ResourceUtil.getIdByName(wall.get(), "id", id));
	}

	private void awaitPoints(String text) throws InterruptedException {
		TestSupport.await(() -> wall.get().pointsText.getText().toString().equals(text));
	}

	// brings the wall to the front, which lays out the pager's list page
	private void show(String points) throws InterruptedException {
		wall.start().postCreate(null).resume().visible();
		awaitPoints(points);
		// Searched from the decor view, which holds everything the window shows.
		offers = find(wall.get().getWindow().getDecorView(), "jodoPlay_lv_firstpage");
	}

	private void tap(int position) {
		// Builds a fresh row and passes position as the id too, which is enough to fire the list's
		// item-click listener.
		offers.performItemClick(offers.getAdapter().getView(position, null, offers), position, position);
	}

	private static boolean logged(String statistic) {
		// Compares whole messages, so "open" won't match a longer event that starts with it.
		return ShadowLog.getLogsForTag(LogUtil.TAG).stream()
				.anyMatch(item -> item.msg.equals("statistic: " + statistic));
	}

	@Test
	public void opensWithTitleAndTheTwoOffersInOrder() throws Exception {
		show("points:0");
		assertEquals("Offer wall", ((TextView) find(offers.getRootView(), "jodo_text1")).getText());
		assertEquals(2, offers.getAdapter().getCount());
		// Title then description for each row, with row i using entries 2i and 2i+1, so Fyber must
		// come first.
		String[] expected = { "Fyber", "Complete offers to earn points", "Youmi", "Install apps to earn points" };
		for (int i = 0; i < 2; i++) {
			View row = offers.getAdapter().getView(i, null, offers);
			assertEquals(expected[2 * i], ((TextView) find(row, "jodo_tv_upText")).getText());
			assertEquals(expected[2 * i + 1], ((TextView) find(row, "jodo_tv_downText")).getText());
			assertNotNull(((ImageView) find(row, "jodo_iv_icon")).getDrawable());
		}
		assertTrue(logged("open"));
	}

	@Test
	public void showsTheUsersPointsWhenItComesToTheFront() throws Exception {
		// Credited before show, so the first balance the wall fetches is already 40.
		TestSupport.credit(wall.get(), 40);
		show("points:40");
	}

	@Test
	public void fyberTapOpensItsWallForResultAndPointsRefreshOnReturn() throws Exception {
		show("points:0");
		tap(0);
		// Fyber opens for a result with request code 1, while Youmi below uses a plain start.
		ShadowActivity.IntentForResult started = shadowOf(wall.get()).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(AdWallActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("fyber", started.intent.getStringExtra(AdWallActivity.EXTRA_NETWORK));
		assertTrue(logged("fyber"));
		TestSupport.credit(wall.get(), 25);
		// Cycling through restart and resume plays the return from the Fyber wall. The 25 credited
		// meanwhile must appear without reopening.
		wall.pause().stop().restart().start().resume();
		awaitPoints("points:25");
	}

	@Test
	public void youmiTapOpensItsWall() throws Exception {
		show("points:0");
		tap(1);
		Intent started = shadowOf(wall.get()).getNextStartedActivity();
		assertEquals(AdWallActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("youmi", started.getStringExtra(AdWallActivity.EXTRA_NETWORK));
		assertTrue(logged("youmi"));
	}

	@Test
	public void closingTellsTheCloseListener() {
		final boolean[] closed = { false };
		// A lambda serves as OnOfferWallListener, whose one method takes the context.
		OfferWallCallback.callback = context -> closed[0] = true;
		wall.destroy();
		// Cleared before the assert so that a failure can't leave this listener in the static
		// field for later tests.
		OfferWallCallback.callback = null;
		assertTrue(closed[0]);
	}
}
