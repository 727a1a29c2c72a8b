/*
 * Draws the current Question either as a framed photo from assets (tid 0) or as a record player
 * with background, disc, play button and needle. Each part is placed by a Matrix scaled from
 * reference sizes through ScreenUtil. Nothing is drawn until setSize gives a width and a question
 * is set. setQuestion then loads bitmaps, lays out the matrices once and resets the animation. A
 * tap that is pressed and released on the play button starts a NewAnimThread that swings the
 * needle in, reports OnUpdate.PLAY_MUSIC and spins the disc. stopAnim swings the needle back.
 */
package com.solvavan.crazeguess.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvavan.crazeguess.comm.Question;
import com.solvavan.crazeguess.util.OnUpdate;
import com.solvavan.crazeguess.util.ScreenUtil;
import com.solvavan.crazeguess.util.Utils;

import java.io.IOException;
import java.io.InputStream;

public class GameImageView extends View {
	// 资源
	private Bitmap musicDisc;// 唱盘
	private Bitmap musicNeedle;// 唱针
	private Bitmap musicStart;// 页面对应开始图盘
	private Bitmap musicStartPress;
	private Bitmap musicBg;
	private Bitmap photoBg;
	private Bitmap photo;// 来自assets，仅游戏时更新此引用
	/**
	 * tid 0 selects the photo layout, and any other value selects the music layout.
	 */
	private Question question;
	
	
	// 变换矩阵
	private Matrix matrixMusicDisc;
	private Matrix matrixMusicNeedle;
	/**
	 * Holds the needle's resting placement so that init, reset and the end animation can restore
	 * it without recomputing the layout.
	 */
	private Matrix matrixMusicNeedleCopy;
	private Matrix matrixMusicStart;// 页面对应开始图盘
	private Matrix matrixMusicBg;
	private Matrix matrixPhoto;
	private Matrix matrixPhotoBg;

	// 区域,用于域检测
	private RectF rectMusicDisc;
	private RectF rectMusicNeedle;
	private RectF rectMusicStart;
	private RectF rectMusicBg;
	private RectF rectPhoto;
	private RectF rectPhotoBg;

	private NewAnimThread anim;

	// 动画计算用参数
	private float width;
	private float height;
	// 唱片中心
	private float centerDiscX, centerDiscY;
	// 唱针中心
	private float centerNeedleX, centerNeedleY;
	// 唱盘转动角度
	private float discDegree;
	// 唱针转动角度
	private float needleDegree;

	/**
	 * isInit marks loaded bitmaps and isPosition the one-time layout. isOut marks a touch that
	 * left the play button or began during playback, so its release starts nothing. isPlaying
	 * picks the pressed play image and blocks a second start.
	 */
	private boolean isInit = false;
	private boolean isPosition = false;
	private boolean isOut = false;
	private boolean isPlaying = false;
	
	private OnUpdate update;
	private Context context;

	public GameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		// synchronized with the animation frames, so a frame is never drawn while the thread is
		// changing the matrices.
		if (width <= 0 || !isInit || question == null) {
			return;
		}
		if (question.tid == 0) {
			canvas.drawBitmap(photoBg, matrixPhotoBg, null);
			canvas.drawBitmap(photo, matrixPhoto, null);
		} else {
			canvas.drawBitmap(musicBg, matrixMusicBg, null);
			canvas.drawBitmap(musicDisc, matrixMusicDisc, null);
			if (!isPlaying) {
				canvas.drawBitmap(musicStart, matrixMusicStart, null);
			} else {
				canvas.drawBitmap(musicStartPress, matrixMusicStart, null);
			}
			canvas.drawBitmap(musicNeedle, matrixMusicNeedle, null);
		}

	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;

