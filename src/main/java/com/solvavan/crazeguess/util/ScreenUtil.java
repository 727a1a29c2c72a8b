/*
 * Reads the default display's pixel size and density once into static fields and scales lengths
 * with them: dp to px and back, and sizes from the 800 x 1280 reference layout to the real screen.
 * initScreenData must run first, because until then the fields are zero and dip2px, getAdjustWidth
 * and getAdjustHeight all return 0.
 */
package com.solvavan.crazeguess.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {

	private static final String TAG = "screen";
	
	public static float standardWidth = 800.0f;
	public static float standardHeight = 1280.0f;

	public static int screenW;
	public static int screenH;
	public static int pixelformat;
	public static float density;
	
	public static void initScreenData(Context context){
		// Only the first call that finds no width queries the display, and later calls keep the
		// cached values.
		if (screenW <= 0) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			ScreenUtil.screenW = dm.widthPixels;
			ScreenUtil.screenH = dm.heightPixels;
			ScreenUtil.density = dm.density;
			Log.d(TAG, "screen[w, h,pixelformat] = " + screenW + ", " + screenH + ", " + pixelformat);
		} 
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(float dpValue) {
		// Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 11 dp
		// at density 1.5 is 16.5, plus 0.5 gives 17.
		return (int) (dpValue * density + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		return (int) (pxValue / density + 0.5f);
	}
	
	/**
	 * 从标准(800 x 1280)转换宽度
	 */
	public static float getAdjustWidth(float width) {
		// Example: a reference width of 400 on a 720-pixel-wide screen gives 720 * 400 / 800 =
		// 360.
		return screenW * width / standardWidth;
	}
	
	/**
	 * 从标准(800 x 1280)转换高度
	 */
	public static float getAdjustHeight(float height) {
		return screenH * height /  standardHeight;
	}
	
}
