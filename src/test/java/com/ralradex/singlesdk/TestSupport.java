/*
 * Helpers the tests share: start a local PointsServer and aim the SDK at it, credit points
 * straight through PointsApi, and wait for background work while running main-thread callbacks.
 */
package com.ralradex.singlesdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ralradex.config.ApiConfig;
import com.ralradex.singlesdk.points.PointsApi;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.PointsServer;

public final class TestSupport {

	/** Starts the points stand-in on a free loopback port and points ApiConfig at it. */
	public static PointsServer startServer() throws IOException {
		// Port 0 lets the system pick a free port, so runs don't clash over 8080.
		PointsServer server = new PointsServer(0);
		System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.getBaseUrl());
		return server;
	}

	/** Credits the SDK's user, as an ad network's server does. */
	public static void credit(Context context, int points) {
		// A positive change adds to the balance, so crediting 10 twice gives 20.
		PointsApi.changePoints(context, SingleSDKManager.puid, context.getPackageName(), "" + points);
	}

	/** Runs the main looper until done holds, while background calls finish; 10 s at most. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of 20 ms make the 10 s cap, and each round idles the main looper so posted
		// callbacks run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