		// Replaying setQuestion lays out a question that was set before the size was known.
		if (question != null) {
			setQuestion(question);
		}
	}

	public void setQuestion(Question question) {
		this.question = question;
		// Without a size only the question is stored, and setSize replays this call later.
		if (width <= 0) {
			return;
		}
		// The old photo is recycled and cleared so initResource decodes the new question's file.
		if (photo != null) {
			photo.recycle();
			photo = null;
		}
		init();
		postInvalidate();
	}

	public void clear() {
		// Each bitmap is set to null after recycling, so a later initResource decodes it again.
		musicBg.recycle();
		musicDisc.recycle();
		musicNeedle.recycle();
		musicStart.recycle();
		musicStartPress.recycle();
		photoBg.recycle();

		musicBg = null;
		musicDisc = null;
		musicNeedle = null;
		musicStart = null;
		musicStartPress = null;
		photoBg = null;
	}

	public void initResource() {
		if (musicBg == null) {
			musicBg = BitmapFactory.decodeResource(context.getResources(),
					Utils.getIdentifier(context, "music_bg", "drawable"));
		}
		if (musicDisc == null) {
			musicDisc = BitmapFactory.decodeResource(context.getResources(),
					Utils.getIdentifier(context, "disc", "drawable"));
		}

		if (musicNeedle == null) {
			musicNeedle = BitmapFactory.decodeResource(context.getResources(),
					Utils.getIdentifier(context, "needle", "drawable"));
		}
		if (musicStart == null) {
			musicStart = BitmapFactory.decodeResource(context.getResources(),
					Utils.getIdentifier(context, "play", "drawable"));
		}
		if (musicStartPress == null) {
			musicStartPress = BitmapFactory.decodeResource(context.getResources(),
					Utils.getIdentifier(context, "play_click", "drawable"));
		}
		if (photoBg == null) {
			photoBg = BitmapFactory.decodeResource(context.getResources(),
					Utils.getIdentifier(context, "photo_bg", "drawable"));
		}
		// The photo is decoded only for photo questions, and only when none is loaded.
		if (photo == null && question != null
				&& question.tid == 0) {
			photo = createPhoto(question);
		}
		isInit = true;
	}

	private synchronized void init() {
		initResource();
		if (!isPosition) { // 位置初始化仅执行一次
			initPosition();
			isPosition = true;
		}
		// 重置动画等
		if (anim != null) {
			anim.setEnd();
			anim.interrupt();
		}
		isPlaying = false;
		// The needle returns to its resting placement, but the disc matrix keeps whatever rotation
		// it has reached.
		matrixMusicNeedle.set(matrixMusicNeedleCopy);
		needleDegree = 0;
	}

	private void initPosition() {
		matrixPhotoBg = new Matrix();
		matrixPhoto = new Matrix();
		matrixMusicBg = new Matrix();
		matrixMusicDisc = new Matrix();
		matrixMusicNeedle = new Matrix();
		matrixMusicNeedleCopy = new Matrix();
		matrixMusicStart = new Matrix();

		rectMusicBg = new RectF();
		rectMusicDisc = new RectF();
		rectMusicNeedle = new RectF();
		rectMusicStart = new RectF();
		rectPhoto = new RectF();
		rectPhotoBg = new RectF();

		// 各部件位置与尺寸按标准屏幕换算
		float photoWideWidth = ScreenUtil.getAdjustHeight(24);// 照片左侧宽度
		float photoWideHeight = photoWideWidth;
		int photoWidth = Utils.getMetaIntValue(context, "PHOTO_WIDTH");
		int photoHeight = Utils.getMetaIntValue(context,
				"PHOTO_HEIGHT");
		// The PHOTO_WIDTH and PHOTO_HEIGHT meta sizes give matrixPhoto its source size, so a photo
		// is fitted exactly only when its file has those dimensions. The bitmap is recycled once
		// the matrix and rect are built.
		Bitmap photoBitmap = Bitmap.createBitmap(photoWidth, photoHeight,
				Bitmap.Config.ARGB_4444);
		// set matrix
		setMatrix(photoBg, matrixPhotoBg, width, height, 0, 0);
		// The photo fills the frame inset by the same margin on every side: on a 1280-pixel-high
		// screen the margin is 24, so the photo is width - 48 by height - 48, starting at (24,
		// 24).
		setMatrix(photoBitmap, matrixPhoto, width - 2 * photoWideWidth, height
				- 2 * photoWideWidth, photoWideWidth, photoWideHeight);
		// set rect
		setRect(photoBg, rectMusicBg, matrixMusicBg);
		setRect(photoBitmap, rectPhoto, matrixPhoto);

		// set data
		photoBitmap.recycle();
		matrixMusicBg.set(matrixPhotoBg);
		rectMusicBg.set(rectPhotoBg);

		float musicDiscW = ScreenUtil.getAdjustHeight(400);
		float musicDiscH = ScreenUtil.getAdjustHeight(400);
		float musicDiscL = ScreenUtil.getAdjustHeight(48);
		float musicDiscT = ScreenUtil.getAdjustHeight(33);
		// The disc turns about its own center, at reference (248, 233) from 400 / 2 + 48 and 400 /
		// 2 + 33, scaled by screenH / 1280.
		centerDiscX = musicDiscW / 2 + musicDiscL;
		centerDiscY = musicDiscH / 2 + musicDiscT;
		setMatrix(musicDisc, matrixMusicDisc, musicDiscW, musicDiscH,
				musicDiscL, musicDiscT);
		setRect(musicDisc, rectMusicDisc, matrixMusicDisc);

		// Widths also go through getAdjustHeight, so the parts keep their proportions whatever the
		// screen's aspect ratio.
		float startW = ScreenUtil.getAdjustHeight(144);
		float startH = ScreenUtil.getAdjustHeight(144);
		float startL = ScreenUtil.getAdjustHeight(176);
		float startT = ScreenUtil.getAdjustHeight(161);
		setMatrix(musicStart, matrixMusicStart, startW, startH, startL, startT);
		setRect(musicStart, rectMusicStart, matrixMusicStart);

		float needleW = ScreenUtil.getAdjustHeight(86);
		float needleH = ScreenUtil.getAdjustHeight(404);
		float needleL = ScreenUtil.getAdjustHeight(410);
		float needleT = ScreenUtil.getAdjustHeight(17);
		setMatrix(musicNeedle, matrixMusicNeedle, needleW, needleH, needleL,
				needleT);
		setRect(musicNeedle, rectMusicNeedle, matrixMusicNeedle);
		matrixMusicNeedleCopy.set(matrixMusicNeedle);

		// The pivot at reference (444, 81) lies inside the needle's box, which spans 410 to 496
		// across and 17 to 421 down, near its top.
		centerNeedleX = ScreenUtil.getAdjustHeight(444);
		centerNeedleY = ScreenUtil.getAdjustHeight(81);
	}

	private void setNeedleDegree(float needleDegree){
		// postRotate adds to the matrix's current rotation, so callers pass the per-frame step
		// rather than the total angle held in needleDegree.
		matrixMusicNeedle.postRotate(needleDegree, centerNeedleX, centerNeedleY);
	}
	
	private void setDiscDegree(float discDegree){
		matrixMusicDisc.postRotate(discDegree, centerDiscX, centerDiscY);
	}

	private void setMatrix(Bitmap bm, Matrix matrix, float width, float height,
			float left, float top) {
		float w = bm.getWidth();
		float h = bm.getHeight();
		float sx = width / w;
		float sy = height / h;
		matrix.reset(); // 时刻重置，否则会不准
		// Scaling before translating keeps left and top in screen pixels instead of having them
		// scaled too.
		matrix.postScale(sx, sy);
		matrix.postTranslate(left, top);
	}

	private void setRect(Bitmap bm, RectF rect, Matrix matrix) {
		// The rect becomes the bitmap's bounds in view coordinates, which the touch code uses for
		// hit tests.
		rect.set(0, 0, bm.getWidth(), bm.getHeight());
		matrix.mapRect(rect);
	}

	private Bitmap createPhoto(Question question) {

		InputStream stream = null;
		try {
			// If opening fails the stream stays null, and BitmapFactory.decodeStream returns null
			// for a null stream.
			stream = context.getAssets().open(question.fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	// ////////////////////////Touch//////////////////////////////////////////////
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Photo questions take no touches, and returning false passes the events on.
		if (question.tid == 0) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			actionDown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			actionMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			actionUp(x, y);
			break;
		}
		// Consuming ACTION_DOWN is what brings this view the MOVE and UP events of the same touch.
		return true;
	}

	private void actionDown(float x, float y) {
		if (isPlaying) {
			isOut = true;
		}
	}

	private void actionMove(float x, float y) {
		if (isOut) {
			return;
		}
		// Leaving the play button before release cancels this tap, even if the finger comes back
		// over it.
		if (!rectMusicStart.contains(x, y) && !isPlaying) {
			isOut = true;
			return;
		}
	}

	private void actionUp(float x, float y) {
		// Playback starts only when a touch stayed on the play button from press to release while
		// idle. Clearing isOut readies the next touch.
		if (rectMusicStart.contains(x, y) && !isOut && !isPlaying) {
			startAnim();
		}
		isOut = false;
	}

	/**
	 * 唱针就位后进行回调
	 */
	public void register(OnUpdate update) {
		this.update = update;
	}

	/**
	 * Replaces any running thread with one in end mode, which turns the needle back to rest.
	 */
	public void stopAnim() {
		if (anim != null) {
			anim.setEnd();
			anim.interrupt();
		}
		anim = new NewAnimThread(true);
		anim.start();
	}

	public void startAnim() {
		// isPlaying is set before the thread starts, so the pressed image shows and a new touch is
		// marked out at once.
		isPlaying = true;
		if (anim != null) {
			anim.setEnd();
			anim.interrupt();
		}
		anim = new NewAnimThread(false);
		anim.start();
	}

	public synchronized void reset() {
		if (anim != null) {
			anim.setEnd();
			anim.interrupt();
		}
		if (matrixMusicNeedle != null && matrixMusicNeedleCopy != null) {
			// The null check covers a call made before the first layout has created the matrices.
			matrixMusicNeedle.set(matrixMusicNeedleCopy);
		}
		discDegree = 0;
		needleDegree = 0;
		isPlaying = false;
	}

	class NewAnimThread extends Thread {

		/**
		 * isMusicEnd picks the direction. When false the needle swings in and the disc spins; when
		 * true the needle swings back.
		 */
		private boolean isMusicEnd = false;
		private boolean animEnd = false;// 此值控制动画播放

		public NewAnimThread(boolean isEnd) {
			this.isMusicEnd = isEnd;
			this.animEnd = false;
		}

		public void setEnd() {
			animEnd = true;
		}

		@Override
		public void run() {
			while (!animEnd) {
				// A frame changes the matrices under the view's lock, which drawing and resets
				// also take. A reset that came first ends the loop before the frame.
				synchronized (GameImageView.this) {
					if (animEnd) {
						break;
					}
					if (!isMusicEnd) {
						startMusicAnim();
					} else {
						endMusicAnim();
					}
				}
				postInvalidate(); // 子线程更新图
				try {
					// One step every 40 ms is about 25 frames a second. interrupt() cuts the sleep
					// short so setEnd takes effect at once.
					Thread.sleep(40);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

		private void startMusicAnim() {
			// 唱针转动至35度
			if (needleDegree == 35) {
				update.onUpdate(OnUpdate.PLAY_MUSIC, null);
				needleDegree = 36;
			} else if (needleDegree < 35) {
				needleDegree += 5;
				if (needleDegree > 35) {
					needleDegree = 35;
				}
				setNeedleDegree(5);
			}

			// 唱盘开始转动
			if (needleDegree > 35) {
				// discDegree only counts the angle and wraps at 360, while the drawn angle comes
				// from the rotation accumulated in the matrix.
				discDegree += 5;
				if (discDegree >= 360) {
					discDegree = 0;
				}
				setDiscDegree(5);
			}
		}

		private void endMusicAnim() {
			// 唱针回转
			needleDegree -= 5;
			setNeedleDegree(-5);
			// 唱针回位
			if (needleDegree <= 0) {
				animEnd = true;
				matrixMusicNeedle.set(matrixMusicNeedleCopy);
			}
			// Cleared on the first end frame, so the play image switches back while the needle is
			// still turning.
			isPlaying = false;
			// 唱盘旋转停止
		}

	}

}
