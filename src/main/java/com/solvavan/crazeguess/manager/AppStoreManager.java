/*
 * Builds a list of promoted apps from the JSON array string that StoreUtil holds, dropping any
 * whose package is already installed, and serves them by index for display, icon loading and
 * download. The constructor calls reloadApp at once, so the list reflects whatever JSON StoreUtil
 * has at that moment. reloadApp must be called again to pick up newer content, for example after
 * startTask. packageList is static and is cleared by each instance's constructor and parse, so the
 * most recent load decides its contents. download installs an APK already on disk, or else starts
 * a download and records its id against the package name through AppUtils.
 */
package com.solvavan.crazeguess.manager;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvavan.crazeguess.comm.AppInfo;
import com.solvavan.crazeguess.util.AppUtils;
import com.solvavan.crazeguess.util.ImageLoaderUtil;
import com.solvavan.crazeguess.util.StoreUtil;
import com.solvavan.crazeguess.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the promoted apps read from the JSON that StoreUtil supplies, keeping only apps that are
 * not installed on the device.
 */
public class AppStoreManager {

	private final String TAG = "appstoremanager";

	private Context context;
	private List<AppInfo> applist;
	private ImageLoader loader;
	
	private StoreUtil util;
	
	/**
	 * Shared by all instances; it holds the package names of the kept apps in the same order as
	 * applist.
	 */
	public static List<String> packageList;

	public AppStoreManager(Context c){
		context = c;
		util = StoreUtil.getInstance(c);
		applist = new ArrayList<AppInfo>();
		packageList = new ArrayList<String>();
		loader = ImageLoader.getInstance();
		
		reloadApp();
	}

	/**
	 * Null content returns before clearing, so the previous lists survive. A missing key throws
	 * JSONException partway through, leaving only the entries parsed before it.
	 */
	private void getInfoFromJson(String content) throws JSONException {
		if (content == null) {
			return;
		}

		JSONArray jarray = new JSONArray(content);
		int size = jarray.length();
		applist.clear();
		packageList.clear();

		for (int i = 0; i < size; i++) {
			AppInfo appinfo = new AppInfo();
			JSONObject json = jarray.getJSONObject(i);
			appinfo.iconurl = json.getString("icon");
			appinfo.url = json.getString("url");
			appinfo.desc = json.getString("desc");
			appinfo.memo = json.getString("memo");
			appinfo.packageName = json.getString("package");
			appinfo.title = json.getString("title");
			// Converts the byte count to megabytes, e.g. "2097152" gives 2.0. Non-numeric text
			// throws NumberFormatException rather than JSONException.
			appinfo.filesize = Float.valueOf(json.getString("fileSize")) / 1024 / 1024;

			Log.d(TAG, "appinfo = " + appinfo.toString());

			if (!AppUtils.isInstalled(context, appinfo.packageName)) {
				applist.add(appinfo);
				packageList.add(appinfo.packageName);
			}
		}
	}
	
	public int getListCount(){
		int size = 0;
		if(applist != null){
			size = applist.size();
		}
		
		return size;
	}
	
	/**
	 * Only the upper bound is checked, so an index past the end gives null but a negative index
	 * throws from List.get.
	 */
	public AppInfo getAppInfo(int index){
		if(index >= applist.size()){
			return null;
		}
		
		return applist.get(index);
	}
	
	/**
	 * A null app shows a toast whose text is looked up by resource name instead of downloading.
	 */
	public void download(AppInfo appInfo){
		if(appInfo == null){
			Toast.makeText(context, Utils.getIdentifier(context, "app_msg_nodata", "string"), Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(AppUtils.checkAPKInFile(appInfo)){
			AppUtils.installAPK(context, appInfo.packageName);
		}else{
			long id = AppUtils.downloadAPK(context, appInfo);
			AppUtils.putMap(id, appInfo.packageName);
		}
	}
	
	public void startTask(){
		util.startTask();
	}
	
	/**
	 * A parse error is only printed, and the lists keep whatever state getInfoFromJson left them
	 * in.
	 */
	public void reloadApp(){
		try {
			getInfoFromJson(util.getJsonString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void displayImage(String url, ImageView ivPhoto){
		loader.displayImage(url, ivPhoto, ImageLoaderUtil.iconDisplayOpts);
	}
}
