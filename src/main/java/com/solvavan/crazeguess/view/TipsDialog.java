/*
 * Shows a modal tips prompt with a close icon and an action button, and puts the tips gold amount
 * from GameUtil into its message. onCreate inflates a layout found by resource name and binds the
 * views. It then scales every size from design units through ScreenUtil.getAdjustHeight. Tapping
 * the action button forwards OnUpdate.USE_ITEM to the callback stored by init, so init must run
 * before that button is tapped.
 */
package com.solvavan.crazeguess.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.OnUpdate;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.Utils;

public class TipsDialog extends Dialog implements OnClickListener {

	private OnUpdate update;
	private LinearLayout llFrame;
	private RelativeLayout rlFrame;
	private TextView tvTitle, tvMsg, tvButton;
	private ImageView ivClose;
	private Context context;

	public TipsDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resources are found by name at runtime, not through R constants. findViews must follow
		// setContentView, or the lookups find no views.
		setContentView(Utils.getIdentifier(context, "dialog_tips", "layout"));
		findViews();
		setProperties();
	}

	private void setProperties() {
		initPosition();
		tvButton.setOnClickListener(this);
		llFrame.setOnClickListener(this);
		ivClose.setOnClickListener(this);

		// tips_msg is used as a format string, and the tips gold value fills its placeholder.
		String msg = context.getString(Utils.getIdentifier(context, "tips_msg",
				"string"));
		tvMsg.setText(String.format(msg,
				GameUtil.getInstance(context).getTipsGold()));
	}

	/**
	 * Every dimension, widths included, is scaled through getAdjustHeight, so both axes use one
	 * scale factor.
	 */
	private void initPosition() {
		LayoutParams lp = (LayoutParams) rlFrame.getLayoutParams();
		lp.width = (int) ScreenUtil.getAdjustHeight(550);
		lp.height = (int) ScreenUtil.getAdjustHeight(470);
		rlFrame.setLayoutParams(lp);

		RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) ivClose
				.getLayoutParams();
		lp4.width = (int) ScreenUtil.getAdjustHeight(68);
		lp4.height = (int) ScreenUtil.getAdjustHeight(68);
		ivClose.setLayoutParams(lp4);

		// The close icon gets padding on all four sides, but the title only on its left and top
		// edges.
		int pl = (int) ScreenUtil.getAdjustHeight(20);
		int pt = (int) ScreenUtil.getAdjustHeight(20);
		ivClose.setPadding(pl, pt, pl, pt);
		tvTitle.setPadding(pl, pt, 0, 0);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtil.getAdjustHeight(26));

		RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) tvMsg
				.getLayoutParams();
		lp2.topMargin = (int) ScreenUtil.getAdjustHeight(143);
		tvMsg.setLayoutParams(lp2);
		tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtil.getAdjustHeight(30));

		RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) tvButton
				.getLayoutParams();
		lp3.topMargin = (int) ScreenUtil.getAdjustHeight(310);
		lp3.bottomMargin = (int) ScreenUtil.getAdjustHeight(30);
		lp3.leftMargin = (int) ScreenUtil.getAdjustHeight(18);
		// Copying the left margin gives the button equal side margins.
		lp3.rightMargin = lp3.leftMargin;
		tvButton.setLayoutParams(lp3);
		tvButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtil.getAdjustHeight(30));

	}

	private void findViews() {
		llFrame = (LinearLayout) findViewById(Utils.getIdentifier(context,
				"ll_tips_frame", "id"));
		rlFrame = (RelativeLayout) findViewById(Utils.getIdentifier(context,
				"rl_tips_frame", "id"));
		tvTitle = (TextView) findViewById(Utils.getIdentifier(context,
				"tv_tips_title", "id"));
		tvMsg = (TextView) findViewById(Utils.getIdentifier(context,
				"tv_tips_msg", "id"));
		tvButton = (TextView) findViewById(Utils.getIdentifier(context,
				"tv_tips_button", "id"));
		ivClose = (ImageView) findViewById(Utils.getIdentifier(context,
				"iv_tips_close", "id"));
	}

	@Override
	public void onClick(View view) {
		// Views are compared by identity. llFrame clicks also reach this method but match neither
		// branch, so they do nothing.
		if (view == ivClose) {
			dismiss();
		} else if (view == tvButton) {
			// No data is sent with the event, only the USE_ITEM code.
			update.onUpdate(OnUpdate.USE_ITEM, null);
		}
	}

	/**
	 * Stores the callback that the action button reports to.
	 */
	public void init(OnUpdate update, int money) {
		this.update = update;
	}

}
