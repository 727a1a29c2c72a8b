/*
 * Sets up process-wide state when the application starts. It initializes the screen metrics,
 * paint, image loader and files, and stores the package name and the system DownloadManager in
 * static fields for other classes. It then registers two AppBroadcastReceiver instances: one for
 * completed downloads, and one for a package-scheme action taken from Utils.chars. onTerminate
 * unregisters both.
 */
package com.solvavan.crazeguess;

import android.app.Application;
import android.app.DownloadManager;
import android.content.IntentFilter;

import com.solvavan.crazeguess.manager.PaintManager;
import com.solvavan.crazeguess.receiver.AppBroadcastReceiver;
import com.solvavan.crazeguess.util.FileUtils;
import com.solvavan.crazeguess.util.ImageLoaderUtil;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.Utils;

public class GuessApplication extends Application {
	/**
	 * Set in onCreate; null until the application has been created.
	 */
	public static String PACKNAME;
	public static DownloadManager manager;
	protected AppBroadcastReceiver receiverDownload;
	protected IntentFilter filterDownload;
	protected AppBroadcastReceiver receiverInstall;
	protected IntentFilter filterInstall;
	
	@Override
	public void onCreate() {
		super.onCreate();
		ScreenUtil.initScreenData(this);
		PaintManager.initPaint(this);
		ImageLoaderUtil.init(this);
		FileUtils.createFile(this);
		PACKNAME = getPackageName();
		manager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
		registerReceiver();
	}

	@Override
	public void onTerminate() {
		unregisterReceiver();
		super.onTerminate();
	}
	
	private void registerReceiver() {
		// Each receiver and its filter are built only when missing, so a repeated call reuses the
		// same objects.
		if(receiverDownload == null) {
			receiverDownload = new AppBroadcastReceiver();
			filterDownload = new IntentFilter();
			filterDownload.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		}
		if(receiverInstall == null) {
			receiverInstall = new AppBroadcastReceiver();
			filterInstall = new IntentFilter();
			filterInstall.addAction(String.valueOf(Utils.chars));
			// The package data scheme is set so the filter matches intents whose data is a package
			// URI.
			filterInstall.addDataScheme("package");
			
		}
		
		registerReceiver(receiverDownload, filterDownload);
		registerReceiver(receiverInstall, filterInstall);
	}
	
	private void unregisterReceiver() {
		// Each receiver is unregistered only if it was created, so a receiver that was never built
		// is skipped.
		if(receiverInstall != null) {
			unregisterReceiver(receiverInstall);
		}
		if(receiverDownload != null) {
			unregisterReceiver(receiverDownload);
		}
	}
}
