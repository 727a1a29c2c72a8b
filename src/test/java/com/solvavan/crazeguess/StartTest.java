package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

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
}
