/*
 * Drives the level menu and game screens through Device as a user would: which levels the menu
 * unlocks, filling slots from the board, the success and completion screens, rewards, and whether
 * progress survives a restart. Gold starts at 100 and four levels are bundled, so a reward shows
 * as 102 and finishing them all as range 5.
 */
package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LevelsTest extends AppTest {

	@Test
	public void menuShowsLevelsByProgressAndOpensUnlockedOnes() throws Exception {
		// Range 2 unlocks levels 1 and 2; level 2 is the newest and not yet solved.
		game().setGameRange(2);
		MenuActivity menu = openMenu();

		LinearLayout dots = view(menu, "ll_vp");
		// All four levels fit on one page, so there is one page dot, shown as selected.
		assertEquals(1, dots.getChildCount());
		assertEquals(drawable("pagenav_click"), imageOf((ImageView) dots.getChildAt(0)));
		assertCell(menu, 0, "1", "btn_menu_unlock", View.VISIBLE);
		assertCell(menu, 1, "2", "btn_menu_unlock", View.INVISIBLE);
		// A locked cell hides its number and shows the lock image.
		assertCell(menu, 2, null, "btn_menu_lock", View.INVISIBLE);

		tap(cellButton(menu, 2));
		assertEquals(string("menu_msg_noUnlock"), ShadowToast.getTextOfLatestToast());
		// Tapping a locked level only toasts; no screen opens.
		assertSame(menu, device.settle());

		tap(cellButton(menu, 1));
		Activity game = device.settle();
		assertTrue(game instanceof GameActivity);
		assertEquals("NO.2", ((TextView) view(game, "tv_game_title")).getText().toString());

		assertSame(menu, device.back());
		assertTrue(device.back() instanceof MainActivity);
	}

	@Test
	public void photoLevelFillsSlotsFromTheBoardAndBlinksAWrongAnswer() throws Exception {
		GameActivity game = openLevel(1);
		assertEquals("Shape", ((TextView) view(game, "tv_tape")).getText().toString());
		assertEquals("100", ((TextView) view(game, "tv_game_gold")).getText().toString());
		// Slots 0 to 5 match the six letters of CIRCLE; the rest are gone.
		assertEquals(View.VISIBLE, slot(game, 5).getVisibility());
		assertEquals(View.GONE, slot(game, 6).getVisibility());

		TextView i = boardLetter(game, "I");
		type(game, "CIR");
		assertEquals("CIR", guess(game));
		assertEquals(View.INVISIBLE, i.getVisibility());

		tap(slot(game, 1));
		assertEquals("CR", guess(game));
		assertEquals(View.VISIBLE, i.getVisibility());
		type(game, "ECLI");
		assertEquals("CERCLI", guess(game));
		// All six slots are full, so a seventh letter is ignored.
		tap(boardLetter(game, "A"));
		assertEquals("CERCLI", guess(game));

		// A full wrong answer turns the slots red within 100 ms and back to white by 2100 ms,
		// without leaving the game.
		pass(100);
		assertEquals(Color.RED, slot(game, 0).getCurrentTextColor());
		pass(2000);
		assertEquals(Color.WHITE, slot(game, 0).getCurrentTextColor());
		assertSame(game, device.settle());
	}

	@Test
	public void solvingTheNewestLevelRewardsItAndNextOpensTheFollowingLevel() throws Exception {
		GameActivity game = openLevel(1);
		type(game, "CIRCLE");

		// Solving the newest level opens the success screen, adds 2 gold and unlocks level 2.
		Activity success = device.settle();
		assertTrue(success instanceof SuccessActivity);
		assertEquals("1/4", text(success, "tv_success_level"));
		assertEquals(ScreenUtil.getAdjustHeight(72f), ((TextView) view(success, "tv_success_title")).getTextSize(), 0.01f);
		assertEquals("1", text(success, "tv_success_index"));
		assertEquals("CIRCLE", text(success, "tv_success_answer"));
		assertEquals(View.GONE, ((View) view(success, "tv_success_tucao")).getVisibility());
		assertEquals(View.VISIBLE, ((View) view(success, "ll_success_frame")).getVisibility());
		assertEquals(102, game().getGoldNumbers());
		assertEquals(2, game().getGameRange());

		tap(view(success, "tv_success_next"));
		// Next brings back the same game screen with level 2 loaded and the slots cleared.
		assertSame(game, device.settle());
		assertEquals("NO.2", text(game, "tv_game_title"));
		assertEquals("", guess(game));
	}

	@Test
	public void anOlderLevelShowsItsTucaoWithoutRewardAndBackLeavesTheGame() throws Exception {
		game().setGameRange(4);
		GameActivity game = openLevel(2);
		type(game, "GREEN");

		Activity success = device.settle();
		// An older level shows its tucao in place of the number and answer, and pays no gold.
		assertEquals("Green means go, so go on!", text(success, "tv_success_tucao"));
		assertEquals(View.GONE, ((View) view(success, "tv_success_index")).getVisibility());
		assertEquals(View.GONE, ((View) view(success, "tv_success_answer")).getVisibility());
		assertEquals(View.INVISIBLE, ((View) view(success, "ll_success_frame")).getVisibility());
		assertEquals(100, game().getGoldNumbers());
		assertEquals(4, game().getGameRange());

		assertTrue(device.back() instanceof MenuActivity);
	}

	@Test
	public void theLastLevelCompletesTheGameAndRewardsItOnce() throws Exception {
		game().setGameRange(4);
		GameActivity game = openLevel(4);
		type(game, "TRIANGLE");

		Activity complete = device.settle();
		assertTrue(complete instanceof CompleteActivity);
		// Solving level 4 ends the game on the completion screen instead of the success screen.
		assertEquals("4", text(complete, "tv_com_flower"));
		assertEquals((int) ScreenUtil.getAdjustWidth(72), ((TextView) view(complete, "tv_com_txt")).getTextSize(), 0.01f);
		assertEquals("Three sides, three corners, one answer.", text(complete, "tv_complete_tucao"));
		assertEquals(102, game().getGoldNumbers());
		assertEquals(5, game().getGameRange());

		tap(view(complete, "tv_com_home"));
		MenuActivity menu = (MenuActivity) device.settle();
		// Home returns to the menu, where level 4 now shows its flower.
		assertCell(menu, 3, "4", "btn_menu_unlock", View.VISIBLE);

		tap(cellButton(menu, 3));
		type(device.settle(), "TRIANGLE");
		assertTrue(device.settle() instanceof CompleteActivity);
		// Replaying the last level completes again, but the reward is not paid twice.
		assertEquals(102, game().getGoldNumbers());
		assertTrue(device.back() instanceof MenuActivity);
	}

	@Test
	public void progressIsKeptAcrossARestart() throws Exception {
		type(openLevel(1), "CIRCLE");
		tap(view(device.settle(), "tv_success_next"));

		// restartProcess drops the in-memory singletons and a fresh Device starts with no screens,
		// so only what the app saved can give these values.
		restartProcess();
		device = new Device();
		MenuActivity menu = openMenu();
		assertEquals(2, game().getGameIndex());
		assertEquals(2, game().getGameRange());
		assertEquals(102, game().getGoldNumbers());
		assertCell(menu, 1, "2", "btn_menu_unlock", View.INVISIBLE);
	}

	private static void assertCell(Activity menu, int index, String number, String image, int flower) {
		View cell = menuCell(menu, index);
		TextView tv = cell.findViewById(Utils.getIdentifier(menu, "tv_menu_lock", "id"));
		// A null number means a locked cell, whose number is gone.
		assertEquals(number == null ? View.GONE : View.VISIBLE, tv.getVisibility());
		if (number != null) {
			assertEquals(number, tv.getText().toString());
		}
		assertEquals(drawable(image), imageOf(cellButton(menu, index)));
		assertEquals(flower, cell.findViewById(Utils.getIdentifier(menu, "iv_menu_flower", "id")).getVisibility());
	}

	private static ImageView cellButton(Activity menu, int index) {
		return menuCell(menu, index).findViewById(Utils.getIdentifier(menu, "iv_menu_lock", "id"));
	}

	private static int imageOf(ImageView view) {
		// The resource id the drawable was made from, so images are compared by resource.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static String text(Activity activity, String id) {
		return ((TextView) view(activity, id)).getText().toString();
	}
}
