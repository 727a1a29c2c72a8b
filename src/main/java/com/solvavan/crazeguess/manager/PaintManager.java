/*
 * Keeps shared Paint objects in static fields that are null until initPaint fills them.
 * ScreenUtil.screenW must be set before initPaint, because the menu text size is derived from it.
 * The controllers' draw code reads these fields directly.
 */
package com.solvavan.crazeguess.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

import com.solvavan.crazeguess.util.ScreenUtil;

public class PaintManager {
	public static Paint MENU_CLICK;
	public static Paint MENU_FILL_RANGE;
	public static Paint MENU_RANGE;
	public static Paint MENU_TEXT;
	public static Paint TEST;
	
	public static void initPaint(Context context){
		float menuFontSize = adjustMenuSize();
		
		Paint paint;
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);
		paint.setAntiAlias(true);
		MENU_CLICK = paint;
		
		paint = new Paint();
		paint.setColor(Color.WHITE);
		// Alpha 122 out of 255 makes the white fill roughly half transparent.
		paint.setAlpha(122);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		MENU_FILL_RANGE = paint;

		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(5);
		MENU_RANGE = paint;
		
		paint = new Paint();
		paint.setTextSize(menuFontSize);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Align.CENTER);
		paint.setAntiAlias(true);
		Typeface tf = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
		paint.setTypeface(tf);
		MENU_TEXT = paint;
		
		paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(5);
		TEST = paint;
	}
	
	public static float adjustMenuSize(){
		// Text size is one twentieth of the screen width, e.g. 54 on a 1080-wide screen; dividing
		// by 20f keeps the fraction.
		return ScreenUtil.screenW / 20f;
	}
}
