/*
 * Stand-in for com.ms.banner.holder.HolderCreator: makes a BannerViewHolder for each page of a
 * Banner (the project's banner adapters implement it).
 */
package com.ms.banner.holder;

public interface HolderCreator {
    BannerViewHolder createViewHolder();
}
