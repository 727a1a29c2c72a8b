/*
 * Shows app-store entries as list rows, taking the row count and each row's AppInfo from
 * AppStoreManager. Layouts, view ids and strings are looked up by name through
 * Utils.getIdentifier. Each row's views are cached in a Holder kept as the view's tag, so recycled
 * rows skip inflation and lookup. Tapping a row's status text shows a toast, calls
 * refresh.onCancel, and then asks the manager to download that row's app.
 */
package com.solvavan.crazeguess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavan.crazeguess.comm.AppInfo;
import com.solvavan.crazeguess.manager.AppStoreManager;
import com.solvavan.crazeguess.util.PhotoRefresh;
import com.solvavan.crazeguess.util.Utils;

public class AppStoreAdapter extends BaseAdapter {

	public static final String TAG = "AppStoreAdapter";
	private LayoutInflater inflater;
	private AppStoreManager manager;
	private PhotoRefresh refresh;
	/**
	 * Format string read once from the "app_file_size" resource; getView applies it to each
	 * entry's filesize.
	 */
	private String size;
	private Context context;

	public AppStoreAdapter(Context context, AppStoreManager manager, PhotoRefresh refresh) {
		inflater = LayoutInflater.from(context);
		this.manager = manager;
		this.refresh = refresh;
		size = context.getString(Utils.getIdentifier(context,"app_file_size", "string"));
		this.context = context;
	}

	@Override
	public int getCount() {
		return manager.getListCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		Holder holder;
		// Only a fresh row is inflated and has its views looked up; a recycled row reuses the
		// Holder stored in its tag.
		if (v == null) {
			holder = new Holder();
			v = inflater.inflate(Utils.getIdentifier(context,"item_app", "layout"), null);
			holder.icon = (ImageView) v.findViewById(Utils.getIdentifier(context,"iv_app_icon", "id"));
			holder.button = (TextView) v.findViewById(Utils.getIdentifier(context,"tv_app_status", "id"));
			holder.title = (TextView) v.findViewById(Utils.getIdentifier(context,"tv_app_title", "id"));
			holder.desc = (TextView) v.findViewById(Utils.getIdentifier(context,"tv_app_desc", "id"));
			holder.memo = (TextView) v.findViewById(Utils.getIdentifier(context,"tv_app_memo", "id"));
			holder.size = (TextView) v.findViewById(Utils.getIdentifier(context,"tv_app_size", "id"));
			v.setTag(holder);
		} else {
			holder = (Holder) v.getTag();
		}

		final AppInfo appinfo = manager.getAppInfo(position);
		
		// With no entry at this position the view is returned without rebinding, so a recycled row
		// keeps what it showed before.
		if(appinfo == null){
			return v;
		}

		holder.title.setText(appinfo.title);
		holder.desc.setText(appinfo.desc);
		holder.memo.setText(appinfo.memo);
		holder.size.setText(String.format(size, appinfo.filesize));

		manager.displayImage(appinfo.iconurl, holder.icon);
		// The listener is replaced on every bind so the click uses this row's appinfo and not the
		// one the recycled view last held.
		holder.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(context,
						Utils.getIdentifier(context,"app_msg_download", "string"), Toast.LENGTH_LONG).show();
				refresh.onCancel();
				manager.download(appinfo);
			}
		});

		return v;
	}

	class Holder {
		ImageView icon;
		TextView title;
		TextView desc;
		TextView memo;
		TextView size;
		TextView button;
	}

}
