package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.solvavan.crazeguess.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppTest {

	@Test
	public void shareSavesTheScreenAndOffersItToTheChooser() throws Exception {
		GameActivity game = openLevel(1);
		tap(view(game, "iv_game_share"));

		Intent chooser = null;
		for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
			chooser = shadowOf(game).getNextStartedActivity();
		}
		assertNotNull(chooser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(FileUtils.tempFile), send.getParcelableExtra(Intent.EXTRA_STREAM));

		Bitmap picture = BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(FileUtils.tempFile.toPath())));
		assertEquals(game.getWindow().getDecorView().getWidth(), picture.getWidth());
		assertTrue(picture.getHeight() > 0);
	}
}
