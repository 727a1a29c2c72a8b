/*
 * Callback for passing typed messages, such as PLAY_COMPLETE from MusicUtil, with an optional
 * android.os.Message and an optional delay.
 */
package com.solvavan.crazeguess.util;

import android.os.Message;

public interface OnUpdate {
	int ACTIVITY_GAME = 1;
	int MUSIC = 101;
	int BUTTON = 102;
	int UPDATE = 100;
	int USE_ITEM = 103;
	int PLAY_MUSIC = 104;
	int PLAY_COMPLETE = 105;
	public void onUpdate(int msgType, Message msg);
	public void onUpdate(int msgType, Message msg, long delayms);
}
