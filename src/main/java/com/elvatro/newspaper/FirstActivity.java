/*
 * Shows a full-screen splash layout, waits 3000 ms after onStart, then plays a scale animation on
 * the content layout. When the animation ends, it either opens the onboarding dialog or moves on
 * to MainActivity. The activity is itself the Runnable that is posted to mHandler. The onboarding
 * dialog appears only when IS_ENABLE_OOBE is true and the stored flag is not yet set; dismissing
 * the dialog sets the flag and then continues to the main page.
 */
package com.elvatro.newspaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvatro.newspaper.oobe.OOBEViewPagerDialog;
import com.elvatro.newspaper.utils.StLogger;
import com.galvovex.zlxw.R;

public class FirstActivity extends Activity implements Runnable {

	private final StLogger mLogger = StLogger.instance("FP-View", StLogger.LOG_LEVEL_DEBUG);

	/**
	 * While this is false, startOOBE always goes straight to startMainPage, whatever the stored
	 * preference says.
	 */
	private static final boolean IS_ENABLE_OOBE = false;
	private static final String NP_KEY_SHOWN_OOBE = "NP_KEY_SHOWN_OOBE";

	private static final int DIALOG_OOBE_ID = 0;

	private ViewGroup mContentView;
	private SharedPreferences mSettings;
	private Animation mAnimation;

	/**
	 * Delay in milliseconds between onStart and the start of the splash animation.
	 */
	private final int mAnimationDelay = 3000;

	private final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.splash_screen);
		mContentView = findViewById(R.id.contentLayout);

		mSettings = PreferenceManager.getDefaultSharedPreferences(this);

		mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
		// The listener's onAnimationEnd is what moves the flow forward, so this must be set before
		// run() starts the animation.
		mAnimation.setAnimationListener(mAnimationListener);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each onStart schedules run() once; returning from a stop restarts the full 3000 ms wait.
		mHandler.postDelayed(this, mAnimationDelay);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Removing the pending callback keeps a stopped splash from animating and launching the
		// next screen.
		mHandler.removeCallbacks(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			startOOBE();
		}
	};

	private void startOOBE() {
		// The dialog is shown only when both the flag constant and a missing or false preference
		// hold; with no stored value, getBoolean returns false.
		if (IS_ENABLE_OOBE && !mSettings.getBoolean(NP_KEY_SHOWN_OOBE, false)) {
			showDialog(DIALOG_OOBE_ID);
		} else {
			startMainPage();
		}
	}

	private void startMainPage() {
		// The splash content is hidden before launching, so it is not drawn again while the
		// transition runs.
		mContentView.setVisibility(View.GONE);
		Intent intent = new Intent(FirstActivity.this, MainActivity.class);
		// CLEAR_TOP finishes any activities above an existing MainActivity in the task, instead of
		// stacking another copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		FirstActivity.this.finish();
	}

	@Override
	public void run() {
		try {
			mContentView.startAnimation(mAnimation);
		} catch (Exception e) {
			startOOBE();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_OOBE_ID:
			dialog = new OOBEViewPagerDialog(this);
			// Back cannot close the dialog, so the only way out is dismiss, which runs the
			// listener below.
			dialog.setCancelable(false);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The flag is saved before leaving, so the dialog is skipped on later launches
					// once IS_ENABLE_OOBE is true.
					mSettings.edit().putBoolean(NP_KEY_SHOWN_OOBE, true)
							.commit();
					startMainPage();
				}
			});
			break;
		}
		return dialog;
	}
}
