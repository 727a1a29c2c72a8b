/*
 * Holds one app-store entry: text fields, icon and download URLs, a size number formatted by the
 * adapter, an image list and a download status that starts as STATUS_NO.
 */
package com.solvavan.crazeguess.comm;

import java.util.ArrayList;

public class AppInfo {
	public String title;
	public String iconurl;
	public String url;
	public String packageName;
	public String desc;
	public String memo;
	public float filesize;
	public ArrayList<String> imageList = new ArrayList<String>();
	public Status status = Status.STATUS_NO;
	public enum Status {
		STATUS_NO, STATUS_LOADING, STATUS_HAS
	}
	
	@Override
	public String toString() {
		// filesize and imageList are left out of this text.
		return "[title = " + title + " iconurl = " + iconurl + " url = " + url + " packageName = " + packageName + " desc = " + desc + " memo " + memo + " status = " + status + "]";
	}
}
