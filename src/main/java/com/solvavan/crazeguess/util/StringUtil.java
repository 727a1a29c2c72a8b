package com.solvavan.crazeguess.util;

public class StringUtil {

	/**
	 * True for null and for a string with nothing but white space.
	 */
	public static boolean isNull(String text) {
		return text == null || text.trim().length() == 0;
	}
}
