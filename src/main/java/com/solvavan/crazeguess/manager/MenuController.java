/*
 * Handles the main menu's touch input and drawing. onTouch records which button, music or start, a
 * touch began on in curRect. Leaving that button's rectangle cancels the press, and lifting inside
 * it toggles music or starts the game. The host is told about each change through OnUpdate
 * callbacks, some of them delayed. Five MenuItems are laid out at construction from the screen
 * width and the game index. draw paints them along with outlines of the two icon rectangles.
 */
package com.solvavan.crazeguess.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.solvavan.crazeguess.comm.MenuItem;
import com.solvavan.crazeguess.comm.RectPosition;
import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.MusicUtil;
import com.solvavan.crazeguess.util.OnUpdate;
import com.solvavan.crazeguess.util.ScreenUtil;

public class MenuController {
	private MenuItem[] menuItems;
	public boolean isMusicOpen;
	public boolean isPressStart;
	public RectPosition musicIconRect;
	public RectPosition musicRect;
	public RectPosition startIconRect;
	public RectPosition startRect;
	private MusicUtil music;

	/**
	 * Holds IDLE, START or MUSIC as set by onTouch, and ties the DOWN, MOVE and UP events of one
	 * gesture together.
	 */
	private int curRect = IDLE;
	private OnUpdate update;

	private GameUtil gameUtil;
	
	public static final int IDLE = 0;
	public static final int START = 1;
	public static final int MUSIC = 2;
	public static final int MENU = 3;

	public MenuController(Context context, OnUpdate update, MusicUtil music) {
		this.update = update;
		this.music = music;
		gameUtil = GameUtil.getInstance(context);
		init();
	}

	private void init() {
		menuItems = new MenuItem[] { new MenuItem(), new MenuItem(), new MenuItem(), new MenuItem(), new MenuItem() };
		isMusicOpen = music.isOpen();
		
		// Fixed pixel coordinates. musicRect pads the music icon by 20 on every side, e.g. 690
		// becomes 670 and 100 becomes 120, while startRect ends at 1208, above the start icon's
		// bottom of 1280.
		musicIconRect = new RectPosition("musicIcon", 690f, 30f, 760f, 100f);
		musicRect = new RectPosition("musicRect", 670f, 10f, 780f, 120f);
		startIconRect = new RectPosition("startIcon", 480f, 968f, 720f, 1280f);
		startRect = new RectPosition("startRect", 480f, 968f, 720f, 1208f);

		resetMenu();
	}

	private void resetMenu() {
		for (int i = 0; i < menuItems.length; i++) {
			// Items get angles 0, 10, 20, 30 and 40 with a radius of five quarters of the screen
			// width, e.g. 900 on a 720-wide screen.
			menuItems[i].setDegree(i * 10, ScreenUtil.screenW * 5 / 4);
			menuItems[i].setIndex(gameUtil.getGameIndex()-2, gameUtil);
		}
	}

	public boolean onTouch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			if(musicRect.rectf.contains(x, y)){
				curRect = MUSIC;
			}else if(startRect.rectf.contains(x, y)){
				curRect = START;
				isPressStart = true;
				// Pressing start asks for a redraw to show the pressed state, then sends BUTTON.
				update.onUpdate(OnUpdate.UPDATE, null);
				
				update.onUpdate(OnUpdate.BUTTON, null);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(curRect == START){
				if(!startRect.rectf.contains(x, y)){
					curRect = IDLE;
					isPressStart = false;
					update.onUpdate(OnUpdate.UPDATE, null);
				}
			}else if(curRect == MUSIC){
				if(!musicRect.rectf.contains(x, y)){
					curRect = IDLE;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// An action fires only if the gesture began on the same button and ends inside it. The
			// music signal follows after 200 ms and the game activity after 500 ms.
			if(curRect == MUSIC && musicRect.rectf.contains(x, y)){
				isMusicOpen = !isMusicOpen;
				music.setMusicStatus(isMusicOpen);
				
				update.onUpdate(OnUpdate.UPDATE, null);
				update.onUpdate(OnUpdate.MUSIC, null, 200L);
			}else if(startRect.rectf.contains(x, y) && curRect == START){
				isPressStart = false;
				update.onUpdate(OnUpdate.UPDATE, null);
				update.onUpdate(OnUpdate.BUTTON, null);
				update.onUpdate(OnUpdate.ACTIVITY_GAME, null, 500L);
			}
			
			// Resets after every release, whether or not an action fired.
			curRect = IDLE;
			break;
		default:
			break;
		}
		// Consuming every event keeps MOVE and UP events arriving for the gesture.
		return true;
	}

	public void onClick() {

	}

	public void update() {

	}

	public void draw(Canvas canvas) {
		if (menuItems != null) {
			for (MenuItem mi : menuItems) {
				mi.draw(canvas);
			}
		}
		
		// Needs PaintManager.initPaint to have run first, since TEST is null until then.
		canvas.drawRect(musicIconRect.rectf, PaintManager.TEST);
		canvas.drawRect(startIconRect.rectf, PaintManager.TEST);
	}
}
