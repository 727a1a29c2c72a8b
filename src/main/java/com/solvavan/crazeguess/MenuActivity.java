/*
 * Level picker that lays level cells out as pages of a `ViewPager`, five columns wide, with as
 * many rows as fit below a title strip of page-indicator dots. `setProperties` builds every page
 * and its `MenuAdapter` once. `onResume` then turns to the page holding the current game index and
 * refreshes each adapter. A tapped level arrives through `onUpdate`, which opens `GameActivity`
 * only for indexes within the game range and otherwise shows a locked message. Page changes and
 * `update` both repaint the dots through `updateSelViews`.
 */
package com.solvavan.crazeguess;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solvavan.crazeguess.adapter.MenuAdapter;
import com.solvavan.crazeguess.adapter.MenuPagerAdapter;
import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.OnUpdate;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.Utils;
import com.solvavan.crazeguess.view.MyGridView;

import java.util.ArrayList;

public class MenuActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private MenuPagerAdapter adapter;
	private ArrayList<View> views;
	private ViewPager pager;
	private LinearLayout llIndexFrame;
	private GameUtil gameUtil;
	/**
	 * One adapter per page, in page order, kept so `update` can refresh them all after returning
	 * to this screen.
	 */
	private ArrayList<MenuAdapter> adapters;
	
	private int cellCountW = 5;
	/**
	 * Starting row count only; `initViews` replaces it with the number of rows that fit the
	 * screen.
	 */
	private int cellCountH = 6;
	private int pagerCount = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getIdentifier(this, "activity_menu", "layout"));
		
		findViews();
		setProperties();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		update();
	}
	
	private void update() {
		int curIndex = gameUtil.getGameIndex();
		// Game indexes count from 1 here: with 30 cells per page, index 30 gives 29 / 30 = page 0
		// and index 31 gives page 1.
		int page = (curIndex - 1) / (cellCountW * cellCountH);
		updateSelViews(page);
		pager.setCurrentItem(page);
		
		for (MenuAdapter menuAdapter : adapters) {
			menuAdapter.notifyDataSetChanged();
		}
	}
	
	private void setProperties() {
		gameUtil = GameUtil.getInstance(this);
		initViews();
		adapter = new MenuPagerAdapter(this, views);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
	}
	
	private void initViews() {
		views = new ArrayList<View>();
		adapters = new ArrayList<MenuAdapter>();
		
		int left = (int) ScreenUtil.getAdjustHeight(30f);
		int right = (int) ScreenUtil.getAdjustHeight(7f);
		int top = (int) ScreenUtil.getAdjustHeight(30f);
		pager.setPadding(left, top, right, 0);
		float cellHeight = ScreenUtil.getAdjustWidth(165f);
		float titleHeight = ScreenUtil.getAdjustHeight(180f);
		
		// fit the number of rows to the space left below the title
		int direction = 0;
		// Example with `cellHeight` 150: with 1000 px free, 6 rows (900) leave room, so rows grow
		// to 7 (1050) and then drop back to 6. With 800 px free, rows shrink from 6 to 5 (750).
		// When the space is exactly equal, the count stays as it is.
		if (cellCountH * cellHeight > ScreenUtil.screenH - titleHeight) {
			direction = -1;
		} else if (cellCountH * cellHeight < ScreenUtil.screenH - titleHeight) {
			direction = 1;
		}
		if (direction == 1) {
			while (cellCountH * cellHeight < ScreenUtil.screenH - titleHeight) {
				cellCountH ++;
			}
			// The loop stops on the first count that reaches the free height, so one row is taken
			// back to stay under it.
			cellCountH --;
		} else if (direction == -1){
			while (cellCountH * cellHeight > ScreenUtil.screenH - titleHeight) {
				cellCountH --;
			}
		}
		RelativeLayout.LayoutParams paramVp = (RelativeLayout.LayoutParams) pager.getLayoutParams();
		// The pager gets the full height below the title strip, and the strip gets exactly the
		// title height, matching the space the row count was fitted to.
		paramVp.height = (int) (ScreenUtil.screenH - titleHeight);
		pager.setLayoutParams(paramVp);
		RelativeLayout.LayoutParams paramLlFrame = (RelativeLayout.LayoutParams) llIndexFrame.getLayoutParams();
		paramLlFrame.height = (int) titleHeight;
		llIndexFrame.setLayoutParams(paramLlFrame);
		
		// Cells per page are columns times the final row count; e.g. 100 games at 30 per page give
		// ceil(3.33) = 4 pages, and the loop adds one indicator dot per page.
		pagerCount = (int) Math.ceil((double)gameUtil.getGameTotalNumbers() / (cellCountW * cellCountH));
		
		for (int i = 0; i < pagerCount; i ++) {
			views.add(createView(i, cellCountW, cellCountH));
			llIndexFrame.addView(createSelView());
		}
	}
	
	private View createSelView() {
		ImageView iv = new ImageView(this);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageResource(Utils.getIdentifier(this, "pagenav", "drawable"));
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) ScreenUtil.getAdjustWidth(26f), (int) ScreenUtil.getAdjustWidth(26f));
		int margin = (int) ScreenUtil.getAdjustWidth(10f);
		param.setMargins(margin, margin, margin, margin);
		iv.setLayoutParams(param);
		return iv;
	}
	
	private void findViews() {
		pager = (ViewPager) findViewById(Utils.getIdentifier(this, "viewpager", "id"));
		llIndexFrame = (LinearLayout) findViewById(Utils.getIdentifier(this, "ll_vp", "id"));
	}
	
	private View createView(int page, float width, float height) {
		View view = getLayoutInflater().inflate(Utils.getIdentifier(this, "item_menu_view", "layout"), null);
		MyGridView gridview = (MyGridView) view.findViewById(Utils.getIdentifier(this, "gridview", "id"));
		// Page p starts at cell p times the page size; the last page gets only the remainder, e.g.
		// 100 - 90 = 10 cells, and the others are capped at a full page.
		int start = page * (cellCountW * cellCountH);
		int count = gameUtil.getGameTotalNumbers() - start;
		if (count > (cellCountW * cellCountH)) count = cellCountH * cellCountW;
		MenuAdapter adapter = new MenuAdapter(this, this, cellCountW * cellCountH * page, count);
		gridview.setAdapter(adapter);
		adapters.add(adapter);
		return view;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int page) {
		updateSelViews(page);
	}
	
	@Override
	public void onUpdate(int flag, Message msg) {
		if (flag == OnUpdate.ACTIVITY_GAME) {
			int index = msg.what;
			// `msg.what` carries the tapped level index; indexes above `getGameRange()` are
			// treated as not yet unlocked and only show a toast.
			if (index <= gameUtil.getGameRange()) {
				setNotErrExit();
				// The chosen index is stored before `GameActivity` starts.
				gameUtil.setGameIndex(index);
				Intent intent = new Intent(MenuActivity.this, GameActivity.class);
				startActivity(intent);
				overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_right", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_left", "anim"));
			} else {
				Toast.makeText(MenuActivity.this, Utils.getIdentifier(this, "menu_msg_noUnlock", "string"), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void updateSelViews(int sel) {
		int n = llIndexFrame.getChildCount();
		// Only the dot at `sel` gets the `pagenav_click` image; every other dot is reset, so no
		// stale highlight remains after a page change.
		for (int i = 0; i < n; i ++) {
			if (sel == i) {
				((ImageView)llIndexFrame.getChildAt(i)).setImageResource(Utils.getIdentifier(this, "pagenav_click", "drawable"));
			} else {
				((ImageView)llIndexFrame.getChildAt(i)).setImageResource(Utils.getIdentifier(this, "pagenav", "drawable"));
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		setNotErrExit();
		finish();
		overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_left", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_right", "anim"));
	}
}
