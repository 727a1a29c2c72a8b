/*
 * Caches a JSON app list in its own SharedPreferences file and allows a new download at most once
 * a day. startTask starts an AppInfoListTask, handing it this instance, only when no download time
 * is stored or the stored one is older than the limit. It also requires that no earlier task is
 * still pending or running. saveJsonString stores the text and stamps the current time, and that
 * stamp is what canDownloadAppList checks.
 */
package com.solvavan.crazeguess.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavan.crazeguess.task.AppInfoListTask;

public class StoreUtil {

	private static StoreUtil util;
	private Context context;

	private SharedPreferences sp;
	private final String STORE_FILE = "store_file";
	private final String APP_LIST = "store_app_list";
	private final String DOWNLOAD_TIME = "store_download_time";

	private AppInfoListTask task;

	public static StoreUtil getInstance(Context context) {
		if (util == null) {
			util = new StoreUtil(context.getApplicationContext());
		}
		return util;
	}

	private StoreUtil(Context context) {
		this.context = context;
		sp = context.getSharedPreferences(STORE_FILE, Context.MODE_PRIVATE);
	}

	public void startTask() {
		if (canDownloadAppList()) {
			// A task that is PENDING or RUNNING is left alone, so repeated calls run at most one
			// download at a time.
			if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
				task = new AppInfoListTask(context, this);
				task.execute();
			}
		}
	}
	
	private boolean canDownloadAppList(){
		long time = sp.getLong(DOWNLOAD_TIME, 0);
		// 距上次下载超过一天
		if (time == 0 || (System.currentTimeMillis() - time) > 86400000L) {
			return true;
		}
		return false;
	}

	private void saveAppTime() {
		sp.edit().putLong(DOWNLOAD_TIME, System.currentTimeMillis()).commit();
	}

	public String getJsonString() {
		return sp.getString(APP_LIST, null);
	}
	
	public void saveJsonString(String jsonstring){
		sp.edit().putString(APP_LIST, jsonstring).commit();
		// The time is stamped only together with a list, so a download that never saves leaves the
		// next startTask free to try again.
		saveAppTime();
	}
}
