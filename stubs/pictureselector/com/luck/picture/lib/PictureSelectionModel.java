// Stand-in for PictureSelector 2.x PictureSelectionModel: the fluent picker options. forResult opens
// PictureSelectorActivity, which returns the chosen media to onActivityResult with that request code.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final PictureSelectionConfig config;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        config.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        config.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enPreviewVideo) {
        config.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        config.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    /** Scale (0..1) of the grid thumbnails the picker loads. */
    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        config.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        config.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        config.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        config.previewEggs = previewEggs;
        return this;
    }

    /** Media shown as already chosen when the picker opens. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        config.selectionMedias = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /** Images under this size (KB) are not compressed. */
    public PictureSelectionModel minimumCompressSize(int size) {
        config.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        config.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        config.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        config.videoQuality = videoQuality;
        return this;
    }

    /** Only videos of at most this many seconds are listed (0: no limit). */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        config.videoMaxSecond = videoMaxSecond;
        return this;
    }

    /** Only videos of at least this many seconds are listed. */
    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        config.videoMinSecond = videoMinSecond;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        config.isDragFrame = isDragFrame;
        return this;
    }

    /** Longest video (seconds) the camera records. */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        config.recordVideoSecond = recordVideoSecond;
        return this;
    }

    /** Opens the picker; the result comes to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        selector.openExternalPreview(position, medias);
    }
}
