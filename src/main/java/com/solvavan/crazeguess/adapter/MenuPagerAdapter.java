/*
 * Feeds a ViewPager from a list of views built beforehand: a page's view is added to the container
 * when the pager asks for it and removed when the pager drops it.
 */
package com.solvavan.crazeguess.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One page for each view of the level menu.
 */
public class MenuPagerAdapter extends PagerAdapter {
	private ArrayList<View> views;

	public MenuPagerAdapter(Context context, ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view itself is the page key, which isViewFromObject matches by identity.
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
