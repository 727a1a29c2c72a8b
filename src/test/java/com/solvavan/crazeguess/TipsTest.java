/*
 * Tests the tips dialog on level 1, starting from 100 gold. Each tip costs 25 and fixes the next
 * answer letter from the start. A tip that completes the answer advances the game to level 2,
 * closing the dialog spends nothing, and with too little gold a toast and the app store dialog
 * appear instead.
 */
package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solvavan.crazeguess.view.AppstoreDialog;
import com.solvavan.crazeguess.view.TipsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TipsTest extends AppTest {

	@Test
	public void eachTipSpendsGoldAndFixesOneMoreLetterFromTheStart() throws Exception {
		GameActivity game = openLevel(1);
		// A wrong first letter, which the first tip replaces with C; A then shows again on the
		// board.
		type(game, "A");

		Dialog tips = openTips(game);
		// The message names the cost, 25.
		assertEquals(String.format(string("tips_msg"), 25), ((TextView) view(tips, "tv_tips_msg")).getText().toString());
		tap(view(tips, "tv_tips_button"));
		assertFalse(tips.isShowing());
		// 100 − 25 = 75, shown in the gold counter as well.
		assertEquals(75, game().getGoldNumbers());
		assertEquals("75", ((TextView) view(game, "tv_game_gold")).getText().toString());
		assertEquals("C", guess(game));
		assertEquals(View.VISIBLE, boardLetter(game, "A").getVisibility());

		tap(view(openTips(game), "tv_tips_button"));
		assertEquals(50, game().getGoldNumbers());
		assertEquals("CI", guess(game));
		// A slot fixed by a tip does not clear when tapped.
		tap(slot(game, 1));
		assertEquals("CI", guess(game));
	}

	@Test
	public void aTipThatCompletesTheAnswerSolvesTheLevel() throws Exception {
		game().setGoldNumbers(50);
		GameActivity game = openLevel(1);
		// Six tips fill the whole level-1 answer.
		for (int i = 0; i < 6; i++) {
			tap(view(openTips(game), "tv_tips_button"));
		}
		assertTrue(device.settle() instanceof SuccessActivity);
		assertEquals(2, game().getGameRange());
	}

	@Test
	public void closeShutsTheTipsWithoutSpending() throws Exception {
		GameActivity game = openLevel(1);
		Dialog tips = openTips(game);
		tap(view(tips, "iv_tips_close"));
		assertFalse(tips.isShowing());
		assertEquals(100, game().getGoldNumbers());
		assertEquals("", guess(game));
	}

	@Test
	public void withTooLittleGoldTheAppListOpensInstead() throws Exception {
		// After the app list opens, gold stands at 20, which is 100 more than this −80.
		game().setGoldNumbers(-80);
		GameActivity game = openLevel(1);
		tap(view(game, "iv_game_tips"));

		assertTrue(ShadowToast.showedToast(string("msg_noglod")));
		assertTrue(ShadowDialog.getLatestDialog() instanceof AppstoreDialog);
		// The game screen stays in front.
		assertSame(game, device.settle());
		assertEquals(20, game().getGoldNumbers());
	}

	private static Dialog openTips(GameActivity game) {
		return openDialog(game, "iv_game_tips", TipsDialog.class);
	}
}
