/*
 * Shows the end-of-game screen: it scales its views to the screen, fills them from a
 * CompleteController and then calls controller.complete(). setProperties runs once from onCreate
 * in a fixed order: layout, controller, optional tucao text, the total count, then complete(). The
 * home button and the back key both go through goMenu, which marks the exit as deliberate before
 * finishing. The share button starts a ShareTask.
 */
package com.solvavan.crazeguess;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvavan.crazeguess.manager.CompleteController;
import com.solvavan.crazeguess.task.ShareTask;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.StringUtil;
import com.solvavan.crazeguess.util.Utils;

public class CompleteActivity extends BaseActivity implements OnClickListener {

	private TextView tvFlower;
	private ImageView ivPhoto;
	private LinearLayout llFrame;
	private TextView tvHome;
	private TextView tvShare;
	private TextView tvText;
	/**
	 * Created in setProperties; every text shown here comes from it.
	 */
	private CompleteController controller;
	private TextView tvTucao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getIdentifier(this, "activity_complete",
				"layout"));
		findViews();
		setProperties();
	}

	/**
	 * Must run after findViews, because initPosition and the listeners use the view fields it
	 * sets.
	 */
	private void setProperties() {
		initPosition();
		controller = new CompleteController(this);
		String tcText = controller.getTucao();
		// The tucao line is removed from the layout when StringUtil.isNull reports the text
		// absent, so the view takes no space.
		if(StringUtil.isNull(tcText)){
			tvTucao.setVisibility(View.GONE);
		}else{
			tvTucao.setVisibility(View.VISIBLE);
			tvTucao.setText(tcText);
		}
		tvShare.setOnClickListener(this);
		tvHome.setOnClickListener(this);
		// The total is read and shown before controller.complete() is called.
		updateViews();
		controller.complete();
	}

	private void updateViews() {
		tvFlower.setText(controller.getTotalNumber());
	}

	@SuppressWarnings("deprecation")
	private void initPosition() {
		// The casts assume llFrame, the buttons and the photo sit in a RelativeLayout, and
		// tvFlower sits in a LinearLayout.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llFrame
				.getLayoutParams();
		linearParams.topMargin = (int) ScreenUtil.getAdjustWidth(205);
		llFrame.setLayoutParams(linearParams);

		LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) tvFlower
				.getLayoutParams();
		tvParams.width = (int) ScreenUtil.getAdjustWidth(75);
		tvParams.height = (int) ScreenUtil.getAdjustWidth(103);
		tvFlower.setLayoutParams(tvParams);
		tvFlower.setPadding(0, 0, 0, (int) ScreenUtil.getAdjustWidth(30));
		tvFlower.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int)ScreenUtil.getAdjustWidth(25));
		tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) ScreenUtil.getAdjustWidth(72));

		RelativeLayout.LayoutParams paramShare = (RelativeLayout.LayoutParams) tvShare
				.getLayoutParams();
		paramShare.topMargin = (int) ScreenUtil.getAdjustWidth(938);
		paramShare.leftMargin = (int) ScreenUtil.getAdjustWidth(117);
		paramShare.width = (int) ScreenUtil.getAdjustWidth(208);
		paramShare.height = (int) ScreenUtil.getAdjustWidth(116);
		tvShare.setLayoutParams(paramShare);
		tvShare.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtil.getAdjustWidth(45));

		RelativeLayout.LayoutParams paramHome = (RelativeLayout.LayoutParams) tvHome
				.getLayoutParams();
		paramHome.topMargin = (int) ScreenUtil.getAdjustWidth(938);
		paramHome.leftMargin = (int) ScreenUtil.getAdjustWidth(370);
		paramHome.width = (int) ScreenUtil.getAdjustWidth(320);
		paramHome.height = (int) ScreenUtil.getAdjustWidth(116);
		tvHome.setLayoutParams(paramHome);
		tvHome.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) ScreenUtil.getAdjustWidth(45));

		RelativeLayout.LayoutParams paramPhoto = (RelativeLayout.LayoutParams) ivPhoto
				.getLayoutParams();
		paramPhoto.width = (int) ScreenUtil.getAdjustWidth(530);
		paramPhoto.height = (int) ScreenUtil.getAdjustWidth(550);
		paramPhoto.topMargin = (int) ScreenUtil.getAdjustWidth(345);
		ivPhoto.setLayoutParams(paramPhoto);
		// Uneven padding insets the photo inside its frame: 25 on each side, 21 at the top, 32 at
		// the bottom.
		int l = (int) ScreenUtil.getAdjustWidth(25);
		int t = (int) ScreenUtil.getAdjustWidth(21);
		int r = (int) ScreenUtil.getAdjustWidth(25);
		int b = (int) ScreenUtil.getAdjustWidth(32);
		ivPhoto.setPadding(l, t, r, b);
	}

	private void findViews() {
		tvText = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_com_txt", "id"));
		tvHome = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_com_home", "id"));
		tvShare = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_com_share", "id"));
		tvFlower = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_com_flower", "id"));
		ivPhoto = (ImageView) findViewById(Utils.getIdentifier(this,
				"iv_com_photo", "id"));
		llFrame = (LinearLayout) findViewById(Utils.getIdentifier(this,
				"ll_com_frame", "id"));
		tvTucao = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_complete_tucao", "id"));
	}
	
	
	@Override
	public void onBackPressed() {
		goMenu();
	}

	@Override
	public void onClick(View v) {
		if (v == tvHome) {
			goMenu();
		} else if (v == tvShare) {
			new ShareTask(this).execute(new Void[] {});
		}
	}

	private void goMenu() {
		// Called before finish() so BaseActivity's music helper sees isErrExit false when this
		// screen pauses.
		setNotErrExit();
		finish();
		// Slides the screen out to the right, the reverse of the transition GameActivity uses to
		// open it.
		overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_left", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_right", "anim"));
	}

}
