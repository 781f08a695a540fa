/*
 * Wraps a support ViewPager and a dot indicator inside an inflated content view, and acts as the
 * adapter's item listener so subclasses supply pages through OnInstantiateItem. Callers must call
 * inflateContentView, set the result as content, and then call onContentChanged; that builds the
 * adapter from the subclass's entry list, runs onInitContentView and attaches the indicator. The
 * current page lives in mEntryIndex, read back from the indicator before each reinflate and passed
 * to it on setup, so the selected page survives a rebuild.
 */
package com.elvatro.newspaper.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elvatro.newspaper.utils.StLogger;
import com.galvovex.zlxw.R;

import java.util.List;

public abstract class BaseViewPager implements
		BaseViewPagerAdapter.OnInstantiateItemListener {
	private static final String TAG = "ST-View";
	private static final StLogger mLogger = StLogger.instance(TAG, StLogger.LOG_LEVEL_DEBUG);

	public static final String KEY_INDEX = "ViewpagerIndex";

	protected ViewPager mViewPager;
	protected View mContentView;

	/**
	 * Either found in the content layout by id, or inflated separately and attached by
	 * onAttachIndicatorToContentView.
	 */
	private BaseViewPagerIndicator mIndicatorLayout;

	protected Context mContext;
	/**
	 * Set only by getEntryViewsCount and stays 0 until an adapter is built; setCurrentItemIndex(2)
	 * before that clamps the index to -1.
	 */
	protected int mEntryCount = 0;
	protected int mEntryIndex = 0;

	protected List<Integer> mEntryViewsId;
	protected LayoutInflater mInflater;

	/**
	 * Blocks a second setup on the same content view; only recycleEntryViews clears it.
	 */
	private boolean mContentViewHasInited = false;

	protected BaseViewPagerAdapter mPagerAdapter;
	/**
	 * Orientation at the last inflate, compared by isChangeOrientation.
	 */
	private int mCurrOrientation;

	public BaseViewPager(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	protected void onChangeOrientation() {
	}

	protected int onGetContentViewLayoutId() {
		return R.layout.viewpage_main_base;
	}

	protected int onGetViewPagerId() {
		return R.id.viewpager;
	}

	protected int onGetIndicatorLayout() {
		return R.layout.viewpager_indicator_layout;
	}

	protected int onGetIndicatorId() {
		return R.id.page_indicator;
	}

	protected int onGetIndicatorIconId() {
		// Zero keeps the indicator's own icon, because initIndicatorView applies only positive
		// ids.
		return 0;
	}

	protected int onGetIndicatorBottomMargin() {
		// A negative margin means an inflated indicator is never added to the content view.
		return -1;
	}

	public View inflateContentView() {
		// The index must be read before recycling, since recycleEntryViews nulls the indicator and
		// a later read would keep the old value.
		getCurrentItemIndex();
		recycleEntryViews();
		mCurrOrientation = mContext.getResources().getConfiguration().orientation;
		mContentView = mInflater.inflate(onGetContentViewLayoutId(), null);
		return mContentView;
	}

	public void onContentChanged() {
		if (mLogger.vable()) {
			mLogger.v("BaseViewPager::onContentChanged");
		}
		if (!mContentViewHasInited) {
			InitContentView();
		} else {
			if (mLogger.wable()) {
				mLogger.w("BaseViewPager::Doesn't support double init");
			}
		}
	}

	public void onUpdateViewPager() {
		// Rebuilds the adapter on the current content view without rerunning onInitContentView or
		// touching the init flag; the indicator is rebound only if one exists.
		mViewPager = mContentView.findViewById(onGetViewPagerId());
		// Detaching the old adapter first makes the pager drop its current pages before the new
		// adapter is set.
		mViewPager.setAdapter(null);
		mPagerAdapter = new BaseViewPagerAdapter(getEntryViewsCount());
		mPagerAdapter.setOnInstantiateItemListener(this);
		mViewPager.setAdapter(mPagerAdapter);
		
		if(mIndicatorLayout!=null){
			mIndicatorLayout.setViewPager(mViewPager, mEntryIndex);
		}
	}

	private void InitContentView() {
		mViewPager = mContentView.findViewById(onGetViewPagerId());
		mViewPager.setAdapter(null);
		mPagerAdapter = new BaseViewPagerAdapter(getEntryViewsCount());
		mPagerAdapter.setOnInstantiateItemListener(this);
		mViewPager.setAdapter(mPagerAdapter);
		// Runs after the adapter is set, so subclasses see a working pager, and before the
		// indicator is bound to it.
		onInitContentView(mContentView, mContext);
		initIndicatorView();
		mContentViewHasInited = true;
	}

	protected void onInitContentView(View parentView, Context context) {
	}

	private void initIndicatorView() {
		// Checks the content layout first; an inflated indicator is used only when the layout has
		// none.
		mIndicatorLayout = mContentView.findViewById(onGetIndicatorId());
		if (mIndicatorLayout == null) {
			mIndicatorLayout = (BaseViewPagerIndicator) mInflater.inflate(
					onGetIndicatorLayout(), null);
			// If the margin is negative, the indicator is not attached and stays outside the view
			// hierarchy.
			onAttachIndicatorToContentView();
		}
		int iconid = onGetIndicatorIconId();
		if (iconid > 0) {
			mIndicatorLayout.setIndicatorIconResId(iconid);
		}
		// setViewPager throws when the pager has no adapter; here one was just set in
		// InitContentView.
		mIndicatorLayout.setViewPager(mViewPager, mEntryIndex);
	}

	protected void onAttachIndicatorToContentView() {
		int bottomMargin = onGetIndicatorBottomMargin();
		// With a margin of 100, as in the onboarding pager, the indicator is pinned to the bottom,
		// centered, 100 pixels up.
		if (bottomMargin >= 0) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lp.bottomMargin = bottomMargin;
			((ViewGroup) mContentView).addView(mIndicatorLayout, lp);
		}
	}

	private int getCurrentItemIndex() {
		if (null != mIndicatorLayout) {
			// The indicator tracks page selections, so it holds the latest index; without an
			// indicator the stored value is kept.
			mEntryIndex = mIndicatorLayout.getCurrentItem();
		}
		return mEntryIndex;
	}

	public void setCurrentItemIndex(int index) {
		// Clamped to 0..mEntryCount-1: with 4 entries, 9 becomes 3 and -2 becomes 0.
		if (index < 0) {
			mEntryIndex = 0;
		} else if (index >= mEntryCount) {
			mEntryIndex = mEntryCount - 1;
		} else {
			mEntryIndex = index;
		}
		if (mViewPager != null) {
			mViewPager.setCurrentItem(mEntryIndex);
		}
	}

	protected void recycleEntryViews() {
		if (mLogger.vable()) {
			mLogger.v("BaseViewPager::cycleEntryViews+");
		}
		// mPagerAdapter is set and cleared together with mViewPager, so it is non-null here.
		if (mViewPager != null) {
			// Unhooking first keeps destroyItem calls made during teardown from reaching the
			// subclass.
			mPagerAdapter.setOnInstantiateItemListener(null);
			mViewPager.setAdapter(null);
			mViewPager.removeAllViews();
		}
		if (mContentView != null) {
			((ViewGroup) mContentView).removeAllViews();
		}
		if (mIndicatorLayout != null) {
			mIndicatorLayout.removeAllViews();
		}
		mPagerAdapter = null;
		mViewPager = null;
		mContentView = null;
		mIndicatorLayout = null;
		// Clearing the flag lets the next onContentChanged run full setup on a newly inflated
		// view.
		mContentViewHasInited = false;
		if (mLogger.vable()) {
			mLogger.v("BaseViewPager::cycleEntryViews-");
		}
	}

	protected void onDestroy() {
		recycleEntryViews();
		// inflateContentView and isChangeOrientation both read mContext, so neither can be called
		// after this.
		mContext = null;
	}

	protected abstract List<Object> onGetEntryViewLayoutId();

	private int getEntryViewsCount() {
		List<Object> entryList = onGetEntryViewLayoutId();
		// A null list leaves the previous count in place.
		if (entryList != null) {
			mEntryCount = entryList.size();
		}
		return mEntryCount;
	}

	public void bind(Bundle args) {
		// The index is restored from the bundle first, then clamped and applied to the pager if
		// one exists.
		onBind(args);
		setCurrentItemIndex(mEntryIndex);
	}

	protected void onBind(Bundle args) {
		onRestoreInstanceState(args);
	}

	private Bundle onSaveInstanceState(Bundle bundle) {
		if (mLogger.vable()) {
			mLogger.v("BaseViewPager::onSaveInstanceState");
		}
		if (bundle != null) {
			bundle.putInt(KEY_INDEX, getCurrentItemIndex());
		}
		return bundle;
	}

	private void onRestoreInstanceState(Bundle bundle) {
		if (mLogger.vable()) {
			mLogger.v("BaseViewPager::onRestoreInstanceState");
		}
		if (bundle != null) {
			// A missing key restores 0; a null bundle keeps the current index.
			mEntryIndex = bundle.getInt(KEY_INDEX, 0);
		}
	}

	public void onDismiss() {
		mEntryIndex = 0;
	}

	public boolean isChangeOrientation() {
		boolean ret = false;
		// mCurrOrientation changes only in inflateContentView, so a hook that reinflates keeps the
		// next check from firing again.
		if (mCurrOrientation != mContext.getResources().getConfiguration().orientation) {
			ret = true;
			onChangeOrientation();
		}
		return ret;
	}

	@Override
	public View OnInstantiateItem(int position) {
		// The default supplies no view, so the adapter adds nothing for that position.
		return null;
	}

	@Override
	public void OnDestroyItem(View view, int position) {

	}
}
