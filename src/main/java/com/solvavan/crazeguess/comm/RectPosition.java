/*
 * Turns design-unit coordinates into a screen-scaled RectF, with integer width, height and margins
 * for layout use. Every input passes through ScreenUtil.getAdjustHeight, so horizontal values
 * scale by the same factor as vertical ones.
 */
package com.solvavan.crazeguess.comm;

import android.graphics.RectF;

import com.solvavan.crazeguess.util.ScreenUtil;

public class RectPosition {
	
	public int width;
	public int height;
	public int marginLeft;
	public int marginTop;
	public int marginRight;
	public int marginBottom;
	public RectF rectf = new RectF();
	
	/**
	 * Here the left and top margins come from the rect's own left and top, and the right and
	 * bottom margins stay 0.
	 */
	public RectPosition(String name, float l, float t, float r, float b){
		float left = ScreenUtil.getAdjustHeight(l);
		float right= ScreenUtil.getAdjustHeight(r);
		float top = ScreenUtil.getAdjustHeight(t);
		float bottom = ScreenUtil.getAdjustHeight(b);
		setPosition(left, top, right, bottom);
		setMargin(left, top);
	}
	
	/**
	 * This constructor scales four separate margins instead of taking them from the rect.
	 */
	public RectPosition(String name, float l, float t, float r, float b, float mL, float mT, float mR, float mB){
		float left = ScreenUtil.getAdjustHeight(l);
		float right= ScreenUtil.getAdjustHeight(r);
		float top = ScreenUtil.getAdjustHeight(t);
		float bottom = ScreenUtil.getAdjustHeight(b);
		float Ml = ScreenUtil.getAdjustHeight(mL);
		float Mr = ScreenUtil.getAdjustHeight(mR);
		float Mt = ScreenUtil.getAdjustHeight(mT);
		float Mb = ScreenUtil.getAdjustHeight(mB);
		setPosition(left, top, right, bottom);
		setMargin(Ml, Mt, Mr, Mb);
	}
	
	/**
	 * Width and height are truncated after scaling: a scaled left of 10.4 and right of 60.9 give
	 * width 50, not 51.
	 */
	private void setPosition(float left , float top, float right , float bottom){
		rectf.set(left, top, right, bottom);
		width = (int) (right - left);
		height = (int) (bottom - top);
	}
	
	private void setMargin(float left , float top){
		// The casts drop any fraction, so a scaled 23.8 becomes a margin of 23.
		marginLeft = (int) left;
		marginTop = (int) top;
	}
	
	private void setMargin(float left , float top, float right, float bottom){
		marginLeft = (int) left;
		marginRight = (int) right;
		marginTop = (int) top;
		marginBottom = (int) bottom;
	}
	
}
