/*
 * Fetches the reward-app list in the background and saves its "data" section through StoreUtil.
 * doInBackground takes the endpoint from the online config parameter "HTTP" and falls back to the
 * built-in URL when that is empty. download then reads the whole response, extracts the "data"
 * field and passes it to saveJsonString. Any network, status or JSON failure skips the save.
 */
package com.solvavan.crazeguess.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavan.crazeguess.util.StoreUtil;
import com.solvavan.crazeguess.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoListTask extends AsyncTask<Void, Void, Boolean>{
	private Context context;
	private StoreUtil util;
	private final String appListUrl = "https://appapi.eoemarket.com/rewards?versionCode=1&packageName=com.solvavan.crazeguess&pn=1&ps=50&type=huaijiucaicaicai";
	private final String TAG = "appinfotask";

	public AppInfoListTask(Context context, StoreUtil util)
	{
		this.context = context;
		this.util = util;
	}
	@Override
	protected Boolean doInBackground(Void... params) 
	{
		String url = MobclickAgent.getConfigParams(context, "HTTP");
		if(StringUtil.isNull(url))
		{
			url = appListUrl;
		}
		download(url, true);
		// The result does not reflect whether the download succeeded, since download reports
		// nothing back.
		return true;
	}
	
	private void download(String url, boolean isScorewall) 
	{
		Log.d(TAG, "url = " + url);
		HttpURLConnection conn = null;
		try {
			URL urls = new URL(url);
			conn = (HttpURLConnection) urls.openConnection();
			// Connect and read timeouts are 30 seconds each, so a stalled server ends the request
			// with an IOException instead of blocking the task indefinitely.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			int code = conn.getResponseCode();
			// Any status other than 200 skips parsing and saving without reporting an error.
			if(code == HttpURLConnection.HTTP_OK)
			{		
				InputStream instream = conn.getInputStream();
				BufferedReader reader = null;
				StringBuilder sb = new StringBuilder();
				String json = "";
				reader  = new BufferedReader(new InputStreamReader(instream));
				// Lines are joined without their line breaks, which JSON parsing tolerates because
				// newlines are only whitespace between tokens.
				String line = reader.readLine();
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				json = sb.toString();
				Log.d(TAG, "json = " + json);
				try {
					JSONObject object = new JSONObject(json);
					// optString returns an empty string when "data" is missing, so such a response
					// returns early and nothing is saved.
					json = object.optString("data");
					if(StringUtil.isNull(json))
					{
						return ;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return;
				}
				util.saveJsonString(json);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				// The finally block releases the connection on every path, including the early
				// returns above.
				conn.disconnect();
			}
		}
		
	}

}
