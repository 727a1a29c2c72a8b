package com.solvavan.crazeguess.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Resources are looked up by name in the app's own package, and settings come from the
 * application's meta-data in the manifest.
 */
public class Utils {
	/**
	 * The action of the package-added broadcast, which goes with the "package" data scheme.
	 */
	public static final char[] chars = { 'a', 'n', 'd', 'r', 'o', 'i', 'd', '.', 'i', 'n', 't', 'e', 'n', 't', '.',
			'a', 'c', 't', 'i', 'o', 'n', '.', 'P', 'A', 'C', 'K', 'A', 'G', 'E', '_', 'A', 'D', 'D', 'E', 'D' };

	public static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * An absent key, or meta-data that cannot be read, gives 0.
	 */
	public static int getMetaIntValue(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				return info.metaData.getInt(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
