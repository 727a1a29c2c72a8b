/*
 * Supplies one page of level buttons: count cells whose level numbers run from start+1 to
 * start+count. Each cell is drawn as locked, newest unlocked, or unlocked with a flower by
 * comparing its level number with GameUtil.getGameRange. Cell sizes are scaled through
 * ScreenUtil.getAdjustWidth only when a view is first inflated, and a Holder in the view's tag
 * keeps them for reuse. A tap sends the level number to the OnUpdate callback with code
 * ACTIVITY_GAME.
 */
package com.solvavan.crazeguess.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.OnUpdate;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.Utils;

public class MenuAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private GameUtil gameUtil;
	private Typeface tf;
	private OnUpdate update;
	private Context context;
	/**
	 * start is how many levels come before this page; count is how many cells the page shows.
	 */
	private int start = 0;
	private int count = 0;

	public MenuAdapter(Context context, OnUpdate update, int from, int num) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The asset font is loaded once per adapter and set on every cell's number text.
		tf = Typeface.createFromAsset(context.getAssets(), "FZCCHJW.TTF");
		gameUtil = GameUtil.getInstance(context);
		this.start = from;
		this.count = num;
		this.update = update;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		Holder holder;
		// Position 0 maps to level start+1, so with start 20 the first cell is level 21.
		int index = position + (start+1);
		if (v == null) {
			v = inflater.inflate(Utils.getIdentifier(context,"item_menu", "layout"), null);
			holder = new Holder();
			holder.tv = (TextView) v.findViewById(Utils.getIdentifier(context,"tv_menu_lock", "id"));
			holder.iv = (ImageView) v.findViewById(Utils.getIdentifier(context,"iv_menu_lock", "id"));
			holder.flower = (ImageView) v.findViewById(Utils.getIdentifier(context,"iv_menu_flower", "id"));
			holder.frame = (RelativeLayout) v.findViewById(Utils.getIdentifier(context,"rl_menu_frame", "id"));

			holder.tv.setTypeface(tf);

			// Sizing happens only here, on inflation; recycled views keep the sizes they were
			// given the first time.
			RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) holder.frame.getLayoutParams();
			frameParams.width = (int) ScreenUtil.getAdjustWidth(155);
			frameParams.height = (int) ScreenUtil.getAdjustWidth(165);
			holder.frame.setLayoutParams(frameParams);

			RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
			ivParams.width = (int) ScreenUtil.getAdjustWidth(139);
			ivParams.height = (int) ScreenUtil.getAdjustWidth(143);
			int margin = (int) ScreenUtil.getAdjustWidth(23);
			ivParams.setMargins(0, 0, margin, margin);
			holder.iv.setLayoutParams(ivParams);
			// The text view gets the same LayoutParams object as the lock image, so the number
			// takes that size and those margins and sits over the image.
			holder.tv.setLayoutParams(ivParams);
			holder.tv.setPadding(0, 0, 0, (int) ScreenUtil.getAdjustWidth(15));
			holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustWidth(58));

			RelativeLayout.LayoutParams fParams = (RelativeLayout.LayoutParams) holder.flower.getLayoutParams();
			fParams.width = (int) ScreenUtil.getAdjustWidth(48);
			fParams.height = (int) ScreenUtil.getAdjustWidth(66);
			holder.flower.setLayoutParams(fParams);

			v.setTag(holder);
		} else {
			holder = (Holder) v.getTag();
		}

		// With a game range of 5, level 6 shows the lock, level 5 shows its number without a
		// flower, and level 4 shows its number with a flower.
		if (index > gameUtil.getGameRange()) {// lock
			holder.tv.setVisibility(View.GONE);
			holder.iv.setImageResource(Utils.getIdentifier(context,"btn_menu_lock", "drawable"));
			holder.flower.setVisibility(View.INVISIBLE);
		} else if (index == gameUtil.getGameRange()) {// unlock latest
			holder.tv.setVisibility(View.VISIBLE);
			holder.iv.setImageResource(Utils.getIdentifier(context,"btn_menu_unlock", "drawable"));
			holder.flower.setVisibility(View.INVISIBLE);
		} else {// unlock has flower
			holder.tv.setVisibility(View.VISIBLE);
			holder.iv.setImageResource(Utils.getIdentifier(context,"btn_menu_unlock", "drawable"));
			holder.flower.setVisibility(View.VISIBLE);
		}

		holder.tv.setText(String.valueOf(index));
		// A new listener is set on each bind so a recycled cell carries its current level number.
		holder.iv.setOnClickListener(new ButtonClick(index));

		return v;
	}

	class Holder {
		TextView tv;
		ImageView iv;
		ImageView flower;
		RelativeLayout frame;
	}

	class ButtonClick implements View.OnClickListener {

		private int index;

		public ButtonClick(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// The level number travels in what, with update code ACTIVITY_GAME.
			Message msg = Message.obtain();
			msg.what = index;
			update.onUpdate(OnUpdate.ACTIVITY_GAME, msg);
		}
	}

}
