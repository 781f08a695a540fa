/*
 * Supplies four onboarding pages to BaseViewPager, each described by a layout id and inflated on
 * demand when the adapter asks for a position. It holds the dialog that hosts it, and a tap on the
 * last page dismisses that dialog. onDestroy clears both the dialog reference and the page list
 * before the base class tears down its views.
 */
package com.elvatro.newspaper.oobe;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatro.newspaper.utils.StLogger;
import com.elvatro.newspaper.viewpager.BaseViewPager;
import com.galvovex.zlxw.R;

import java.util.ArrayList;
import java.util.List;

public class OOBEViewPager extends BaseViewPager {
	private static final String TAG = "ST-View";
	private static final StLogger mLogger = StLogger.instance(TAG, StLogger.LOG_LEVEL_DEBUG);

	private Dialog mBaseDialog;

	public OOBEViewPager(Context context) {
		super(context);
	}

	public void setParentDialog(Dialog dialog) {
		mBaseDialog = dialog;
	}

	/**
	 * Carries only a layout id; instances are stored as Object in mEntryViewList and cast back in
	 * OnInstantiateItem.
	 */
	protected static class EntryViewBean {
		public int layoutId;

		public EntryViewBean(int layoutId) {
			this.layoutId = layoutId;
		}

		public static View getView(LayoutInflater inflater, EntryViewBean bean) {

			// A null inflater or bean yields a null view, which the adapter then skips without
			// adding.
			if (inflater == null || bean == null) {
				return null;
			}

			// Inflated without a parent, so the page has no layout params until the ViewPager adds
			// it.
			return inflater.inflate(bean.layoutId, null);
		}
	}

	protected List<Object> mEntryViewList = null;

	@Override
	protected List<Object> onGetEntryViewLayoutId() {

		// Built lazily once; the base class calls this while sizing the adapter, so the count is 4
		// until onDestroy nulls the list.
		if (mEntryViewList == null) {
			mEntryViewList = new ArrayList<Object>();
			mEntryViewList.add(new EntryViewBean(R.layout.oobe_view_pager1));
			mEntryViewList.add(new EntryViewBean(R.layout.oobe_view_pager2));
			mEntryViewList.add(new EntryViewBean(R.layout.oobe_view_pager3));
			mEntryViewList.add(new EntryViewBean(R.layout.oobe_view_pager4));
		}

		return mEntryViewList;
	}

	@Override
	protected void onInitContentView(View parentView, Context context) {
		super.onInitContentView(parentView, context);
	}

	@Override
	protected int onGetIndicatorBottomMargin() {
		// A non-negative value makes the base class attach an inflated indicator 100 pixels above
		// the bottom edge of the content view.
		return 100;
	}

	@Override
	public View OnInstantiateItem(int position) {
		View view = null;

		// Position comes from the adapter, whose size was taken from this same list, so it falls
		// in 0..3.
		EntryViewBean bean = (EntryViewBean) mEntryViewList.get(position);
		if (bean != null) {

			view = EntryViewBean.getView(mInflater, bean);

			// Tapping the last page closes the dialog
			if (position == (mEntryViewList.size() - 1)) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mBaseDialog != null) {
							mBaseDialog.dismiss();
						}
					}
				});
			}
		}
		return view;
	}

	/**
	 * Removes the page's children when the adapter destroys it; the adapter then removes the page
	 * itself from the ViewPager.
	 */
	@Override
	public void OnDestroyItem(View view, int position) {
		((ViewGroup) view).removeAllViews();
	}

	@Override
	protected void onDestroy() {
		// Dropping the dialog first makes any later tap on the last page do nothing instead of
		// dismissing.
		mBaseDialog = null;
		if (mEntryViewList != null) {
			mEntryViewList.clear();
			mEntryViewList = null;
		}
		super.onDestroy();
	}

}
