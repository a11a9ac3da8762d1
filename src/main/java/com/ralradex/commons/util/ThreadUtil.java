/*
 * Queues work on the main looper, so it runs later even when called from the main thread.
 */
package com.ralradex.commons.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {

	public static void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
