package com.elvatro.newspaper.viewpager;

import android.support.v4.view.ViewPager;

/**
 * Contract for page indicators. An indicator is itself the pager's page-change listener, so
 * implementations track the selected page through onPageSelected. setViewPager must be called
 * before the current item is set.
 */
public interface ViewPagerIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * Bind the indicator to a ViewPager.
	 * 
	 * @param view
	 */
	public void setViewPager(ViewPager view);

	/**
	 * Bind the indicator to a ViewPager.
	 * 
	 * @param view
	 * @param initialPosition
	 */
	public void setViewPager(ViewPager view, int initialPosition);

	/**
	 * <p>
	 * Set the current page of both the ViewPager and indicator.
	 * </p>
	 * 
	 * @param item
	 * @param viewPager
	 */
	public void setCurrentItem(int item, ViewPager viewPager);

	/**
	 * <p>
	 * Set the current page of the indicator.
	 * </p>
	 * 
	 * <p>
	 * <strong>Note</strong>, this must only be used after you've called
	 * {@link #setViewPager(ViewPager)} or
	 * {@link #setViewPager(ViewPager, int)}, and also after you've explicitly
	 * set the page of the ViewPager.
	 * </p>
	 * 
	 * @param item
	 */
	public void setCurrentItem(int item);

	/**
	 * Bind a custom page change listener.
	 * 
	 * @param listener
	 *            the page change listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * <p>
	 * Get the current selected page.
	 * </p>
	 * 
	 * @return the current page
	 */
	public int getCurrentItem();

	/**
	 * Notify the indicator that a data set change has occurred.
	 */
	public void notifyDataSetChanged();
}
