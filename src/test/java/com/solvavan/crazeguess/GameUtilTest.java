/*
 * Checks GameUtil on its own against the bundled questions: how they are read, how answer slots
 * borrow board cells, what a tip does, and how range, gold and the current level move on.
 */
package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvavan.crazeguess.comm.Question;
import com.solvavan.crazeguess.util.GameUtil;

import java.util.Arrays;

import org.junit.Test;

public class GameUtilTest extends AppTest {

	@Test
	public void questionsAreReadFromTheXmlByAttributePosition() {
		GameUtil util = game();
		assertEquals(4, util.getGameTotalNumbers());
		Question music = util.getQuestion(3);
		assertEquals(3, music.id);
		assertEquals(1, music.tid);
		assertEquals("Sound", music.qtype);
		assertEquals("BEEP", music.answer);
		assertEquals("music1.wav", music.fileName);
		assertEquals("Green means go, so go on!", util.getQuestion(2).tucao);
		// The board holds 24 letters, and every letter of the answer is among them.
		assertEquals(24, music.board.length);
		for (String letter : music.answer.split("")) {
			assertTrue(Arrays.asList(music.board).contains(letter));
		}
	}

	@Test
	public void slotsTakeBoardLettersInOrderAndGiveThemBack() {
		GameUtil util = game();
		util.setGameIndex(1);
		assertEquals(0, util.getIdleIndex());
		// Level 1 has six slots, 0 to 5, so slot 6 shows nothing.
		assertFalse(util.showGuess(6));

		for (int slot = 0; slot < 6; slot++) {
			util.setGuessIndex(util.getIdleIndex(), 10 + slot);
			util.setFontStatus(10 + slot, true);
		}
		// With board cells 10 to 15 in all six slots there is no free slot, which getIdleIndex
		// gives as -1.
		assertEquals(-1, util.getIdleIndex());
		assertTrue(util.showGuess(2));
		assertFalse(util.showFont(12));

		// Freeing slot 2 shows board cell 12 again and makes 2 the first free slot.
		util.setFontStatus(util.getGuessIndex(2), false);
		util.removeGuess(2);
		assertEquals(2, util.getIdleIndex());
		assertTrue(util.showFont(12));

		// A new level starts with slot 0 free and cell 12 shown again.
		util.setGameIndex(2);
		assertEquals(0, util.getIdleIndex());
		assertTrue(util.showFont(12));
	}

	@Test
	public void aTipDropsWrongLettersAndPlacesTheNextRightOne() {
		GameUtil util = game();
		util.setGameIndex(1);
		Question q = util.getQuestion();
		int wrong = Arrays.asList(q.board).indexOf("A");
		util.setGuessIndex(0, wrong);
		util.setFontStatus(wrong, true);

		// Level 1's answer begins with C and I; the first tip sends the wrong A back to the board
		// and puts C in slot 0.
		util.showTips();
		assertEquals("C", q.board[util.getGuessIndex(0)]);
		assertTrue(util.showFont(wrong));
		util.showTips();
		assertEquals("I", q.board[util.getGuessIndex(1)]);
		assertEquals(2, util.getIdleIndex());
	}

	@Test
	public void onlyTheNewestLevelExtendsTheRangeAndTheLastOneEndsTheGame() {
		GameUtil util = game();
		util.setGameIndex(1);
		assertTrue(util.checkRange());
		util.addRange();
		assertEquals(2, util.getGameRange());
		assertFalse(util.checkRange());
		assertFalse(util.isEnd());

		util.setGameIndex(4);
		assertTrue(util.isEnd());
		util.allComplete();
		// The last level adds 2 gold, from 100 to 102, and moves the range to 5; a second call
		// adds none.
		assertEquals(102, util.getGoldNumbers());
		assertEquals(5, util.getGameRange());
		assertEquals(4, util.getGameIndex());
		util.allComplete();
		assertEquals(102, util.getGoldNumbers());
	}
}
