/*
 * Tests the promoted-app flow from fetch to reward: StoreUtil fetching and caching the list, the
 * app-store dialog opened from the game screen's gold button, a row downloading or installing its
 * APK, and gold paid once the promoted app is installed. Each test starts its own server and
 * points the app at it through the umeng.HTTP property. The status and reply fields choose what
 * the next request gets, and hits counts requests so a test can tell whether a fetch happened.
 */
package com.solvavan.crazeguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavan.crazeguess.util.FileUtils;
import com.solvavan.crazeguess.util.StoreUtil;
import com.solvavan.crazeguess.util.Utils;
import com.solvavan.crazeguess.view.AppstoreDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The ad server is played by a local HTTP server that answers with stubs/appstore/rewards.json
 * unless a test sets another reply.
 */
public class AppStoreTest extends AppTest {
	/**
	 * Read once when the class loads, relative to the working directory; a missing stub fails
	 * every test here.
	 */
	private static final String SAMPLE = read("stubs/appstore/rewards.json");
	private HttpServer server;
	/**
	 * Volatile because the server's handler thread reads status and reply and writes hits, while
	 * the test thread sets and checks them.
	 */
	private volatile int status = 200;
	private volatile String reply = SAMPLE;
	private volatile int hits;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free loopback port, so no fixed port is needed.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/rewards", exchange -> {
			// Counted before the reply is built, so an error status still counts as a fetch.
			hits++;
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// The base class setup has already run and set a default address; this replaces it with
		// the live server.
		System.setProperty("umeng.HTTP", "http://localhost:" + server.getAddress().getPort() + "/rewards");
		// The device runs the app's background tasks at once, so a test sees each one finished.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void theListIsFetchedTwoSecondsAfterTheMainScreenOpensAndAtMostOnceADay() throws Exception {
		device.launch();
		// At 1900 ms nothing has been fetched, and by 2100 ms exactly one request has, so the
		// fetch fires at about two seconds.
		pass(1900);
		assertEquals(0, hits);
		pass(200);
		assertEquals(1, hits);
		// What is cached is the reply's data array, not the whole reply.
		assertEquals(new JSONObject(SAMPLE).getJSONArray("data").toString(), savedList());

