/*
 * Stand-in for com.ms.banner.listener.OnBannerClickListener: told which page of a Banner was
 * tapped, with the list given to setPages.
 */
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
