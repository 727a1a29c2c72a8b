/*
 * Stores the music switch, gold count, game range and current game index in one private
 * SharedPreferences file, reached through a lazily created singleton. getInstance keeps the
 * application context, so the instance outlives no activity it was given. Each setter writes
 * synchronously with commit(). Each getter falls back to a default when its key is absent: music
 * on, range and index 1, and gold from the INIT_GOLD meta value.
 */
package com.solvavan.crazeguess.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePUtil {

	public static SharePUtil share;
	private SharedPreferences sp;
	public static final String SP_FILE = "share_file";
	public static final String SP_MUSIC = "share_music";
	public static final String SP_GOLD = "share_gold";
	public static final String SP_GAME_RANGE = "share_game_range";
	public static final String SP_CUR_INDEX = "share_cur_game";
	
	private Context context;

	private SharePUtil(Context context) {
		this.context = context;
		sp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
	}

	public static SharePUtil getInstance(Context context) {
		if (share == null) {
			share = new SharePUtil(context.getApplicationContext());
		}
		return share;
	}

	public boolean hasMusic() {
		return sp.getBoolean(SP_MUSIC, true);
	}

	public void saveMusic(boolean status) {
		sp.edit().putBoolean(SP_MUSIC, status).commit();
	}

	public long getGoldNumber() {
		// INIT_GOLD is read again on every call until saveGoldNumber first stores a value, so the
		// starting amount follows the configuration until then.
		return sp.getLong(SP_GOLD, Utils.getMetaIntValue(context, "INIT_GOLD"));
	}

	public void saveGoldNumber(long gold) {
		sp.edit().putLong(SP_GOLD, gold).commit();
	}
	
	public  int getGameRange() {
		return sp.getInt(SP_GAME_RANGE, 1);
	}
	
	public  void setGameRange(int index) {
		sp.edit().putInt(SP_GAME_RANGE, index).commit();
	}
	
	public  int getGameIndex() {
		return sp.getInt(SP_CUR_INDEX, 1);
	}
	
	public  void setGameIndex(int index) {
		sp.edit().putInt(SP_CUR_INDEX, index).commit();
	}
	
}
