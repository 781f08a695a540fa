/*
 * Wraps an OOBEViewPager in a full-screen styled dialog and forwards dialog lifecycle events to
 * it. The pager's content view is inflated in onCreate and set as the dialog content.
 * onContentChanged then lets the pager build its adapter and indicator. On an orientation change,
 * the pager's hook reinflates and resets the content, and dismiss resets the pager's page index.
 */
package com.elvatro.newspaper.oobe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.elvatro.newspaper.utils.StLogger;
import com.galvovex.zlxw.R;

public class OOBEViewPagerDialog extends Dialog {
	private static final String TAG = "ST-View";
	private static final StLogger mLogger = StLogger.instance(TAG, StLogger.LOG_LEVEL_DEBUG);

	protected OOBEViewPager mOobeViewPager;

	public OOBEViewPagerDialog(Context context) {
		super(context, R.style.ViewPagerFullScreenDialog);
		// The cast requires an Activity as context; any other Context throws ClassCastException
		// here.
		setOwnerActivity((Activity) context);
		onCreateViewPager();
	}

	protected void onCreateViewPager() {
		// The anonymous subclass hooks orientation changes so the dialog swaps in a freshly
		// inflated view, which triggers onContentChanged again.
		mOobeViewPager = new OOBEViewPager(getContext()) {

			@Override
			protected void onChangeOrientation() {
				super.onChangeOrientation();
				OOBEViewPagerDialog.this.setContentView(mOobeViewPager
						.inflateContentView());
			}
		};
		mOobeViewPager.setParentDialog(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touches outside the page area dismiss the dialog, which runs the same dismiss path as
		// tapping the last page.
		setCanceledOnTouchOutside(true);
		setContentView(mOobeViewPager.inflateContentView());
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// The dialog framework calls this after setContentView, so the pager's one-time setup runs
		// on the view just set.
		mOobeViewPager.onContentChanged();
	}

	public void bind(Bundle args) {
		mOobeViewPager.bind(args);
	}

	@Override
	public void dismiss() {
		// The index is reset before the real dismiss, so a reopened dialog starts again at the
		// first page.
		mOobeViewPager.onDismiss();
		super.dismiss();
	}

	public void changeOrientation() {
		// The boolean result is ignored; only the side effect of the pager's orientation hook
		// matters here.
		mOobeViewPager.isChangeOrientation();
	}

	public void onDestroy() {
		mOobeViewPager.onDestroy();
	}
}
