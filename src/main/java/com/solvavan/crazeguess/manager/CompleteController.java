/*
 * Forwards the completion screen's reset, completion and text requests to the shared GameUtil
 * instance. getTitle puts the total over itself, so a total of 50 reads "50/50".
 */
package com.solvavan.crazeguess.manager;

import android.content.Context;

import com.solvavan.crazeguess.util.GameUtil;

public class CompleteController {
	private GameUtil gameUtil;
	
	public CompleteController(Context applicationContext){
		gameUtil = GameUtil.getInstance(applicationContext);
	}
	
	public String getTitle(){
		return gameUtil.getGameTotalNumbers() + "/" + gameUtil.getGameTotalNumbers();
	}
	
	public String getTotalNumber(){
		return String.valueOf(gameUtil.getGameTotalNumbers());
	}
	
	public void resetData(){
		gameUtil.resetData();
	}
	
	public void complete(){
		gameUtil.allComplete();
	}
	
	public String getTucao(){
		return gameUtil.getTucao();
	}
}
