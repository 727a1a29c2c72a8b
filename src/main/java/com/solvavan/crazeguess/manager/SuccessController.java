/*
 * Supplies the success screen's strings and actions from the shared GameUtil instance.
 */
package com.solvavan.crazeguess.manager;

import android.content.Context;

import com.solvavan.crazeguess.util.GameUtil;

public class SuccessController {
	private GameUtil gameUtil;
	
	public SuccessController(Context applicationContext){
		gameUtil = GameUtil.getInstance(applicationContext);
	}
	
	public String getSuccessTitle(){
		return gameUtil.getGameIndex() + "/" + gameUtil.getGameTotalNumbers();
	}

	public String getGameIndex(){
		return String.valueOf(gameUtil.getGameIndex());
	}
	
	public String getGameAnswer(){
		return gameUtil.getGameResult();
	}
	
	/**
	 * Gold is shown after an "x" and five spaces, e.g. "x     20".
	 */
	public String getSuccessGold(){
		return "x     " + gameUtil.getSuccessGold();
	}
	
	public void next(){
		gameUtil.next();
	}
	
	/**
	 * Each call that sees true calls addRange and addGold again, so repeated calls award again.
	 */
	public boolean checkRange(){
		boolean isMax = gameUtil.checkRange();
		if(isMax){
			gameUtil.addRange();
			gameUtil.addGold();
		}
		
		return isMax;
	}
	
	public String getTucao(){
		return gameUtil.getTucao();
	}
}
