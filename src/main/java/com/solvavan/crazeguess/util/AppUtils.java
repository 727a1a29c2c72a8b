package com.solvavan.crazeguess.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;

import com.solvavan.crazeguess.GuessApplication;
import com.solvavan.crazeguess.comm.AppInfo;

import java.io.File;
import java.util.HashMap;

/**
 * Downloads, installs and starts the promoted apps. A package's APK is kept in FileUtils.AppFile
 * under the package name.
 */
public class AppUtils {
	private static HashMap<Long, String> downloads = new HashMap<Long, String>();

	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

	private static File getAPKFile(String packageName) {
		return new File(FileUtils.AppFile, packageName + ".apk");
	}

	public static boolean checkAPKInFile(AppInfo appInfo) {
		return getAPKFile(appInfo.packageName).exists();
	}

	public static void installAPK(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(getAPKFile(packageName)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Returns the download id that DownloadManager gives the request.
	 */
	public static long downloadAPK(Context context, AppInfo appInfo) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appInfo.url));
		request.setTitle(appInfo.title);
		request.setDestinationUri(Uri.fromFile(getAPKFile(appInfo.packageName)));
		return GuessApplication.manager.enqueue(request);
	}

	public static void putMap(long id, String packageName) {
		downloads.put(id, packageName);
	}

	/**
	 * The package whose download has this id, or null.
	 */
	public static String getPackageName(long id) {
		return downloads.get(id);
	}

	/**
	 * Launches an installed package; false when it has nothing to launch.
	 */
	public static boolean startAPK(Context context, String packageName) throws NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		pm.getPackageInfo(packageName, 0);
		Intent intent = pm.getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return false;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
}
