/*
 * Handles two broadcasts. When a download finishes, it looks up the package tied to the download
 * id and hands it to the installer. When the action equals the string built from Utils.chars, it
 * reads a package name from the intent data. If that package is in AppStoreManager.packageList and
 * AppUtils.startAPK reports success, it credits the app reward gold through the GameUtil singleton
 * and shows a toast.
 */
package com.solvavan.crazeguess.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.solvavan.crazeguess.manager.AppStoreManager;
import com.solvavan.crazeguess.util.AppUtils;
import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.StringUtil;
import com.solvavan.crazeguess.util.Utils;

public class AppBroadcastReceiver extends BroadcastReceiver {
	public static final String ACTION = "updateAdapterReceiver";

	private final String TAG = "appbroadcastreceiver";

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
		{
			// -1 is the fallback when the extra is absent; the install step runs only if a
			// non-null package name comes back for the id.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			String packageName = AppUtils.getPackageName(id);
			if(StringUtil.isNull(packageName))
			{
				packageName = AppUtils.getPackageName(id);
			}
			if(!StringUtil.isNull(packageName))
			{
				Log.d(TAG, "receiver id = " + id + " packageName = " + packageName);
				AppUtils.installAPK(context, packageName);
			}
		}
		else if( String.valueOf(Utils.chars).equals(action))
		{
			// The data string has the form "package:<name>", so stripping the prefix leaves the
			// bare name, e.g. "package:com.example.game" becomes "com.example.game".
			String packageName = intent.getDataString().replace("package:", "");
			Log.d(TAG, "receiver  packageName = " + packageName);
			if (AppStoreManager.packageList != null && AppStoreManager.packageList.size() > 0 ) 
			{
				if (AppStoreManager.packageList.contains(packageName))
				{
					try {
						boolean result = AppUtils.startAPK(context, packageName);
						if(result)
						{
							// Gold is added only after a successful start, so a listed app that
							// cannot be launched earns nothing.
							getGameUtil(context).addAppGold();
							Toast.makeText(context, 
									Utils.getIdentifier(context, "app_add_gold_success", "string"), 
									Toast.LENGTH_SHORT).show();
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public GameUtil getGameUtil(Context context)
	{
		return GameUtil.getInstance(context);
	}

}
