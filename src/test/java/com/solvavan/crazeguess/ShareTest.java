/*
 * Tests the share button: a chooser is offered that wraps an ACTION_SEND for FileUtils.tempFile,
 * and that file decodes to a picture as wide as the window. The second test holds back AsyncTask
 * work and types a letter before running it. It then checks that the saved picture is closer to
 * the screen as it was when share was tapped.
 */
package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.solvavan.crazeguess.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Real native rendering is needed so that drawn and decoded bitmaps hold actual pixels to compare.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppTest {

	@Test
	public void shareSavesTheScreenAndOffersItToTheChooser() throws Exception {
		GameActivity game = openLevel(1);
		tap(view(game, "iv_game_share"));

		Intent chooser = null;
		// The chooser may not be started right after the tap, so this polls every 20 ms for up to
		// 10 s.
		for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
			chooser = shadowOf(game).getNextStartedActivity();
		}
		assertNotNull(chooser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared stream is the same file that savedPicture reads back.
		assertEquals(Uri.fromFile(FileUtils.tempFile), send.getParcelableExtra(Intent.EXTRA_STREAM));

		Bitmap picture = savedPicture();
		assertEquals(game.getWindow().getDecorView().getWidth(), picture.getWidth());
		assertTrue(picture.getHeight() > 0);
	}

	@Test
	public void thePictureIsTheScreenAsItWasWhenShareWasTapped() throws Exception {
		GameActivity game = openLevel(1);
		List<Runnable> background = new ArrayList<>();
		// Background tasks are collected instead of run, so saving waits until after the screen
		// has changed.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		View screen = game.getWindow().getDecorView();
		Bitmap tapped = render(screen);
		tap(view(game, "iv_game_share"));
		// Changes the screen after the tap but before any held task has run.
		type(game, "C");
		Bitmap typed = render(screen);
		background.forEach(Runnable::run);

		Bitmap picture = savedPicture();
		// Closer to the tap-time render means the screen was captured at the tap, not when the
		// file was written.
		assertTrue(distance(picture, tapped) < distance(picture, typed));
	}

	private static Bitmap savedPicture() throws Exception {
		return BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(FileUtils.tempFile.toPath())));
	}

	private static Bitmap render(View screen) {
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Sums the absolute differences of the low three bytes of each pixel, ignoring alpha, over
	 * every pixel of a; b must be at least as large. For example, 0xFF102030 against 0xFF0F2233
	 * gives 3 + 2 + 1 = 6.
	 */
	private static long distance(Bitmap a, Bitmap b) {
		long sum = 0;
		for (int y = 0; y < a.getHeight(); y++) {
			for (int x = 0; x < a.getWidth(); x++) {
				int p = a.getPixel(x, y);
				int q = b.getPixel(x, y);
				for (int shift = 0; shift < 24; shift += 8) {
					sum += Math.abs((p >> shift & 0xff) - (q >> shift & 0xff));
				}
			}
		}
		return sum;
	}
}
