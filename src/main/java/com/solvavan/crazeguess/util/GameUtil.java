/*
 * Holds the state of the guessing game as an app-wide singleton: current level, highest unlocked
 * level, gold balance and the per-level letter board. On creation it loads saved progress from
 * SharePUtil and reads reward amounts from manifest metadata. It then parses every question
 * element of the "question" XML resource into questionList, whose size becomes the level count.
 * Levels are 1-based, so level n maps to entry n-1. guessList holds, per answer slot, a board
 * position, -1 for empty or -2 for unused, and fontList marks which of the 24 board positions are
 * placed.
 */
package com.solvavan.crazeguess.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.solvavan.crazeguess.comm.Question;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class GameUtil {
	private static GameUtil gameUtil;
	private int gameIndex;
	private int gameRange;
	private long goldNumber = 0;
	private int[] guessList;
	private int[] fontList;
	private int gameTotalNumber = 50;
	private SharePUtil sp;
	private int successGold = 2;
	private int tipsGold = 25;
	private int appGold = 50;
	private Context context;
	private int tipsCount = 0;
	private ArrayList<Question> questionList;

	public static GameUtil getInstance(Context context)
	{
		if(gameUtil == null)
		{
			// The application context is kept so the singleton does not hold on to an activity.
			gameUtil = new GameUtil(context.getApplicationContext());
		}
		return gameUtil;
	}
	/**
	 * The defaults set here are overwritten in init by saved values and manifest metadata.
	 */
	private GameUtil(Context context)
	{
		this.context = context;
		this.fontList = new int[24];
		this.guessList = new int[8];
		this.gameIndex = 1;
		this.gameRange = 1;
		this.goldNumber = 0;
		this.gameTotalNumber = 50;
		this.successGold = 2;
		this.tipsGold = 25;
		this.appGold = 50;
		sp = SharePUtil.getInstance(context);
		init();
	}
	
	public long getGoldNumbers()
	{
		return goldNumber;
	}
	
	/**
	 * The argument is added to the balance, so a negative step spends gold; every change is
	 * persisted at once.
	 */
	public void setGoldNumbers(int step)
	{
		goldNumber += step;
		sp.saveGoldNumber(goldNumber);
	}
	
	public int getGameIndex()
	{
		return gameIndex;
	}
	
	public void addTips()
	{
		tipsCount ++;
	}
	
	public int getTipsCount()
	{
		return tipsCount;
	}
	
	public void clearTipsCount()
	{
		tipsCount = 0;
	}

	/**
	 * Switching level resets the answer slots, board marks and hint counter for the new question;
	 * clearClick reads that question, so index must lie between 1 and the question count.
	 */
	public void setGameIndex(int index)
	{
		gameIndex = index;
		sp.setGameIndex(gameIndex);
		clearClick();
		checkRight();
		clearTipsCount();
	}
	
	public int getGameRange()
	{
		return gameRange;
	}
	
	public void setGameRange(int newRange)
	{
		gameRange = newRange;
		sp.setGameRange(gameRange);
	}
	
	public void addAppGold()
	{
		setGoldNumbers(appGold);
	}
	public int getGameTotalNumbers() {
		return gameTotalNumber;
	}
	
	private void init()
	{
		gameIndex = sp.getGameIndex();
		gameRange = sp.getGameRange();
		goldNumber = sp.getGoldNumber();
		appGold = Utils.getMetaIntValue(context, "APP_GOLD");
		successGold = Utils.getMetaIntValue(context, "SUCCESS_GOLD");
		tipsGold = Utils.getMetaIntValue(context, "TIPS_GOLD");
		this.questionList = new ArrayList<Question>();
		xmlParams();
		gameTotalNumber = questionList.size();
		// Called last because clearClick needs questionList filled to know the answer length.
		setGameIndex(gameIndex);
	}
	
	public String getGameResult()
	{
		Question question = getQuestion(gameIndex);
		return question.answer;
	}
	
	public int getSuccessGold()
	{
		return successGold;
	}

	public Question getQuestion(int index)
	{
		return questionList.get(index-1);
	}
	
	public Question getQuestion()
	{
		return questionList.get(gameIndex-1);
	}
	
	
	private void xmlParams()
	{
		try {
			XmlResourceParser xrp = context.getResources().getXml(Utils.getIdentifier(context, "question", "xml"));
			while(xrp.getEventType() != XmlResourceParser.END_DOCUMENT)
			{
				if(xrp.getEventType() == XmlResourceParser.START_TAG && xrp.getName().equals("question"))
				{
					Question q = new Question();
					// Attributes are read by position, so the XML must list them in the order id,
					// tid, qtype, board, answer, fileName, tucao; a missing integer falls back to
					// 0.
					q.id = xrp.getAttributeIntValue(0, 0);
					q.tid = xrp.getAttributeIntValue(1, 0);
					q.qtype = xrp.getAttributeValue(2);
					q.setBoard(xrp.getAttributeValue(3));
					q.answer = xrp.getAttributeValue(4);
					q.fileName = xrp.getAttributeValue(5);
					q.tucao = xrp.getAttributeValue(6);
					questionList.add(q);
				}
				xrp.next();
			}
			// A parse or IO failure stops parsing silently and keeps the questions read so far.
			xrp.close();
		} catch (XmlPullParserException | IOException e) {
			
		}
	}
	
	public boolean isClick(int index)
	{
		return  fontList[index] != 0;
	}
	
	public void clearClick()
	{
		Question question = getQuestion();
		int needLength = question.answer.length();
		// Example: with an answer of length 4, slots 0 to 3 become -1 (empty) and slots 4 to 7
		// become -2 (unused), so getIdleIndex never offers an unused slot.
		for(int i=0; i<guessList.length;i++)
		{
			if(i >= needLength)
			{
				guessList[i] = -2 ;
				continue;
			}
			guessList[i] = -1;
		}
		for(int i=0; i<fontList.length; i++)
		{
			fontList[i] = 0;
		}
	}
	
	public boolean showGuess(int index)
	{
		return guessList[index] >= 0 ;
	}
	
	public boolean showFont(int index)
	{
		return fontList[index] == 0 ;
	}
	
	public int getGuessIndex(int index)
	{
		return guessList[index];
	}
	
	public void removeGuess(int index)
	{
		guessList[index] = -1;
	}
	
	public void setFontStatus(int index, boolean status)
	{
		if(status)
		{
			fontList[index] = 1;
		}else{
			fontList[index] = 0;
		}
	}
	
	public int getIdleIndex()
	{
		int index = 0 ;
		// Returns the first empty slot, e.g. guessList {3, -1, -1, -2, ...} gives 1; -1 means
		// every needed slot is filled.
		for(int i : guessList)
		{
			if(i == -1)
			{
				return index;
			}
			index ++ ;
		}
		return -1;
	}

	public void setGuessIndex(int idle, int index) {
		guessList[idle] = index;
	}
	
	public void checkRight(){
	}
	
	public int getTipsGold()
	{
		return tipsGold;
	}
	
	public void useItem()
	{
		setGoldNumbers(-tipsGold);
	}
	
	/**
	 * Example: answer "ABC" with guessList {5, 2, -1, -2, ...}, where board[5] is "A" and board[2]
	 * is "X". The first pass clears slot 1 and frees position 2. The second pass then gives slot 1
	 * the first unplaced board position holding "B" and returns, so one call reveals at most one
	 * character.
	 */
	public void showTips()
	{
		Question question = getQuestion();
		int len = guessList.length;
		//取出所有填错的字
		for(int i=0; i<len; i++)
		{
			if(guessList[i] >= 0)
			{
				if(!question.board[guessList[i]].equals(question.answer.substring(i, i+1)))
				{
					fontList[guessList[i]] = 0;
					guessList[i] = -1;
				}
			}
		}
		//在第一个空位填入一个正确的字
		for(int i=0; i<len; i++)
		{
			if(guessList[i] == -1)
			{
				String sr = question.answer.substring(i, i+1);
				int length = question.board.length;
				for(int j=0; j<length; j++)
				{
					if(question.board[j].equals(sr))
					{
						// A position already marked 1 is skipped, so the same tile is not used
						// twice when the answer repeats a character.
						if(fontList[j] != 1)
						{
							guessList[i] = j;
							fontList[j] = 1;
							return;
						}
					}
				}
			}else{
				continue;
			}
		}

	}
	
	/**
	 * True on the last level as well, since gameIndex runs from 1 to gameTotalNumber.
	 */
	public boolean isEnd()
	{
		if(gameIndex >= gameTotalNumber)
		{
			return true;
		}
		return false;
	}
	
	public void next()
	{
		setGameIndex(gameIndex + 1);
	}
	
	public void resetData()
	{
		setGameIndex(1);
	}
	
	public void addGold()
	{
		setGoldNumbers(successGold);
	}
	
	public String getMusicFile()
	{
		Question question = getQuestion();
		return question.fileName;
	}
	
	public boolean checkRange()
	{
		if(gameIndex >= gameRange)
		{
			return true;
		}
		return false;
	}

	public void addRange() 
	{
		setGameRange(gameRange + 1);
	}
	
	/**
	 * Marks the whole game finished by setting the range one past the last level; the success gold
	 * is granted only while the range has not yet reached that value, so repeat calls add no gold.
	 */
	public void allComplete()
	{
		if(gameRange != gameTotalNumber + 1)
		{
			addGold();
		}
		gameIndex = gameTotalNumber ;
		gameRange = gameTotalNumber + 1;
		setGameIndex(gameIndex);
		setGameRange(gameRange);
	}

    public String getTucao() {
	    Question question = getQuestion();
	    return question.tucao;
    }
	
}
