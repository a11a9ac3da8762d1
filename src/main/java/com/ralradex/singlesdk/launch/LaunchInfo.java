/*
 * Reads the launch activity name from the launchAct meta-data entry of the app's own manifest, and
 * returns null when it cannot.
 */
package com.ralradex.singlesdk.launch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class LaunchInfo {

	public static String getLaunchActivityName(Context context){
		String name = null;
		try{
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A missing metaData bundle also throws inside the try, and a missing key is turned
			// into an exception here, so both are printed and end in null; a value that is not a
			// String fails the cast the same way.
			Object obj = app.metaData.get("launchAct");
			if(obj == null){
				throw new RuntimeException(
						"getLaunchActivityName error: launchAct not found!");
			}
		name = (String)obj;
		} catch (Exception ex) {
			System.out.println(ex.toString());
			ex.printStackTrace();
		}
		return name;
	}
	
}
