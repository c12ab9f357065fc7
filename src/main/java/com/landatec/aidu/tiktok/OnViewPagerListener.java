/*
 * Deprecated callbacks for page initialisation, page release and page selection.
 */
package com.landatec.aidu.tiktok;

@Deprecated
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);

}
