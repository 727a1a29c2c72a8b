/*
 * Rotates points about a pivot, measures the angle swept between two points around a vertex, and
 * converts between degrees and radians. All rotation inputs are in degrees and are converted to
 * radians before the trigonometry.
 */
package com.solvavan.crazeguess.util;

public class MathUtil {

	/**
	 * Applies a standard 2D rotation by tempAngle degrees about (rotateX, rotateY); rotating (1,
	 * 0) by 90 about the origin gives about (0, 1), with turnAnglePointY supplying the y part.
	 */
	public static float turnAnglePointX(double tempAngle, float rotateX,
			float rotateY, float tempX, float tempY) {
		double radian = angle2Radian(tempAngle);
		return (float) (Math.cos(radian) * (tempX - rotateX)
				- Math.sin(radian) * (tempY - rotateY)
				+ rotateX);
	}

	public static float turnAnglePointY(double tempAngle, float rotateX,
			float rotateY, float tempX, float tempY) {
		double radian = angle2Radian(tempAngle);
		return (float) (Math.sin(radian) * (tempX - rotateX)
				+ Math.cos(radian) * (tempY - rotateY)
				+ rotateY);
	}

	/**
	 * 以(x1, y1)为顶点，求从点(x, y)转到点(x2, y2)的角度，范围0~360度
	 */
	public static double turnAngle(float x, float y, float x1, float y1,
			float x2, float y2) {
		double k1 = Math.atan2(y - y1, x - x1);
		double d1 = k1 * 180 / Math.PI;
		double k2 = Math.atan2(y2 - y1, x2 - x1);
		double d2 = k2 * 180 / Math.PI;
		// Wraps the difference of the two direction angles into 0 to 360: d1 = 90 and d2 = 0 give
		// -90, which becomes 270.
		double d = d2 - d1;
		return (d + 360) % 360;
	}

	public static float angle2Radian(double angle) {
		return (float) (angle * Math.PI / 180);
	}

	public static float radian2Angle(double radian) {
		return (float) (radian * 180 / Math.PI);
	}

}
