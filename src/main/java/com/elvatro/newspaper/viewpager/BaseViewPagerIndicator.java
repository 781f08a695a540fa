/*
 * Draws one image per page of a ViewPager in a horizontal row, enabled only for the selected page,
 * so a selector drawable can show state. setViewPager registers the indicator as the pager's page
 * listener and rebuilds the images from the adapter count. Each page selection then updates
 * mSelectedIndex and re-enables the matching image. The icon resource is read when the images are
 * built, so setIndicatorIconResId must come before setViewPager to take effect.
 */
package com.elvatro.newspaper.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvovex.zlxw.R;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerIndicator extends LinearLayout implements
		ViewPagerIndicator {

	private int mSelectedIndex = 0;
	private List<View> mIndicator = new ArrayList<View>();
	private int mIconResId = 0;

	public BaseViewPagerIndicator(Context context) {
		super(context);
		// Each constructor takes the icon from getIndicatorIconResId, so a subclass override
		// changes the default.
		mIconResId = getIndicatorIconResId();
	}

	public BaseViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mIconResId = getIndicatorIconResId();
	}

	public BaseViewPagerIndicator(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mIconResId = getIndicatorIconResId();
	}

	protected int getIndicatorIconResId() {
		return R.drawable.page_indicator_selector;
	}

	public void setIndicatorIconResId(int id) {
		mIconResId = id;
	}

	private void bindIndicator(ViewPager viewPager) {
		if (viewPager != null) {
			// Old images are dropped, so rebinding never leaves stale dots.
			removeAllViews();
			mIndicator.clear();

			// setViewPager has already checked that an adapter exists before this runs.
			int viewCnt = viewPager.getAdapter().getCount();
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Every image shares one params object with 2-pixel side margins, centered in the row.
			params.leftMargin = 2;
			params.rightMargin = 2;
			params.gravity = Gravity.CENTER;

			for (int i = 0; i < viewCnt; i++) {
				ImageView v = new ImageView(getContext());
				v.setImageResource(mIconResId);
				// With a single page, its only image is hidden.
				if (viewCnt <= 1) {
					v.setVisibility(View.GONE);
				}
				mIndicator.add(v);
				addView(v, params);
			}
		}
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		if (viewPager != null) {
			// The listener is cleared before the adapter check, so a pager without an adapter is
			// left with no listener when the exception is thrown.
			viewPager.setOnPageChangeListener(null);
			PagerAdapter adapter = viewPager.getAdapter();
			if (adapter == null) {
				throw new IllegalStateException(
						"ViewPager does not have adapter instance.");
			}
			viewPager.setOnPageChangeListener(this);
			bindIndicator(viewPager);
		}
	}

	@Override
	public void setViewPager(ViewPager viewPager, int initialPosition) {
		setViewPager(viewPager);
		// The pager's page is set as well as the indicator's, so both start at the same position.
		setCurrentItem(initialPosition, viewPager);
	}

	@Override
	public void setCurrentItem(int item, ViewPager viewPager) {
		if (viewPager != null) {
			viewPager.setCurrentItem(item);
		}
		setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item) {
		mSelectedIndex = item;
		// Every selection change refreshes the enabled state of all images.
		notifyDataSetChanged();
	}

	@Override
	public int getCurrentItem() {
		return mSelectedIndex;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// A swipe reaches here through the listener registered in setViewPager.
		setCurrentItem(position);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
	}

	@Override
	public void notifyDataSetChanged() {
		if (mSelectedIndex >= mIndicator.size()) {
			// Clamped to the last image: with 4 images, an index of 7 becomes 3; with none it
			// becomes -1.
			mSelectedIndex = mIndicator.size() - 1;
		}
		// Every dot is disabled, then only the selected one is enabled again. A negative index or
		// an empty list leaves all dots disabled.
		for (View view : mIndicator) {
			view.setEnabled(false);
		}
		try {
			mIndicator.get(mSelectedIndex).setEnabled(true);
		} catch (IndexOutOfBoundsException e) {
		}
	}
}
