/*
 * Returns true when any activity that handles the intent belongs to the given package, and false
 * when nothing resolves.
 */
package com.velvano.iplcricketphotosuit.util;

import android.content.*;
import android.content.pm.ResolveInfo;

public class Utils {
	public static boolean filterByPackageName(Context context, Intent intent, String pkg) {
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
			if (info.activityInfo.packageName.equals(pkg)) return true;
		}
		return false;
	}
}
