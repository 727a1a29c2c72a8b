package com.solvavan.crazeguess;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvavan.crazeguess.manager.AppStoreManager;
import com.solvavan.crazeguess.util.FileUtils;
import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.MusicUtil;
import com.solvavan.crazeguess.util.SharePUtil;
import com.solvavan.crazeguess.util.StoreUtil;
import com.solvavan.crazeguess.util.Utils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each test starts as a new process of the app would: Robolectric creates GuessApplication from
 * the manifest, and the app's singletons from an earlier test in this JVM are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** How long the device says that every clip lasts. */
	static final int CLIP_MS = 1000;

	protected Device device = new Device();

	@Before
	public void newProcess() throws Exception {
		// The device's part: a MediaPlayer under Robolectric plays only what it is told that a
		// data source holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
		restartProcess();
		// Unless the run's setting or a test serves the promoted-app list, it is fetched from a
		// local address with nothing behind it.
		System.setProperty("umeng.HTTP", System.getProperty("umeng.HTTP", "http://localhost:1/"));
		FileUtils.photoFile = null;
		FileUtils.AppFile = null;
		FileUtils.tempFile = null;
		FileUtils.createFile(app());
		AppStoreManager.packageList = null;
	}

	/** Drops what a process keeps in memory; what the app saved stays. */
	static void restartProcess() throws Exception {
		MusicUtil.musicUtil = null;
		SharePUtil.share = null;
		for (Class<?> c : new Class<?>[] { GameUtil.class, StoreUtil.class }) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}

	/** From the launcher, the main screen's play button. */
	MenuActivity openMenu() throws Exception {
		tap(view(device.launch(), "iv_menu_start"));
		return (MenuActivity) device.settle();
	}

	/** The level's cell in the menu; the level must be unlocked. */
	GameActivity openLevel(int level) throws Exception {
		tap(menuCell(openMenu(), level - 1).findViewById(Utils.getIdentifier(app(), "iv_menu_lock", "id")));
		return (GameActivity) device.settle();
	}

	static View menuCell(Activity menu, int index) {
		return ((ViewGroup) view(menu, "gridview")).getChildAt(index);
	}

	static GuessApplication app() {
		return (GuessApplication) RuntimeEnvironment.getApplication();
	}

	static GameUtil game() {
		return GameUtil.getInstance(app());
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T view(Activity activity, String id) {
		return (T) activity.findViewById(Utils.getIdentifier(activity, id, "id"));
	}

	/** Taps the button and returns the dialog that it shows. */
	static Dialog openDialog(Activity activity, String button, Class<? extends Dialog> type) {
		tap(view(activity, button));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(type.isInstance(dialog));
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T view(Dialog dialog, String id) {
		return (T) dialog.findViewById(Utils.getIdentifier(app(), id, "id"));
	}

	static String string(String name) {
		return app().getString(Utils.getIdentifier(app(), name, "string"));
	}

	static int drawable(String name) {
		return Utils.getIdentifier(app(), name, "drawable");
	}

	/** Taps the board letters of the word, each in the first board cell that shows it. */
	static void type(Activity game, String word) {
		for (char c : word.toCharArray()) {
			tap(boardLetter(game, String.valueOf(c)));
		}
	}

	static TextView boardLetter(Activity game, String letter) {
		for (String line : new String[] { "ll_line1", "ll_line2", "ll_line3" }) {
			ViewGroup row = view(game, line);
			for (int i = 0; i < row.getChildCount(); i++) {
				TextView cell = (TextView) row.getChildAt(i);
				if (cell.getVisibility() == View.VISIBLE && cell.getText().toString().equals(letter)) {
					return cell;
				}
			}
		}
		throw new AssertionError("no free board letter " + letter);
	}

	static TextView slot(Activity game, int index) {
		return (TextView) ((ViewGroup) view(game, "ll_input_frame")).getChildAt(index);
	}

	static String guess(Activity game) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			text.append(slot(game, i).getText());
		}
		return text.toString();
	}

	static void tap(View view) {
		view.performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pass(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
