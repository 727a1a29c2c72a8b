package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics service, which is not rebuilt here: session calls record
 * nothing, and an online parameter is read from the JVM system property "umeng.KEY" (empty when
 * unset) in place of Umeng's online configuration.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return System.getProperty("umeng." + key, "");
	}
}
