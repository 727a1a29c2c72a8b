package com.solvavan.crazeguess;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.solvavan.crazeguess.util.MusicUtil;
import com.solvavan.crazeguess.util.OnUpdate;
import com.umeng.analytics.MobclickAgent;

/**
 * Each screen plays music on resume and stops it on pause. Subclasses call setNotErrExit before a
 * deliberate finish so that isErrExit is false; onResume sets it back to true.
 */
public class BaseActivity extends Activity implements OnUpdate {
	protected MusicUtil music;

	protected void setNotErrExit() {
		music.isErrExit = false;
	}

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		music = MusicUtil.getInstance(this);
	};

	protected void onResume() {
		super.onResume();
		music.play();
		music.isErrExit = true;
		// Hands this activity to MusicUtil as its OnUpdate, so subclass overrides of onUpdate
		// receive its calls.
		music.register(this);
		MobclickAgent.onResume(this);
	};

	protected void onPause() {
		super.onPause();
		music.stop();
		MobclickAgent.onPause(this);
	};

	protected void onDestroy() {
		super.onDestroy();
	};

	@Override
	public void onUpdate(int status, Message msg, long time) {
	}

	@Override
	public void onUpdate(int status, Message msg) {
	}
}
