/*
 * Takes a screenshot of the activity window, stamps a watermark image from the assets onto it,
 * writes it as a JPEG to FileUtils.tempFile and hands that file to ShareUtil.share. The capture
 * runs in onPreExecute on the UI thread, and the drawing and file work run in doInBackground. The
 * bitmap field carries the copy between the two steps. FileUtils.createFile must have set tempFile
 * before the task runs, since its path is read unconditionally.
 */
package com.solvavan.crazeguess.task;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.View;

import com.solvavan.crazeguess.util.FileUtils;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.ShareUtil;

import java.io.IOException;
import java.io.InputStream;

public class ShareTask extends AsyncTask<Void, Void, Void>{
	private Activity activity;
	private AssetManager manager;
	private Bitmap bitmap;
	
	public ShareTask(Activity activity)
	{
		this.activity = activity;
		manager = activity.getAssets();
	}

	@Override
	protected void onPreExecute()
	{
		// Views are read on the UI thread only, so the screen is copied here before the work
		// moves to the background.
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		// The cache bitmap is copied as a mutable ARGB_8888 bitmap because the Canvas below draws
		// onto it, and the cache itself is destroyed on the next line.
		bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
		view.destroyDrawingCache();
	}

	@Override
	protected Void doInBackground(Void... params) 
	{
		InputStream stream = null;
		try {
			stream = manager.open("watermaker.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap watermark = null;
		if(stream != null)
		{
		 watermark = BitmapFactory.decodeStream(stream);
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Canvas canvas = new Canvas(bitmap);
		Matrix matrix = new Matrix();
		// The watermark is scaled by the ratio of screen width to the design width and, with no
		// translation in the matrix, drawn at the top-left corner.
		float scale = ScreenUtil.screenW/ScreenUtil.standardWidth;
		matrix.postScale(scale, scale);
		// If the asset is missing or cannot be decoded, the screenshot is still saved and shared
		// without the watermark.
		if(watermark != null)
		{
			canvas.drawBitmap(watermark, matrix, null);
		}
		if(FileUtils.savePhoto2JPEG(bitmap, FileUtils.tempFile.getPath()))
		{
			ShareUtil.share(activity, FileUtils.tempFile);
		}
		return null;
	}
}
