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
	
	public ShareTask(Activity activity)
	{
		this.activity = activity;
		manager = activity.getAssets();
	}

	@Override
	protected Void doInBackground(Void... params) 
	{
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		InputStream stream = null;
		try {
			stream = manager.open("watermaker.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap waterMaker = null;
		if(stream != null)
		{
		 waterMaker = BitmapFactory.decodeStream(stream);
		}
		Canvas canvas = new Canvas(bitmap);
		Matrix matix = new Matrix();
		float scale = ScreenUtil.screenW/ScreenUtil.standardWidth;
		matix.postScale(scale, scale);
		if(waterMaker != null)
		{
			canvas.drawBitmap(waterMaker, matix, null);
		}
		if(FileUtils.savePhoto2PNG(bitmap, FileUtils.tempFile.getPath()))
		{
			ShareUtil.share(activity, FileUtils.tempFile);
		}
		view.destroyDrawingCache();
		return null;
	}
}
