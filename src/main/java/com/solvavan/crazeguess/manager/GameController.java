/*
 * Gives the game screen read and write access to the current puzzle, whose state all lives in the
 * GameUtil instance taken from the context. Nearly every method forwards straight to GameUtil.
 * getGameIndex and getGold add formatting, canUseItem compares gold with the tip cost, and useItem
 * runs a fixed sequence of GameUtil calls.
 */
package com.solvavan.crazeguess.manager;

import android.content.Context;

import com.solvavan.crazeguess.comm.Question;
import com.solvavan.crazeguess.util.GameUtil;

public class GameController {
	private GameUtil gameUtil;
	
	public GameController(Context context) {
		gameUtil = GameUtil.getInstance(context);
		
		init();
	}

	private void init(){
	}
	
	/**
	 * Prefixes the index, so index 3 becomes "NO.3".
	 */
	public String getGameIndex(){
		StringBuilder index = new StringBuilder();
		index.append("NO.");
		index.append(gameUtil.getGameIndex());
		return index.toString();
	}
	
	public String getGold(){
		StringBuilder gold = new StringBuilder();
		gold.append(gameUtil.getGoldNumbers());
		return gold.toString();
	}
	
	public String getTypeName(){
		Question q = gameUtil.getQuestion();
		return q.qtype;
	}
	
	public Question getQuestion(){
		return gameUtil.getQuestion();
	}
	
	public boolean showGuess(int index){
		return gameUtil.showGuess(index);
	}
	
	public boolean showFont(int index){
		return gameUtil.showFont(index);
	}
	
	public int getGuessIndex(int index){
		return gameUtil.getGuessIndex(index);
	}
	
	public void removeGuess(int index){
		gameUtil.removeGuess(index);
	}
	
	public void setFontStatus(int index, boolean isClick){
		gameUtil.setFontStatus(index, isClick);
	}
	
	public int getIdleIndex(){
		return gameUtil.getIdleIndex();
	}
	
	public void setGuessIndex(int idleIndex, int fontIndex){
		gameUtil.setGuessIndex(idleIndex, fontIndex);
	}
	
	public void checkRight(){
		gameUtil.checkRight();
	}
	
	/**
	 * True when gold is at least the tip cost, e.g. 30 gold against a cost of 30 passes.
	 */
	public boolean canUseItem(){
		return (gameUtil.getGoldNumbers() >= gameUtil.getTipsGold());
	}
	
	public int getTipsGold(){
		return gameUtil.getTipsGold();
	}
	
	/**
	 * useItem does not check canUseItem itself. After clearClick, addTips raises the count, and
	 * showTips then runs once per counted tip, so the third tip leads to three showTips calls.
	 */
	public void useItem(){
		gameUtil.clearClick();
		gameUtil.useItem();
		gameUtil.addTips();
		int count = gameUtil.getTipsCount();
		for(int i = 0; i < count; i++){
			gameUtil.showTips();
		}
	}
	
	public boolean isEnd(){
		return gameUtil.isEnd();
	}
	
	public String getMusicFile(){
		return gameUtil.getMusicFile();
	}
	
	public int getTipsCount(){
		return gameUtil.getTipsCount();
	}
}
