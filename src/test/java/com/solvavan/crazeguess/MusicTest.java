/*
 * Robolectric tests that background music carries across the app's screens, that the sound switch
 * persists, and that the music level plays its own clip. Every MediaPlayer created during a test
 * is appended to a shared list in creation order, so tests pick players by index: 0 is the first
 * created, the background music. The record player's needle animation runs off the test thread, so
 * waitFor polls, and field reads the view's private needle matrices through reflection as copies.
 */
package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.view.GameImageView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MusicTest extends AppTest {
	/**
	 * A list that tolerates additions while the test thread reads it, since the clip player may be
	 * created while waitFor is polling.
	 */
	private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

	@Before
	public void watchPlayers() {
		// Runs before each test, so every player created during that test is recorded.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@Test
	public void backgroundMusicPlaysAcrossTheAppsScreensAndPausesWhenItLeaves() throws Exception {
		Activity main = device.launch();
		MediaPlayer background = players.get(0);
		assertTrue(background.isPlaying());

		tap(view(main, "iv_menu_start"));
		device.settle();
		assertTrue(background.isPlaying());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(background).getState());

		// Leaving for the home screen pauses the music, and coming back resumes it.
		device.home();
		assertFalse(background.isPlaying());
		device.returnToApp();
		assertTrue(background.isPlaying());
		device.back();
		assertTrue(background.isPlaying());
	}

	@Test
	public void soundButtonSwitchesTheMusicAndTheChoiceIsKept() throws Exception {
		Activity main = device.launch();
		ImageView sound = view(main, "iv_menu_music");
		tap(sound);
		assertEquals(drawable("btn_nosound"), shadowOf(sound.getDrawable()).getCreatedFromResId());
		assertFalse(players.get(0).isPlaying());

		// The list outlives the restart, so the new process's background player is index 1. It
		// stays silent because the sound-off choice was kept.
		restartProcess();
		device = new Device();
		main = device.launch();
		sound = view(main, "iv_menu_music");
		assertEquals(drawable("btn_nosound"), shadowOf(sound.getDrawable()).getCreatedFromResId());
		assertFalse(players.get(1).isPlaying());

		tap(sound);
		assertEquals(drawable("btn_sound"), shadowOf(sound.getDrawable()).getCreatedFromResId());
		assertTrue(players.get(1).isPlaying());
	}

	@Test
	public void musicLevelPlaysItsClipWhenTheNeedleIsInAndSwingsItBackAtTheEnd() throws Exception {
		// Unlocks up to level 3, the level with the record player.
		game().setGameRange(3);
		GameActivity game = openLevel(3);
		MediaPlayer background = players.get(0);
		assertFalse(background.isPlaying());

		GameImageView record = view(game, "v_photo");
		// The middle of the record player's play button.
		float x = ScreenUtil.getAdjustHeight(176 + 72);
		// Both axes are scaled by the height factor: 176 + 72 = 248 across and 161 + 72 = 233
		// down.
		float y = ScreenUtil.getAdjustHeight(161 + 72);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same time and point make a single tap.
		record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

		// The clip is the second player created, after the background one.
		waitFor(() -> players.size() == 2 && players.get(1).isPlaying());
		assertFalse(background.isPlaying());
		// While the clip plays, the needle matrix has moved away from its saved copy.
		assertNotEquals(field(record, "matrixMusicNeedleCopy"), field(record, "matrixMusicNeedle"));

		// Once the clip's length has passed, its player has reached END.
		pass(CLIP_MS);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
		// At the end the needle swings back, so the two matrices match again.
		waitFor(() -> field(record, "matrixMusicNeedleCopy").equals(field(record, "matrixMusicNeedle")));

		device.back();
		assertTrue(background.isPlaying());
	}

	/** The record player's animation runs on its own thread. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Fails if the condition does not hold within 5 seconds.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
	}

	private static Matrix field(GameImageView view, String name) {
		try {
			Field f = GameImageView.class.getDeclaredField(name);
			f.setAccessible(true);
			// Returns a new copy, so later changes by the animation thread cannot alter a value
			// already taken for comparison.
			return new Matrix((Matrix) f.get(view));
		} catch (ReflectiveOperationException e) {
			// A renamed or missing field fails the test rather than being skipped.
			throw new AssertionError(e);
		}
	}
}
