/*
 * Checks that launching opens MainActivity with the start and sound buttons shown and the sound
 * icon on. It also checks where a MenuItem is placed on its arc for a given degree and radius.
 */
package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.solvavan.crazeguess.comm.MenuItem;
import com.solvavan.crazeguess.util.ScreenUtil;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void launcherShowsTheMainScreen() throws Exception {
		Activity main = device.launch();

		assertTrue(main instanceof MainActivity);
		ImageView play = view(main, "iv_menu_start");
		ImageView sound = view(main, "iv_menu_music");
		assertTrue(play.isShown());
		assertTrue(sound.isShown());
		assertEquals(drawable("btn_sound"), shadowOf(sound.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aMenuItemSitsOnTheArcAtItsDegree() {
		MenuItem item = new MenuItem();
		// With radius 100 at 60 degrees: left is screenW − 100·cos 60 = screenW − 50, and top is
		// screenH − 100·sin 60 ≈ screenH − 86.60.
		item.setDegree(60, 100);
		assertEquals(ScreenUtil.screenW - 50, item.rectf.left, 0.01f);
		assertEquals(ScreenUtil.screenH - 50 * (float) Math.sqrt(3), item.rectf.top, 0.01f);
	}
}
