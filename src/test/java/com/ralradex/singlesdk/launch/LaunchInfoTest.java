/*
 * Checks that LaunchInfo reads the launch activity's name from the launchAct meta-data and gives
 * null once that entry is gone.
 */
package com.ralradex.singlesdk.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchInfoTest {

	@Test
	public void readsTheLaunchActivityAndNullWhereAbsent() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("com.unity3d.player.UnityPlayerActivity", LaunchInfo.getLaunchActivityName(context));
		// The shadow hands back the package's own meta-data Bundle, so removing the entry changes
		// what the next lookup sees.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.remove("launchAct");
		assertNull(LaunchInfo.getLaunchActivityName(context));
	}
}
