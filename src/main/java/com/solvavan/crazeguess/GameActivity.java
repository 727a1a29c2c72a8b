/*
 * Runs one guessing round: a picture view, a row of 8 answer slots and a board of 24 letters in
 * three rows. GameController owns the round state: which board letter fills which slot, which
 * letters are used, how many slots tips have filled, and gold. The activity mirrors that state
 * into the views. Tapping a board letter moves it into the first idle slot, and tapping a filled
 * slot returns it to the board. After each move checkSuccess compares the joined slot text with
 * the answer. A match opens SuccessActivity or, on the last question, CompleteActivity. A full but
 * wrong guess blinks the slots red.
 */
package com.solvavan.crazeguess;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavan.crazeguess.comm.Question;
import com.solvavan.crazeguess.manager.GameController;
import com.solvavan.crazeguess.task.ShareTask;
import com.solvavan.crazeguess.util.GameUtil;
import com.solvavan.crazeguess.util.OnUpdate;
import com.solvavan.crazeguess.util.StringUtil;
import com.solvavan.crazeguess.util.Utils;
import com.solvavan.crazeguess.view.AppstoreDialog;
import com.solvavan.crazeguess.view.GameImageView;
import com.solvavan.crazeguess.view.TipsDialog;

public class GameActivity extends BaseActivity implements OnTouchListener,
		OnClickListener {

	private ImageView ivBack;
	private TextView tvTitle;
	private TextView tvGold;
	private ImageView ivShare;
	private ImageView ivTips;
	private GameImageView vPhoto;
	private LinearLayout llGuessFrame;

	private TextView[] tvGuessList;
	private LinearLayout llLine1;
	private LinearLayout llLine2;
	private LinearLayout llLine3;
	private TextView[] tvFontLists;

	private float photoWidth = 0;
	private float photoHeight = 0;

	private TextView tvType;
	private GameController controller;

	private TipsDialog tipDialog;

	private LinearLayout llGold;

	private ViewTreeObserver vPhotoObserver;

	private AppstoreDialog appDialog;
	/**
	 * Number of blink steps left; it counts down from 10 and is set back to 10 when a blink run
	 * ends.
	 */
	private int playCount = 10;
	// Blinks the guess letters between white and red after a wrong answer
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Odd counts paint red and even counts paint white. Starting at 10, the run goes
			// white, red, white and so on down to 0, giving 11 steps 100 ms apart, about one
			// second, and ending on white.
			if (msg.what == 100) {
				if (playCount < 0) {
					playCount = 0;
				}
				for (TextView tvGuess : tvGuessList) {
					if (playCount % 2 == 0) {
						tvGuess.setTextColor(Color.WHITE);
					} else {
						tvGuess.setTextColor(Color.RED);
					}
				}
				if (playCount > 0) {
					playCount--;
					handler.sendEmptyMessageDelayed(100, 100);
				} else {
					playCount = 10;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Utils.getIdentifier(this, "activity_game", "layout"));
		findViews();
		setProperties();
		// isNew true draws the question with every slot empty.
		updateViews(false, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// super.onResume has just started the menu music; for a question whose tid is not 0, it is
		// stopped at once.
		if (GameUtil.getInstance(this).getQuestion().tid != 0) {
			music.stop();
		}
		updateGold();
		// The tips count may have changed while this screen was hidden, so slot locking is redone.
		updateGuessButtonStatus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 100 comes from startSuccess. RESULT_OK loads the next question with empty slots;
		// any other result closes the game screen.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				updateViews(false, true);
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (vPhoto != null) {
			// Resets the picture view so it does not keep animating while the screen is hidden.
			vPhoto.reset();
		}
		if (GameUtil.getInstance(this).getQuestion().tid != 0) {
			music.stop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches on the picture are handed to the view itself, and its result decides whether the
		// event is consumed.
		return vPhoto.onTouchEvent(event);
	}

	@Override
	public void onUpdate(int status, Message msg) {
		// USE_ITEM dismisses the tips dialog if it is open, uses the item, and redraws while
		// keeping the placed letters (isNew false). It then re-checks, since the item may complete
		// the answer. PLAY_MUSIC plays the question's music file, and PLAY_COMPLETE stops the photo
		// animation.
		if (status == OnUpdate.USE_ITEM) {
			if (tipDialog != null && tipDialog.isShowing()) {
				tipDialog.dismiss();
			}
			controller.useItem();
			updateViews(false, false);
			checkSuccess();
		} else if (status == OnUpdate.PLAY_MUSIC) {
			music.play(controller.getMusicFile());
		} else if (status == OnUpdate.PLAY_COMPLETE){
			vPhoto.stopAnim();
		}
	}

	@Override
	public void onUpdate(int status, Message msg, long time) {
	}

	private void findViews() {
		ivBack = (ImageView) findViewById(Utils.getIdentifier(this,
				"iv_game_back", "id"));
		tvTitle = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_game_title", "id"));
		tvGold = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_game_gold", "id"));
		llGold = (LinearLayout) findViewById(Utils.getIdentifier(this,
				"ll_game_gold", "id"));
		ivShare = (ImageView) findViewById(Utils.getIdentifier(this,
				"iv_game_share", "id"));
		ivTips = (ImageView) findViewById(Utils.getIdentifier(this,
				"iv_game_tips", "id"));
		vPhoto = (GameImageView) findViewById(Utils.getIdentifier(this,
				"v_photo", "id"));
		llGuessFrame = (LinearLayout) findViewById(Utils.getIdentifier(this,
				"ll_input_frame", "id"));
		llLine1 = (LinearLayout) findViewById(Utils.getIdentifier(this,
				"ll_line1", "id"));
		llLine2 = (LinearLayout) findViewById(Utils.getIdentifier(this,
				"ll_line2", "id"));
		llLine3 = (LinearLayout) findViewById(Utils.getIdentifier(this,
				"ll_line3", "id"));
		tvType = (TextView) findViewById(Utils.getIdentifier(this,
				"tv_tape", "id"));
	}

	private void setProperties() {
		// The controller must exist before tipDialog.init, which reads the tips price from it.
		controller = new GameController(this);
		initPosition();
		tipDialog = new TipsDialog(this, Utils.getIdentifier(this, "MyDialog", "style"));
		tipDialog.init(this, controller.getTipsGold());
		appDialog = new AppstoreDialog(this, Utils.getIdentifier(this, "MyDialog", "style"));

		ivBack.setOnClickListener(this);
		llGold.setOnClickListener(this);
		ivShare.setOnClickListener(this);
		ivTips.setOnClickListener(this);

		vPhoto.setOnTouchListener(this);

		vPhotoObserver = vPhoto.getViewTreeObserver();
		// Runs before every draw, but only sizes the photo while photoHeight is still 0 and the
		// view has a width, so the work happens once.
		vPhotoObserver.addOnPreDrawListener(new OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				if (photoHeight <= 0) {
					int w = vPhoto.getWidth();
					int h = vPhoto.getHeight();
					if (w > 0) {
						// fit the photo into the view keeping a 527:491 ratio
						photoWidth = w;
						// For example, a view of 1054 by 900 gives 1054 × 491 / 527 = 982 high,
						// which is more than 900. The height is then capped at 900 and the width
						// becomes 900 × 527 / 491 ≈ 966.
						photoHeight = photoWidth * 491 / 527;
						if (photoHeight > h) {
							photoHeight = h;
							photoWidth = photoHeight * 527 / 491;
						}
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vPhoto
								.getLayoutParams();
						params.height = (int) photoHeight;
						params.width = (int) photoWidth;
						vPhoto.setLayoutParams(params);
						vPhoto.setSize(photoWidth, photoHeight);
					}
				}
				return true;
			}
		});
	}

	/**
	 * isErr paints the visible slot letters red. isNew clears all slots; otherwise the slots the
	 * controller marks as guessed show their answer letters.
	 */
	private void updateViews(boolean isErr, boolean isNew) {
		updateTitle();
		updateType();
		updateGold();
		updatePhotos();
		updateGuessButtons(isErr, isNew);
		updateGuessButtonStatus();
		updateButtons();
	}

	private void updatePhotos() {
		vPhoto.setQuestion(controller.getQuestion());
	}

	private void updateButtons() {
		Question que = controller.getQuestion();
		int position = 0;
		for (TextView tv : tvFontLists) {
			// Each board view shows question.board at the same index, and it is hidden when the
			// controller marks that letter as used.
			tv.setText(que.board[position]);
			if (controller.showFont(position)) {
				tv.setVisibility(View.VISIBLE);
			} else {
				tv.setVisibility(View.INVISIBLE);
			}
			position++;
		}
	}

	private void updateGuessButtonStatus() {
		int tipsCount = controller.getTipsCount();
		int i = 0;
		for (TextView tvGuess : tvGuessList) {
			// The first tipsCount slots were filled by tips. They lose their frame and click
			// listener, so they cannot be tapped to clear.
			if (i >= tipsCount) {
				tvGuess.setBackgroundResource(Utils.getIdentifier(this,
						"btn_font_input_frame", "drawable"));
				tvGuess.setOnClickListener(this);
			} else {
				tvGuess.setBackgroundResource(android.R.color.transparent);
				tvGuess.setOnClickListener(null);
			}
			i++;
		}
	}

	private void updateGuessButtons(boolean isErr, boolean isNew) {
		Question que = controller.getQuestion();
		int position = 0;
		int length = que.answer.length();
		for (TextView tv : tvGuessList) {
			// Slots past the answer length are hidden and emptied, so they add nothing when
			// checkSuccess joins the slot texts.
			if (position >= length) {
				tv.setVisibility(View.GONE);
				tv.setText("");
			} else {
				tv.setVisibility(View.VISIBLE);
				if (isNew || !controller.showGuess(position)) {
					tv.setText("");
				} else {
					// A slot that the controller marks as shown gets its letter straight from the
					// answer, not from the board.
					tv.setText(que.answer.substring(position, position + 1));
				}
				tv.setTextColor(isErr ? Color.RED : Color.WHITE);
			}
			position++;
		}
	}

	private void updateType() {
		tvType.setText(controller.getTypeName());
	}

	private void updateTitle() {
		tvTitle.setText(controller.getGameIndex());
	}

	private void updateGold() {
		tvGold.setText(controller.getGold());
	}

	private void initPosition() {
		vPhoto.register(this);
		// Guess slots are the first 8 children of llGuessFrame; board letters are the first 8
		// children of each of the three rows.
		tvGuessList = new TextView[8];
		tvFontLists = new TextView[24];
		for (int i = 0; i < 8; i++) {
			TextView tvGuess = (TextView) llGuessFrame.getChildAt(i);
			tvGuess.setText("");
			tvGuess.setBackgroundResource(Utils.getIdentifier(this,
					"btn_font_input_frame", "drawable"));
			tvGuess.setOnClickListener(this);
			tvGuessList[i] = tvGuess;
		}
		TextView tv = null;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 8; j++) {
				tv = null;
				switch (i) {
				case 0:
					tv = (TextView) llLine1.getChildAt(j);
					break;
				case 1:
					tv = (TextView) llLine2.getChildAt(j);
					break;
				case 2:
					tv = (TextView) llLine3.getChildAt(j);
					break;
				}
				if (tv != null) {
					tv.setOnClickListener(this);
					// Board index is row × 8 + column, so row 1, column 3 is index 11. The
					// controller's font indexes use this same order.
					tvFontLists[i * 8 + j] = tv;
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view == ivBack) {
			if (GameUtil.getInstance(this).getQuestion().tid != 0) {
				music.play();
			}
			setNotErrExit();
			finish();
			overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_left", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_right", "anim"));
		} else if(view == llGold) {
			appDialog.showDialog();
		} else if (view == ivShare) {
			new ShareTask(this).execute(new Void[] {});
		} else if (view == ivTips) {
			if (controller.canUseItem()) {
				tipDialog.show();
			} else {
				String msg = getResources().getString(
						Utils.getIdentifier(this, "msg_noglod", "string"));
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				appDialog.showDialog();
			}
		} else {
			// Any other clicked view is a guess slot or a board letter. The board is searched only
			// when the view was not a slot; controller.checkRight() runs after every such tap.
			if (!checkGuessFrame(view)) {
				checkFontsFrame(view);
			}
			controller.checkRight();
		}
	}

	private boolean checkGuessFrame(View view) {
		boolean isGuess = false;
		int index = 0;
		for (TextView tv : tvGuessList) {
			// A tapped empty slot still counts as a slot, so the caller does not search the board
			// for it.
			if (tv == view) {
				isGuess = true;
				String text = tv.getText().toString();
				if (!StringUtil.isNull(text)) {
					tv.setText("");
					// The controller records which board letter filled each slot. That letter is
					// shown again and marked unused before the slot link is removed.
					int fontIndex = controller.getGuessIndex(index);
					TextView tvfont = tvFontLists[fontIndex];
					tvfont.setVisibility(View.VISIBLE);
					controller.setFontStatus(fontIndex, false);
					controller.removeGuess(index);
				}
				break;
			}
			index++;
		}
		return isGuess;
	}

	private void checkFontsFrame(View view) {
		String text;
		int index;
		index = 0;
		for (TextView tv : tvFontLists) {
			if (tv == view) {
				int idle = getIdleIndex();
				// A negative index means every slot is full, and the tap is then ignored.
				if (idle >= 0) {
					text = tv.getText().toString();
					tvGuessList[idle].setText(text);
					tv.setVisibility(View.INVISIBLE);
					// Both directions of the link are stored, board letter used and slot to board
					// index, so checkGuessFrame can undo the move.
					controller.setFontStatus(index, true);
					controller.setGuessIndex(idle, index);
					checkSuccess();
				}
				break;
			}
			index++;
		}
	}

	private void startSuccess() {
		// Restarts the menu music that onResume stopped for a question with a nonzero tid, before
		// this screen is left.
		if (GameUtil.getInstance(this).getQuestion().tid != 0) {
			music.play();
		}
		setNotErrExit();
		Intent intent;
		// The last question goes to CompleteActivity and closes this screen. Otherwise
		// SuccessActivity is opened for request 100, and onActivityResult decides whether to
		// continue.
		if (controller.isEnd()) {
			intent = new Intent(this, CompleteActivity.class);
			startActivity(intent);
			finish();
		}else{
			intent = new Intent(this, SuccessActivity.class);
			startActivityForResult(intent, 100);
		}
		overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_right", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_left", "anim"));
	}

	private int getIdleIndex() {
		return controller.getIdleIndex();
	}

	private void checkSuccess() {
		Question que = controller.getQuestion();
		String answer = "";
		for (TextView tv : tvGuessList) {
			// Hidden slots were emptied, so the joined text holds only the visible slots in order.
			answer += tv.getText().toString();
		}
		if (answer.equals(que.answer)) {
			startSuccess();
		} else {
			// A wrong guess blinks only once every slot is filled. For example, with a 4-letter
			// answer and 3 letters placed, the length is 3 and nothing happens.
			if (answer.length() == que.answer.length()) {
				playErrAnim();
			}
		}
	}

	private void playErrAnim() {
		handler.sendEmptyMessage(100);
	}

	public void onBackPressed() {
		// Same exit as the back icon: music back on for a question with a nonzero tid,
		// deliberate-exit flag set, then slide out to the right.
		if (GameUtil.getInstance(this).getQuestion().tid != 0) {
			music.play();
		}
		setNotErrExit();
		finish();
		overridePendingTransition(Utils.getIdentifier(this, "umeng_fb_slide_in_from_left", "anim"), Utils.getIdentifier(this, "umeng_fb_slide_out_from_right", "anim"));
	};
}
