// Stand-in for PictureSelector 2.x PictureSelectionConfig: the options of the picker being opened. Like the
// library it is one shared instance, so the image engine (not parcelable) reaches the picker screen.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {
    public int chooseMode = PictureMimeType.ofAll();
    public int themeStyleId;
    public ImageEngine imageEngine;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean enablePreviewAudio = true;
    public boolean isCamera = true;
    public boolean zoomAnim = true;
    public float sizeMultiplier = 0.5f;
    public boolean enableCrop;
    public boolean isCompress;
    public boolean hideBottomControls = true;
    public boolean isGif;
    public boolean openClickSound;
    public boolean previewEggs;
    public List<LocalMedia> selectionMedias = new ArrayList<>();
    public int minimumCompressSize = 100;
    public boolean synOrAsy = true;
    public boolean rotateEnabled = true;
    public int videoQuality = 1;
    public int videoMaxSecond;
    public int videoMinSecond;
    public int recordVideoSecond = 60;
    public boolean isDragFrame = true;

    private static PictureSelectionConfig sInstance = new PictureSelectionConfig();

    public static PictureSelectionConfig getInstance() {
        return sInstance;
    }

    /** A fresh set of options for a new picker. */
    public static PictureSelectionConfig getCleanInstance() {
        sInstance = new PictureSelectionConfig();
        return sInstance;
    }
}
