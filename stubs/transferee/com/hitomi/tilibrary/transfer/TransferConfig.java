/*
 * Stand-in for com.hitomi.tilibrary.transfer.TransferConfig: what a Transferee shows, namely the
 * image URLs, the one opened first, the loader, the index indicator and the long-press listener.
 */
package com.hitomi.tilibrary.transfer;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {

    ImageLoader imageLoader;
    List<String> listData = new ArrayList<>();
    IIndexIndicator indexIndicator;
    int nowThumbnailIndex;
    Transferee.OnTransfereeLongClickListener longClickListener;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder setListData(List<String> listData) {
            config.listData = listData;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setNowThumbnailIndex(int index) {
            config.nowThumbnailIndex = index;
            return this;
        }

        public Builder setOnLongClickListener(Transferee.OnTransfereeLongClickListener listener) {
            config.longClickListener = listener;
            return this;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
