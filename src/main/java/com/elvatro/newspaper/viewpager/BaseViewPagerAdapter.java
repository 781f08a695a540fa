/*
 * Adapts a fixed page count to the support ViewPager and delegates page creation and destruction
 * to a listener. Pages are the views themselves, so the view and its key object are compared by
 * identity. Saving and restoring state are no-ops: the adapter keeps no state besides its size and
 * listener.
 */
package com.elvatro.newspaper.viewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elvatro.newspaper.utils.StLogger;

public class BaseViewPagerAdapter extends PagerAdapter {
	private static final String TAG = "ST-View";
	private static final StLogger mLogger = StLogger.instance(TAG, StLogger.LOG_LEVEL_DEBUG);

	/**
	 * Fixed at construction; a different page count needs a new adapter.
	 */
	private int mSize = 0;

	private OnInstantiateItemListener mOnInstantiateItemListener;

	public BaseViewPagerAdapter(int size) {
		this.mSize = size;
	}

	public interface OnInstantiateItemListener {
		View OnInstantiateItem(int position);

		void OnDestroyItem(View view, int position);
	}

	public void setOnInstantiateItemListener(OnInstantiateItemListener l) {
		this.mOnInstantiateItemListener = l;
	}

	@Override
	public int getCount() {
		return mSize;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so a page matches only its own view.
		return view == object;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {

		if (mOnInstantiateItemListener != null) {
			// The listener runs before removal, so it sees the page still attached to the pager.
			mOnInstantiateItemListener.OnDestroyItem((View) view, position);
		}

		// Any exception from the removal is swallowed.
		try {
			((ViewPager) collection).removeView((View) view);
		} catch (Exception e) {
		}
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		View view = null;
		// With no listener, as after recycleEntryViews, no view is created and null is returned.
		if (mOnInstantiateItemListener != null) {
			view = mOnInstantiateItemListener.OnInstantiateItem(position);
			if (view != null) {
				((ViewPager) collection).addView(view, 0);
			}
		}
		return view;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
}
