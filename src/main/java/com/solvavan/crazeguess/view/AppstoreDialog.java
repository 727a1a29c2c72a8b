/*
 * Dialog listing apps from AppStoreManager through AppStoreAdapter, titled with a string resource
 * formatted with the APP_GOLD meta value. Its views, manager and adapter are created in onCreate,
 * which Dialog runs during the first show(). For that reason showDialog calls show() before
 * manager.reloadApp(), since manager is null until then. The dialog is passed to the adapter as
 * its PhotoRefresh callback. It redraws the list when told a photo has refreshed, and it closes on
 * onCancel.
 */
package com.solvavan.crazeguess.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavan.crazeguess.adapter.AppStoreAdapter;
import com.solvavan.crazeguess.manager.AppStoreManager;
import com.solvavan.crazeguess.util.PhotoRefresh;
import com.solvavan.crazeguess.util.Utils;

public class AppstoreDialog extends Dialog implements PhotoRefresh{
	private Context context;
	private TextView tvAppStoreTitle;
	private ListView lvAppList;
	
	private AppStoreAdapter adapter;
	private AppStoreManager manager;
	
	public AppstoreDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public  void showDialog(){
		show();
		// Reloading on each showing refreshes the manager's list even when the dialog was created
		// earlier.
		manager.reloadApp();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getIdentifier(context, "dialog_appstore", "layout"));
		findViews();
		setProperties();
	}

	private void setProperties() {
		String format = context.getString(Utils.getIdentifier(context, "app_list_title", "string"));
		int number = Utils.getMetaIntValue(context, "APP_GOLD");
		// The app_list_title string is used as a String.format pattern, with the APP_GOLD number
		// as its one argument.
		String title = String.format(format, number);
		tvAppStoreTitle.setText(title);
		
		manager = new AppStoreManager(context);
		adapter = new AppStoreAdapter(context, manager, this);
		lvAppList.setAdapter(adapter);
		
		// With no cached apps, a download is started and the dialog closes at once. The user sees
		// the list on a later open. onCreate runs inside show(), before the dialog counts as
		// showing, and dismiss() does nothing until then, so the dismissal is posted.
		if (manager.getListCount() <= 0) {
			Toast.makeText(context, Utils.getIdentifier(context, "app_msg_nodata", "string"), Toast.LENGTH_SHORT).show();
			manager.startTask();
			lvAppList.post(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			});
		}
	}

	private void findViews() {
		tvAppStoreTitle = (TextView) findViewById(Utils.getIdentifier(context, "tv_appstore_title", "id"));
		lvAppList = (ListView) findViewById(Utils.getIdentifier(context, "lv_appstore_list", "id"));
	}
	
	@Override
	public void onPhotoRefresh() {
		// The adapter is null until onCreate has run, so a refresh that arrives earlier is
		// ignored.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPhotoRefreshErr(String photoUrl) {
		
	}

	@Override
	public void onCancel(){
		dismiss();
	}
}
