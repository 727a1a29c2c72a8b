/*
 * Launch screen of the game: it sizes a play button and a music toggle, keeps the toggle icon and
 * playback in step with `music.isOpen()`, and opens `MenuActivity` when play is tapped. `onCreate`
 * must call `findViews` before `setProperties`, because `setProperties` resizes and wires the
 * views that `findViews` looks up. One `Handler` carries two delayed messages. One starts the
 * `StoreUtil` task two seconds after setup. The other clears the back-press flag, so exiting takes
 * two presses within 1.5 seconds.
 */
package com.solvavan.crazeguess;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.StoreUtil;
import com.solvavan.crazeguess.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getIdentifier(this, "activity_main", "layout"));
		MobclickAgent.updateOnlineConfig(this);
		
		findViews();
		setProperties();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private ImageView ivPlay;
	private ImageView ivMusic;
	
	private void findViews() {
		ivPlay = (ImageView) findViewById(Utils.getIdentifier(this, "iv_menu_start", "id"));
		ivMusic = (ImageView) findViewById(Utils.getIdentifier(this, "iv_menu_music", "id"));
	}
	
	private StoreUtil util;
	private void setProperties() {
		util = StoreUtil.getInstance(this);
		ivPlay.setOnClickListener(this);
		ivMusic.setOnClickListener(this);
		
		RelativeLayout.LayoutParams paramPlay = (RelativeLayout.LayoutParams) ivPlay.getLayoutParams();
		RelativeLayout.LayoutParams paramMusic = (RelativeLayout.LayoutParams) ivMusic.getLayoutParams();
		// Width and height both go through `getAdjustHeight`, so each image's two sides scale by
		// the same rule.
		paramPlay.width = (int) ScreenUtil.getAdjustHeight(243f);
		paramPlay.height = (int) ScreenUtil.getAdjustHeight(312f);
		paramMusic.width = (int) ScreenUtil.getAdjustHeight(61f);
		paramMusic.height = (int) ScreenUtil.getAdjustHeight(57f);
		
		ivPlay.setLayoutParams(paramPlay);
		ivMusic.setLayoutParams(paramMusic);
		
		updateViews();
		
		// `util` is assigned above, before this message can reach the handler; two seconds later
		// `what` 1 calls `util.startTask()`.
		handler.sendEmptyMessageDelayed(1, 2000);
	}
	
	/**
	 * Picks the icon from `music.isOpen()` and starts or stops playback to match, so it serves
	 * both initial setup and every toggle.
	 */
	private void updateViews() {
		if (music.isOpen()) {
			ivMusic.setImageResource(Utils.getIdentifier(this, "btn_sound", "drawable"));
			playMusic();
		} else {
			ivMusic.setImageResource(Utils.getIdentifier(this, "btn_nosound", "drawable"));
			music.stop();
		}
	}
	
	private void playMusic() {
		music.play();
	}
	
	private void startMenu() {
		Intent intent = new Intent();
		intent.setClass(this, MenuActivity.class);
		startActivity(intent);
		setNotErrExit();
		// `overridePendingTransition` follows `startActivity` directly so the slide applies to
		// this transition.
		overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_right", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_left", "anim"));
	}
	
	

	@Override
	public void onClick(View v) {
		if (v == ivMusic) {
			boolean result = !music.isOpen();
			// The flipped status is stored first, because `updateViews` reads it back to choose
			// both icon and playback.
			music.setMusicStatus(result);
			updateViews();
		} else if (v == ivPlay) {
			startMenu();
		}
	}

	private boolean isExit = false;
	@Override
	public void onBackPressed() {
		// A second press before the 1500 ms reset message arrives finishes the activity; the first
		// press only sets the flag and shows the exit toast.
		if (isExit) {
			finish();
		} else {
			isExit = true;
			Toast.makeText(this, Utils.getIdentifier(this, "msg_exit", "string"), Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessageDelayed(0, 1500);
		}
	}
	
	// what 0: reset the double-back exit flag; what 1: start the store task
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				isExit = false;
			} else if (msg.what == 1) {
				util.startTask();
			}
		};
	};
}
