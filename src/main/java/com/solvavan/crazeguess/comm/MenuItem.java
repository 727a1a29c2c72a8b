/*
 * Places a square menu cell on a circle and tracks whether it is shown. setIndex sets visibility
 * and lock status from GameUtil's range and total. setDegree moves the cell's top-left corner onto
 * a circle around the screen's bottom-right corner. draw paints the rect with PaintManager.TEST.
 */
package com.solvavan.crazeguess.comm;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.solvavan.crazeguess.manager.PaintManager;
import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.MathUtil;
import com.solvavan.crazeguess.util.ScreenUtil;

public class MenuItem {
	
	public static final int UNLOCK = 0;
	public static final int LOCK = 1;
	public static final int IDLE = -1;
	
	public int index;
	public int status = IDLE;
	public float degree;
	public boolean isVisible;
	public RectF rectf = new RectF(0, 0, ScreenUtil.getAdjustHeight(137), ScreenUtil.getAdjustHeight(137));
	
	public void setIndex(int index , GameUtil gameUtil){
		this.index = index;
		int gameRange = gameUtil.getGameRange();
		int maxNumber = gameUtil.getGameTotalNumbers();
		// With 30 levels and a range of 5: index 0 or 31 is IDLE and hidden, 3 is UNLOCK, and 6 is
		// LOCK.
		if(index > 0 && index <= maxNumber){
			isVisible = true;
		}else{
			isVisible = false;
		}
		
		if(isVisible){
			if(index <= gameRange){
				status = UNLOCK;
			}else{
				status = LOCK;
			}
		}else{
			status = IDLE;
		}
	}
	
	public void setDegree(float degree, float radius) {
		this.degree = degree;
		float dRadian = MathUtil.angle2Radian(degree);
		// Subtracting radius times the cosine and sine from the screen size puts the corner at
		// that distance from the bottom-right corner.
		float dx = ScreenUtil.screenW - (float) (radius * Math.cos(dRadian));
		float dy = ScreenUtil.screenH - (float) (radius * Math.sin(dRadian));
		setPosition(dx, dy);
	}
	
	private void setPosition(float x, float y){
		// offsetTo keeps the scaled 137-by-137 size and moves only the corner.
		rectf.offsetTo(x, y);
	}
	
	public void draw(Canvas canvas){
		canvas.drawRect(rectf, PaintManager.TEST);
	}
}
