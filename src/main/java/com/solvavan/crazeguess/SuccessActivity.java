/*
 * Result screen shown after a level is solved. `SuccessController` supplies the title, level
 * index, answer, gold amount and an optional remark, and the activity positions and fills its
 * views from them. `onCreate` looks the views up before `setProperties` positions them, creates
 * the controller and fills the text. The remark replaces the index and answer when present, and
 * the gold row shows only when the controller's range check passes. Next reports `RESULT_OK` and
 * advances the controller, while back reports `RESULT_CANCELED`, so the caller can tell the two
 * apart.
 */
package com.solvavan.crazeguess;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvavan.crazeguess.manager.SuccessController;
import com.solvavan.crazeguess.task.ShareTask;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.StringUtil;
import com.solvavan.crazeguess.util.Utils;

public class SuccessActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getIdentifier(this, "activity_success", "layout"));
		
		findViews();
		setProperties();
	}
	
	private TextView tvLevel;
	private TextView tvTitle;
	private TextView tvIndex;
	private TextView tvAnswer;
	private TextView tvShare;
	private TextView tvNext;
	private TextView tvGold;
	private TextView tvTxt;
	private TextView tvTucao;
	
	private ImageView ivGold;
	private LinearLayout llFrame;
	private LinearLayout llButton;
	
	private SuccessController controller;
	
	/**
	 * Holds the result of `controller.checkRange()`; `updateViews` reads it to show or hide the
	 * gold row.
	 */
	private boolean isUsefulGold = false;
	
	private void setProperties() {
		// Positioning runs before the controller is created and text is filled, and needs the
		// views `findViews` already looked up.
		initPosition();
		controller = new SuccessController(this);
		isUsefulGold = controller.checkRange();
		
		String des = controller.getTucao();
		// Exactly one of the two is shown: the remark alone when it is present, otherwise the
		// level index together with its answer.
		if (StringUtil.isNull(des)) {
			tvTucao.setVisibility(View.GONE);
			tvIndex.setVisibility(View.VISIBLE);
			tvAnswer.setVisibility(View.VISIBLE);
		} else {
			tvTucao.setVisibility(View.VISIBLE);
			tvTucao.setText(des);
			tvIndex.setVisibility(View.GONE);
			tvAnswer.setVisibility(View.GONE);
		}
		
		tvNext.setOnClickListener(this);
		tvShare.setOnClickListener(this);
		
		updateViews();
	}
	
	private void findViews() {
		tvLevel = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_level", "id"));
		tvTitle = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_title", "id"));
		tvIndex = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_index", "id"));
		tvAnswer = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_answer", "id"));
		tvShare = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_share", "id"));
		tvNext = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_next", "id"));
		tvGold = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_gold", "id"));
		tvTxt = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_txt1", "id"));
		
		ivGold = (ImageView) findViewById(Utils.getIdentifier(this, "iv_success_gold", "id"));
		
		llFrame = (LinearLayout) findViewById(Utils.getIdentifier(this, "ll_success_frame", "id"));
		llButton = (LinearLayout) findViewById(Utils.getIdentifier(this, "ll_success_button", "id"));
		
		tvTucao = (TextView) findViewById(Utils.getIdentifier(this, "tv_success_tucao", "id"));
	}
	
	private void initPosition() {
		RelativeLayout.LayoutParams param = null;
		LinearLayout.LayoutParams params = null;
		
		// Every margin, size and text size goes through `getAdjustHeight`, widths included, so the
		// whole screen scales by one rule. Text sizes use pixel units, so they take that value
		// directly instead of being scaled again as sp.
		param = (RelativeLayout.LayoutParams) tvLevel.getLayoutParams();
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param.topMargin = (int) ScreenUtil.getAdjustHeight(82f);
		tvLevel.setLayoutParams(param);
		tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(30f));
		
		param = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param.topMargin = (int) ScreenUtil.getAdjustHeight(210f);
		tvTitle.setLayoutParams(param);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(72f));
		
		param = (RelativeLayout.LayoutParams) tvIndex.getLayoutParams();
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The index box spans 390 to 615 on the design scale and the answer sits below it at 665.
		// The bottom padding of 110 pushes the index text into the upper part of its 225-high box.
		param.topMargin = (int) ScreenUtil.getAdjustHeight(390f);
		param.width = (int) ScreenUtil.getAdjustHeight(154f);
		param.height = (int) ScreenUtil.getAdjustHeight(225f);
		tvIndex.setLayoutParams(param);
		tvIndex.setPadding(0, 0, 0, (int) ScreenUtil.getAdjustHeight(110f));
		tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(60f));
		
		param = (RelativeLayout.LayoutParams) tvAnswer.getLayoutParams();
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param.topMargin = (int) ScreenUtil.getAdjustHeight(665f);
		tvAnswer.setLayoutParams(param);
		tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(45f));
		
		param = (RelativeLayout.LayoutParams) llFrame.getLayoutParams();
		// The gold row at 835 and the buttons at 935 continue the same top-down sequence of
		// margins below the answer.
		param.topMargin = (int) ScreenUtil.getAdjustHeight(835f);
		llFrame.setLayoutParams(param);
		
		params = (LinearLayout.LayoutParams) ivGold.getLayoutParams();
		params.width = (int) ScreenUtil.getAdjustHeight(51f);
		params.height = (int) ScreenUtil.getAdjustHeight(53f);
		params.leftMargin = (int) ScreenUtil.getAdjustHeight(58f);
		params.rightMargin = params.leftMargin;
		ivGold.setLayoutParams(params);
		
		tvTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(36f));
		tvGold.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(36f));
		
		param = (RelativeLayout.LayoutParams) llButton.getLayoutParams();
		param.topMargin = (int) ScreenUtil.getAdjustHeight(935f);
		llButton.setLayoutParams(param);
		
		params = (LinearLayout.LayoutParams) tvShare.getLayoutParams();
		params.width = (int) ScreenUtil.getAdjustHeight(208f);
		params.height = (int) ScreenUtil.getAdjustHeight(116f);
		tvShare.setLayoutParams(params);
		tvShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(45f));
		
		params = (LinearLayout.LayoutParams) tvNext.getLayoutParams();
		params.width = (int) ScreenUtil.getAdjustHeight(208f);
		params.height = (int) ScreenUtil.getAdjustHeight(116f);
		tvNext.setLayoutParams(params);
		tvNext.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getAdjustHeight(45f));
	}
	
	private void updateViews() {
		tvLevel.setText(controller.getSuccessTitle());
		tvIndex.setText(controller.getGameIndex());
		tvAnswer.setText(controller.getGameAnswer());
		tvGold.setText(controller.getSuccessGold());
		
		if (isUsefulGold) {
			llFrame.setVisibility(View.VISIBLE);
		} else {
			// `INVISIBLE` rather than `GONE` keeps the gold row's space in the layout when no gold
			// is shown.
			llFrame.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == tvNext) {
			next();
		} else if (v == tvShare) {
			// Sharing runs as a `ShareTask` given this activity.
			new ShareTask(this).execute();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The result must be set before `finish` so the caller receives the cancel.
		setResult(Activity.RESULT_CANCELED);
		finish();
		overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_left", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_right", "anim"));
	}
	
	private void next() {
		// The OK result is set before `finish`, which is when it is delivered to the caller;
		// `controller.next()` then advances the game before the screen closes.
		setResult(Activity.RESULT_OK);
		controller.next();
		setNotErrExit();
		finish();
		overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_right", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_left", "anim"));
	}
}