		device.back();
		device.back();
		// Two back presses leave the app; the relaunch finds the time stamped by saveJsonString
		// less than a day old, so no new request goes out.
		device.launch();
		pass(2100);
		assertEquals(1, hits);
	}

	@Test
	public void noReplyOrABadOneKeepsTheSavedList() throws Exception {
		StoreUtil.getInstance(app()).startTask();
		idle();
		String saved = savedList();
		String[][] replies = { { "500", "{}" }, { "200", "not json" }, { "200", "{\"msg\": \"none\"}" } };
		for (String[] bad : replies) {
			// A stamp of 1 ms is nonzero but far more than a day old, so canDownloadAppList lets
			// the next fetch through.
			app().getSharedPreferences("store_file", 0).edit().putLong("store_download_time", 1).commit();
			status = Integer.parseInt(bad[0]);
			reply = bad[1];
			StoreUtil.getInstance(app()).startTask();
			idle();
			assertEquals(saved, savedList());
		}
		// One good fetch plus the three bad ones.
		assertEquals(4, hits);
	}

	@Test
	public void withNoListTheDialogFetchesAndClosesAndThenListsTheAppsNotInstalled() throws Exception {
		install("com.example.pocketchess");
		GameActivity game = openLevel(1);
		tap(view(game, "ll_game_gold"));
		// No list is cached yet, so the tap only toasts, starts the fetch and closes the dialog.
		assertEquals(string("app_msg_nodata"), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, hits);

		Dialog dialog = openAppList(game);
		assertEquals(String.format(string("app_list_title"), 50), ((TextView) view(dialog, "tv_appstore_title")).getText().toString());
		ListView list = view(dialog, "lv_appstore_list");
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getChildAt(1);
		assertEquals("Word Garden", text(row, "tv_app_title"));
		assertEquals("Grow words letter by letter", text(row, "tv_app_desc"));
		assertEquals("Install and open it for gold", text(row, "tv_app_memo"));
		assertEquals(String.format(string("app_file_size"), 2.0f), text(row, "tv_app_size"));
	}

	@Test
	public void aRowDownloadsItsApkOrInstallsTheOneAlreadyThere() throws Exception {
		StoreUtil.getInstance(app()).startTask();
		GameActivity game = openLevel(1);
		Dialog dialog = openAppList(game);
		tap(rowButton(dialog, 0));
		assertEquals(string("app_msg_download"), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		DownloadManager.Request request = shadowOf(GuessApplication.manager).getRequest(0);
		// The APK address comes from the stub's entry, and the destination is the package's file
		// under FileUtils.AppFile.
		assertEquals(Uri.parse("http://localhost:8000/apps/star-painter.apk"), shadowOf(request).getUri());
		assertEquals(Uri.fromFile(apk("com.example.starpainter")), shadowOf(request).getDestination());

		// An empty file at the package's APK path is enough for its row to ask to install, and the
		// download count stays at one.
		assertTrue(apk("com.example.pocketchess").createNewFile());
		tap(rowButton(openAppList(game), 1));
		assertInstallAsked("com.example.pocketchess");
		assertEquals(1, shadowOf(GuessApplication.manager).getRequestCount());
	}

	@Test
	public void aFinishedDownloadAsksToInstallAndOpeningThePromotedAppEarnsGold() throws Exception {
		StoreUtil.getInstance(app()).startTask();
		tap(rowButton(openAppList(openLevel(1)), 0));

		// Id 0 matches the download started above, so the app maps it back to starpainter.
		app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
		idle();
		assertInstallAsked("com.example.starpainter");

		install("com.example.starpainter");
		// The package-added broadcast for the promoted app launches it and adds 50 gold, from 100
		// to 150.
		app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.starpainter")));
		idle();
		Intent started = shadowOf(app()).getNextStartedActivity();
		assertEquals("com.example.starpainter", started.getComponent().getPackageName());
		assertEquals(150, game().getGoldNumbers());
		assertEquals(string("app_add_gold_success"), ShadowToast.getTextOfLatestToast());

		install("com.example.other");
		// A package that was never promoted starts nothing and earns nothing.
		app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
		idle();
		assertNull(shadowOf(app()).getNextStartedActivity());
		assertEquals(150, game().getGoldNumbers());
	}

	private static Dialog openAppList(GameActivity game) {
		return openDialog(game, "ll_game_gold", AppstoreDialog.class);
	}

	private static View rowButton(Dialog dialog, int row) {
		// The row's tv_app_status view is the button the user taps.
		return ((ListView) view(dialog, "lv_appstore_list")).getChildAt(row).findViewById(Utils.getIdentifier(app(), "tv_app_status", "id"));
	}

	private static void assertInstallAsked(String packageName) {
		Intent install = shadowOf(app()).getNextStartedActivity();
		// Matches the intent AppUtils.installAPK builds: a view action on the APK file URI with
		// the package-archive type.
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk(packageName)), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	/** The device's part: the package is installed, with a screen to launch. */
	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app().getPackageManager()).installPackage(info);
		// Without a launcher activity carrying a MAIN and LAUNCHER filter,
		// getLaunchIntentForPackage gives null and AppUtils.startAPK launches nothing.
		ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
	}

	private static File apk(String packageName) {
		return new File(FileUtils.AppFile, packageName + ".apk");
	}

	private static String savedList() {
		return StoreUtil.getInstance(app()).getJsonString();
	}

	private static String text(View row, String id) {
		return ((TextView) row.findViewById(Utils.getIdentifier(app(), id, "id"))).getText().toString();
	}

	private static String read(String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
