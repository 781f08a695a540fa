/*
 * Robolectric tests of the first-run pager dialog that FirstActivity creates. Each test opens the
 * dialog fresh, then reads the pager and the page indicator through the dialog's views.
 * enabledDots turns the indicator's state into a string, so the checks on page count and on which
 * dot is lit become simple string comparisons. The tests cover page changes, clicking through the
 * last page, rebinding the indicator, clamping an out-of-range start index and an orientation
 * change that replaces the pager.
 */
package com.elvatro.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.elvatro.newspaper.oobe.OOBEViewPagerDialog;
import com.elvatro.newspaper.viewpager.BaseViewPager;
import com.elvatro.newspaper.viewpager.BaseViewPagerIndicator;
import com.galvovex.zlxw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The first-run pager, opened as Activity.showDialog(DIALOG_OOBE_ID, args) opens it: through
 * FirstActivity.onCreateDialog, then show().
 */
@RunWith(RobolectricTestRunner.class)
public class OobePagerTest {

	/**
	 * The controller is kept so the orientation test can push a configuration change through the
	 * same activity.
	 */
	private ActivityController<FirstActivity> mController;
	private FirstActivity mActivity;
	private OOBEViewPagerDialog mDialog;

	@Before
	public void openPager() {
		mController = Robolectric.buildActivity(FirstActivity.class).setup();
		mActivity = mController.get();
		// The id 0 and null arguments are passed straight to onCreateDialog, and the later asserts
		// show that no arguments means the first page is lit.
		mDialog = (OOBEViewPagerDialog) mActivity.onCreateDialog(0, null);
		mDialog.show();
		// Idling runs the layout and any posted work from show(), so the pager and the indicator
		// are filled before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ViewPager pager() {
		return mDialog.findViewById(R.id.viewpager);
	}

	/**
	 * Writes one character per indicator child, '1' for enabled and '0' otherwise, so "0100" means
	 * four dots with the second one lit.
	 */
	private String enabledDots() {
		ViewGroup indicator = mDialog.findViewById(R.id.page_indicator);
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < indicator.getChildCount(); i++) {
			dots.append(indicator.getChildAt(i).isEnabled() ? '1' : '0');
		}
		return dots.toString();
	}

	@Test
	public void showsFourPagesAndMovesTheDot() {
		assertEquals(4, pager().getAdapter().getCount());
		assertEquals("1000", enabledDots());

		pager().setCurrentItem(1);
		assertEquals("0100", enabledDots());
	}

	@Test
	public void tappingLastPageClosesPagerAndOpensMainPage() {
		pager().setCurrentItem(3);
		// Idling lets the pager lay out the page views near item 3 as its children.
		shadowOf(Looper.getMainLooper()).idle();
		View lastPage = null;
		// Only the last page's view carries a click listener. If no child matches, lastPage stays
		// null and performClick fails the test.
		for (int i = 0; i < pager().getChildCount(); i++) {
			if (pager().getChildAt(i).hasOnClickListeners()) {
				lastPage = pager().getChildAt(i);
			}
		}
		lastPage.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(mDialog.isShowing());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(mActivity)
				.getBoolean("NP_KEY_SHOWN_OOBE", false));
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void bindingIndicatorAgainKeepsOneDotPerPage() {
		BaseViewPagerIndicator indicator = mDialog.findViewById(R.id.page_indicator);
		// If rebinding added dots without clearing the old ones, the string would be eight
		// characters long, not four.
		indicator.setViewPager(pager(), 1);

		assertEquals("0100", enabledDots());
	}

	@Test
	public void bindPastLastPageOpensLastPage() {
		Bundle args = new Bundle();
		// Index 9 lies past the last of the four pages, and the asserts expect it to be clamped to
		// page 3.
		args.putInt(BaseViewPager.KEY_INDEX, 9);
		mDialog.bind(args);

		assertEquals(3, pager().getCurrentItem());
		assertEquals("0001", enabledDots());
	}

	@Test
	public void orientationChangeSwapsInNewContentOnSamePage() {
		pager().setCurrentItem(2);
		ViewPager before = pager();

		Configuration landscape = new Configuration(mActivity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The activity takes the new configuration first, then the dialog is told to rebuild. The
		// new pager must be a different object yet keep page 2 and its dot.
		mController.configurationChange(landscape);
		mDialog.changeOrientation();

		assertNotSame(before, pager());
		assertEquals(2, pager().getCurrentItem());
		assertEquals("0010", enabledDots());
	}
}
