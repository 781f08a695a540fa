/*
 * Robolectric tests that drive FirstActivity on the paused main looper by advancing the clock by
 * hand. The first test checks the exact moment MainActivity is started and what it then loads. The
 * second checks that stopping the splash early leaves no launch pending.
 */
package com.elvatro.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.webkit.WebView;

import com.galvovex.zlxw.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher's path: the splash waits 3000 ms, plays the scale animation, then opens the main
 * page, which loads the url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensMainPageAfterDelayAndAnimation() {
		long launched = SystemClock.uptimeMillis();
		FirstActivity splash = Robolectric.setupActivity(FirstActivity.class);

		// Setting up draws frames, which moves the clock on; the wait counts from the launch.
		ShadowLooper.idleMainLooper(launched + 2999 - SystemClock.uptimeMillis(),
				TimeUnit.MILLISECONDS);
		// The clock now stands at the launch time plus 2999 ms, one millisecond short of the
		// delay, so no activity may have been started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Another 2000 ms takes the clock to about 4999 ms after launch, which passes the delay
		// and gives the scale animation up to roughly 2000 ms to end.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(splash.isFinishing());

		// The page is built from the captured intent, so it is created exactly as the splash asked
		// for it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		WebView webView = main.findViewById(R.id.webview);
		assertEquals(main.getString(R.string.url), shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void stoppedSplashStartsNothing() {
		ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class)
				.setup();
		controller.pause().stop();

		// 10000 ms is well past the delay and the animation, so a launch still scheduled after
		// stop would have shown up here.
		ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
