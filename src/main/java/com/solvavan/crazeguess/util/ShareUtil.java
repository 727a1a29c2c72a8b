/*
 * Offers a picture file to other apps through the system chooser, titled with the calling
 * activity's title.
 */
package com.solvavan.crazeguess.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareUtil {

	/**
	 * Hands the picture to the system's share chooser.
	 */
	public static void share(Activity activity, File file) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		// The file goes as a file URI in the stream extra.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
	}
}
