package com.solvavan.crazeguess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The system's part in the tests: it carries out the app's own activity starts, finishes and
 * results in a device's order (the old screen pauses, the new one resumes, then the old stops).
 */
class Device {
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final Map<Activity, Integer> requestCodes = new HashMap<>();

	/** Starts the app from the launcher intent, as the home screen does. */
	Activity launch() throws Exception {
		start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()), -1);
		return settle();
	}

	Activity top() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** Carries out what the screen on top asked for and returns the screen then on top. */
	Activity settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		while (!stack.isEmpty()) {
			ActivityController<? extends Activity> top = stack.peek();
			ShadowActivity shadow = shadowOf(top.get());
			ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
			if (next != null && next.intent.getComponent() != null
					&& app().getPackageName().equals(next.intent.getComponent().getPackageName())) {
				shadow.getNextStartedActivityForResult();
				shadow.getNextStartedActivity();
				start(next.intent, next.requestCode);
			} else if (top.get().isFinishing()) {
				stack.pop();
				top.pause();
				Integer code = requestCodes.remove(top.get());
				if (!stack.isEmpty()) {
					if (code != null && code >= 0) {
						shadowOf(stack.peek().get()).callOnActivityResult(code, shadow.getResultCode(), shadow.getResultIntent());
					}
					if (!stack.peek().get().isFinishing()) {
						stack.peek().start().resume();
					}
				}
				top.stop().destroy();
			} else {
				break;
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		return top();
	}

	/** The back key on the screen on top. */
	Activity back() throws Exception {
		top().onBackPressed();
		return settle();
	}

	/** The home key: the app leaves the foreground. */
	void home() {
		stack.peek().pause().stop();
	}

	/** The app comes back to the foreground. */
	void returnToApp() {
		stack.peek().start().resume();
	}

	private Activity start(Intent intent, int requestCode) throws Exception {
		ActivityController<? extends Activity> below = stack.peek();
		if (below != null) {
			below.pause();
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, intent).setup();
		requestCodes.put(opened.get(), requestCode);
		if (below != null) {
			below.stop();
			if (below.get().isFinishing()) {
				stack.remove(below);
				below.destroy();
			}
		}
		stack.push(opened);
		return opened.get();
	}

	private static GuessApplication app() {
		return AppTest.app();
	}
}
