/*
 * Adds a font height to RectPosition and scales it with ScreenUtil.getAdjustHeight, as the
 * rectangle's coordinates are.
 */
package com.solvavan.crazeguess.comm;

import com.solvavan.crazeguess.util.ScreenUtil;

public class FontRectPosition extends RectPosition {

	public float fontHeight;

	public FontRectPosition(String name, float left, float top, float right,
			float bottom, float fontHeight) {
		super(name, left, top, right, bottom);
		this.fontHeight = ScreenUtil.getAdjustHeight(fontHeight);
	}

}
