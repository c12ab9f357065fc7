/*
 * Image and video helpers for the app's media screens. ImgToJPG reads the first four bytes of each
 * image file in a folder and re-encodes any PNG or BMP content as JPEG. Other helpers grab video
 * frames, save bitmaps to storage and open the PictureSelector gallery. lookPicture opens a
 * Transferee viewer in which a long press asks to save the image; the save goes through
 * requestPermission, which either copies the file at once or first shows checkPermissionsDialog.
 * loadThumb, loadVideThumb and getPicWidthAndHeight size image views from a width and height
 * carried in the URL query string.
 */
package com.landatec.aidu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.utils.GlideImageLoader;
import com.landatec.aidu.R;
import com.landatec.aidu.weight.IosAlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicUtils {

    /**
     * Maps an upper-case hex string of a file's first four bytes to the format it marks; ImgToJPG
     * looks up getFileHeader's output here.
     */
    private static final ArrayMap<String, String> mFileTypes = new ArrayMap<>();

    static {
        mFileTypes.put("FFD8FFE0", "jpg");
        mFileTypes.put("89504E47", "png");
        mFileTypes.put("424D5A52", "bmp");
    }

    private static final String JPG = "jpg";
    private static final String PNG = "png";
    private static final String JPEG = "jpeg";
    private static final String BMP = "bmp";

    private static final List<String> fileSuffixes;
    private static final String TAG = "PicUtils";

    static {
        // Lower-case extensions that ImgToJPG will open; anything else is skipped without reading
        // its header.
        fileSuffixes = Arrays.asList(PNG, JPG, JPEG, BMP);
    }

    /**
     * Only the directory's direct entries are checked, without recursion, and listFiles returns
     * null for a missing or non-directory path, which ends the method early.
     */
    public static void ImgToJPG(File dir) {
        File[] fileList = dir.listFiles();
        if (fileList == null) {
            return;
        }
        for (int i = 0; i < fileList.length; i++) {
            String fileName = fileList[i].getName();
            // The suffix is the text after the last dot, lower-cased before the check, so "A.PNG"
            // qualifies.
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
            if (fileSuffixes.contains(suffix.toLowerCase())) {
                String filePath = fileList[i].getPath();
                String fileHeader = getFileHeader(filePath);
                String fileType = mFileTypes.get(fileHeader);
                // Conversion happens only when the header maps to png or bmp; an unknown header or
                // real JPEG content leaves the file alone, whatever its extension.
                if (!TextUtils.isEmpty(fileType) && !fileType.equals(JPG)) {
                    // The extension is swapped for "jpg": "a/b.png" becomes "a/b.jpg". A file
                    // named "b.jpg" whose header marks PNG maps to the same path and is rewritten
                    // in place.
                    String jpgPath = filePath.substring(0, filePath.lastIndexOf(".") + 1) + JPG;
                    convertToJpg(filePath, jpgPath);
                }
            }
        }
    }

    /**
     * Decodes the source, encodes it at JPEG quality 90 into memory, then writes toFile. The
     * source is deleted only after a successful write to a different path.
     */
    public static void convertToJpg(String origFile, String toFile) {
        Bitmap bmp = BitmapFactory.decodeFile(origFile);
        // An undecodable file returns here with nothing written and nothing deleted.
        if (bmp == null) {
            return;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            File file = new File(toFile);
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(toFile)) {
                fos.write(baos.toByteArray());
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returning on IOException skips the delete below, so a failed write never loses the
            // source.
            return;
        }

        // When both paths are equal the file was just overwritten with JPEG data, so deleting it
        // would remove the result.
        if (!origFile.equals(toFile)) {
            File file2 = new File(origFile);
            file2.delete();
        }
    }

    /**
     * Returns the first four bytes as eight hex digits, or null if the file cannot be opened or
     * read; a null key finds no entry in mFileTypes.
     */
    private static String getFileHeader(String fileName) {
        String value = null;
        try (FileInputStream is = new FileInputStream(fileName)) {
            byte[] b = new byte[4];
            is.read(b, 0, b.length);
            value = bytesToHexString(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Upper-case hex with two digits per byte.
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (null == src || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255: byte -1 gives 255 and "FF",
            // while toHexString(-1) alone would give "FFFFFFFF".
            int v = src[i] & 0xFF;
            String hexStr = Integer.toHexString(v).toUpperCase();
            // Single-digit values get a leading zero: 0x0A gives "A" and is written as "0A".
            if (hexStr.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hexStr);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取视频第一帧图片
     *
     * @param videoPath
     * @return
     */
    public static Bitmap getVideoThumb(String videoPath) {
        // setDataSource errors propagate to the caller, while the finally block still releases the
        // retriever so its native resources are freed either way.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // With no time argument, the retriever picks the frame itself.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * kind is a MediaStore.Video.Thumbnails size constant; ThumbnailUtils returns null when it
     * cannot build a thumbnail.
     */
    public static Bitmap getVideoThumb2(String videoPath, int kind) {

        return ThumbnailUtils.createVideoThumbnail(videoPath, kind);
    }

    public static Bitmap getVideoThumb2(String videoPath) {
        // Defaults to the MINI_KIND thumbnail size.
        return getVideoThumb2(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG and returns its absolute path, or null on
     * IOException.
     */
    public static String bitmap2File(Bitmap bitmap, String name) {
        // name is appended to the storage root with no separator, so it must start with one:
        // "/cover" gives ".../cover.jpg".
        File f = new File(Environment.getExternalStorageDirectory() + name + ".jpg");
        // An existing file with the same name is deleted first, so each call replaces the previous
        // output.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (IOException e) {

            return null;
        }
        return f.getAbsolutePath();
    }

    /**
     * Opens the gallery for multi-select of 1 to 9 items with the camera button shown; list
     * preselects items, and the choice comes back through the Activity's onActivityResult under
     * CHOOSE_REQUEST.
     */
    public static void setCamera(Activity context, List<LocalMedia> list, int chooseMode) {
        PictureSelector.create(context)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎,目前用的是Glide
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 至少选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)//是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(list)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步or异步压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(300)// 显示的视频最大秒数
                .videoMinSecond(3)// 显示的视频最小秒数
                .recordVideoSecond(300)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Same picker settings as the overload above, except that isCamera decides whether the capture
     * button is shown.
     */
    public static void setCamera(Activity context, List<LocalMedia> list, int chooseMode, boolean isCamera) {
        PictureSelector.create(context)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎,目前用的是Glide
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 至少选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(isCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)//是否压缩 true or false
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(list)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步or异步压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(300)// 显示的视频最大秒数
                .videoMinSecond(3)// 显示的视频最小秒数
                .recordVideoSecond(300)//视频秒数录制 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Opens the viewer on imageList starting at index. Long-pressing an image asks for
     * confirmation, then saves it through requestPermission using the same Transferee.
     */
    public static void lookPicture(Context context, final Transferee mTransferee, final List<String> imageList, int index, final RxPermissions rxPermissions) {

        TransferConfig config = TransferConfig.build()
                .setImageLoader(GlideImageLoader.with(context))
                .setListData(imageList)
                .setIndexIndicator(new NumberIndexIndicator())
                .setNowThumbnailIndex(index)
                .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                    @Override
                    public void onLongClick(ImageView imageView, final String imageUri, int pos) {
                        new IosAlertDialog(context).builder().setCancelable(false).setTitle("").setMsg("是否将图片保存至相册")
                                .setNegativeButton("取消",
                                        R.color.text_color_gray,
                                        new View.OnClickListener() {
                                            // Cancelling runs no code.
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        }).setPositiveButton("确定",
                                R.color.dialog_ios_button_blue,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestPermission(context, rxPermissions, mTransferee, imageUri); // 自定义长按逻辑
                                    }
                                }).show();
                    }
                })
                .create();

        // The config is applied to the caller's Transferee, so that instance now holds this image
        // list.
        mTransferee.apply(config).show();
    }

    /**
     * With write permission already granted, the viewer's file for imageUri is copied at once;
     * otherwise the request goes through the explanation dialog first.
     */
    public static void requestPermission(final Context context, RxPermissions rxPermissions, final Transferee mTransferee, final String imageUri) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog(context, rxPermissions, mTransferee, imageUri);
        } else {
            File file = mTransferee.getImageFile(imageUri);
            // A non-empty returned path means success and is shown to the user; an empty or null
            // one shows the failure toast.
            String path = FileUtil.copyFile(file);
            if (!TextUtils.isEmpty(path)) {
                ToastUtil.show("图片保存位置:" + path);
            } else {
                ToastUtil.show("图片保存失败");
            }
        }
    }

    /**
     * Explains why storage is needed before the system prompt appears. Only "agree" triggers the
     * request; "reject" runs no code, so nothing is saved.
     */
    public static void checkPermissionsDialog(final Context context, final RxPermissions rxPermissions, final Transferee mTransferee, final String imageUri) {
        new IosAlertDialog(context).builder()
                .setTitle("权限申请提示")
                .setMsg("保存图片功能需要存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RxPermissions emits a single Boolean that is true only when both write
                        // and read are granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Repeats the copy-and-toast steps of
                                            // requestPermission's granted branch.
                                            File file = mTransferee.getImageFile(imageUri);
                                            String path = FileUtil.copyFile(file);
                                            if (!TextUtils.isEmpty(path)) {
                                                ToastUtil.show("图片保存位置:" + path);
                                            } else {
                                                ToastUtil.show("图片保存失败");
                                            }

                                        } else {
                                            ToastUtil.show(context, "已拒权限,如需开启请前往设置手动开启,否则将无法启用相册功能");
                                        }
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Single-image form of lookPicture: wraps imageUrl in a one-item list opened at index 0, with
     * the same long-press save flow.
     */
    public static void lookPicture(Context context, String imageUrl, Transferee mTransferee, RxPermissions rxPermissions) {

        List<String> imageList = new ArrayList<>();
        int index = 0;
        imageList.add(imageUrl);
        TransferConfig config = TransferConfig.build()
                .setImageLoader(GlideImageLoader.with(context))
                .setListData(imageList)
                .setIndexIndicator(new NumberIndexIndicator())
                .setNowThumbnailIndex(index)
                .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                    @Override
                    public void onLongClick(ImageView imageView, final String imageUri, int pos) {
                        new IosAlertDialog(context).builder().setCancelable(false).setTitle("").setMsg("是否将图片保存至相册")
                                .setNegativeButton("取消",
                                        R.color.text_color_gray,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        }).setPositiveButton("确定",
                                R.color.dialog_ios_button_blue,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestPermission(context, rxPermissions, mTransferee, imageUri); // 自定义长按逻辑
                                    }
                                }).show();
                    }
                })
                .create();

        mTransferee.apply(config).show();

    }

    /**
     * Returns width and height as displayed after EXIF rotation, without decoding pixels.
     */
    public static Pair<Integer, Integer> getImageWidthHeight(final String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no bitmap; both are -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int targetWidth = options.outWidth;
        int targetHeight = options.outHeight;

        // 1 is the normal EXIF orientation and is kept when the tag is missing or the file cannot
        // be read.
        int rotate = 1;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            rotate = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 旋转90或270度时宽高互换
        if (rotate == ExifInterface.ORIENTATION_ROTATE_90 ||
                rotate == ExifInterface.ORIENTATION_ROTATE_270) {

            // Only these two orientations swap the values: a 4000x3000 photo tagged ROTATE_90
            // returns (3000, 4000).
            targetWidth = options.outHeight;
            targetHeight = options.outWidth;

        }
        return new Pair<>(targetWidth, targetHeight);
    }

    /**
     * s must look like "base?x=W&y=H". Its two parameters are read by position, not by name, and
     * choose both the view layout and a resize query appended to base. The view's parent must be a
     * RelativeLayout, since RelativeLayout params are set on it.
     */
    public static void loadThumb(Context context, ImageView imageView, String s) {
        String urlParts[] = s.split("\\?");

        String suffix = "";

        // Any other shape leaves suffix empty, which falls to the default layout below.
        if (urlParts.length == 2) {

            String params[] = urlParts[1].split("&");

            if (params.length == 2) {

                String widthParam[] = params[0].split("=");
                String heightParam[] = params[1].split("=");

                if (widthParam.length == 2 && heightParam.length == 2) {

                    // parseInt throws NumberFormatException when a value is not a plain integer.
                    int width = Integer.parseInt(widthParam[1]);
                    int height = Integer.parseInt(heightParam[1]);

                    if (width > height) {//横图

                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        imageView.setAdjustViewBounds(true);//设置保持原有比例
                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                        imageView.setMaxHeight(Utils.dp2px(308));

                        // Landscape: the longer side is limited to the screen width minus 30dp, in
                        // pixels. On a 1080-pixel-wide screen where 30dp is 90 pixels, the query
                        // is "resize,l_990".
                        suffix = "?x-oss-process=image/resize,l_" + (context.getResources().getDisplayMetrics().widthPixels - Utils.dp2px(30)) + ",m_mfit/quality,q_80";

                    } else if (width < height) {//竖图

                        // A portrait image more than twice the screen height is shown in a fixed
                        // 230x308dp box, center-cropped, and the server fills exactly those pixel
                        // sizes.
                        if (height > context.getResources().getDisplayMetrics().heightPixels * 2) {//超过屏幕的2倍高度的

                            imageView.setAdjustViewBounds(false);
                            imageView.setLayoutParams(new RelativeLayout.LayoutParams(Utils.dp2px(230), Utils.dp2px(308)));
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            suffix = "?x-oss-process=image/resize,w_" + Utils.dp2px(230) + ",h_" + Utils.dp2px(308) + ",m_fill/quality,q_80";

                        } else {

                            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                            imageView.setAdjustViewBounds(true);//设置保持原有比例
                            imageView.setMaxHeight(Utils.dp2px(308));
                            imageView.setScaleType(ImageView.ScaleType.FIT_START);

                            // Other portrait images keep their aspect ratio, with the longer side
                            // limited to 308dp in pixels.
                            suffix = "?x-oss-process=image/resize,l_" + Utils.dp2px(308) + ",m_mfit/quality,q_80";

                        }

                    } else {//正方形

                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        imageView.setAdjustViewBounds(false);//不保持原有比例
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        // Equal width and height append "-thumb" to the base URL, so "a.jpg"
                        // becomes "a.jpg-thumb".
                        suffix = "-thumb";

                    }
                }
            }


        }

        // Used when the URL shape did not match: the base URL is loaded without its query, with
        // aspect ratio kept and height capped at 308dp.
        if (TextUtils.isEmpty(suffix)) {
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);//设置保持原有比例
            imageView.setMaxHeight(Utils.dp2px(308));
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
        }

        // The query from s is always dropped; only the suffix built above is added to urlParts[0].
        // The bitmap is handed to the view in the callback rather than through a Glide view
        // target.
        Glide.with(context).asBitmap()
                .load(urlParts[0] + suffix)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(4)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * x and y are the video's width and height. Landscape and square use imgHeng and portrait uses
     * imgShu, and relative is pinned to all four edges of the visible one. Both image ids must be
     * siblings of relative in the same RelativeLayout.
     */
    public static void loadVideThumb(Context context, ImageView imgHeng, ImageView imgShu, RelativeLayout relative , String videoThumb, int x, int y) {

        if (x > y) {

            imgShu.setVisibility(View.GONE);
            imgHeng.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.img_thumb_heng);
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.img_thumb_heng);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.img_thumb_heng);
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_thumb_heng);
            relative.setLayoutParams(layoutParams);

        } else if (x < y) {

            imgShu.setVisibility(View.VISIBLE);
            imgHeng.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.img_thumb_shu);
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.img_thumb_shu);
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_thumb_shu);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.img_thumb_shu);
            relative.setLayoutParams(layoutParams);

        } else {

            // Square frames take the landscape layout.
            imgShu.setVisibility(View.GONE);
            imgHeng.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.img_thumb_heng);
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.img_thumb_heng);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.img_thumb_heng);
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_thumb_heng);
            relative.setLayoutParams(layoutParams);
        }

        Glide.with(context).asBitmap()
                .load(videoThumb)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(4)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The same x and y comparison is repeated so that the loaded bitmap goes
                        // to the view made visible above.
                        if (x > y) {
                            imgHeng.setImageBitmap(resource);
                        } else if (x < y) {
                            imgShu.setImageBitmap(resource);
                        } else {
                            imgHeng.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * Returns the first query value under "picwidth" and the second under "picheight", read by
     * position; for "v.jpg?picwidth=720&picheight=1280" that gives {picwidth=720, picheight=1280}.
     */
    public static Map<String, Integer> getPicWidthAndHeight(String thumb) {

        Map<String, Integer> map = new HashMap<>();
        // null is returned unless all three substrings appear somewhere in thumb; a null thumb
        // throws NullPointerException here.
        if (!thumb.contains("picwidth") || !thumb.contains("picheight") || !thumb.contains("?")) {
            return null;
        }

        String urlParts[] = thumb.split("\\?");

        if (urlParts.length == 2) {

            String params[] = urlParts[1].split("&");

            // Only exactly two parameters are accepted; a third "&" part makes the method return
            // null.
            if (params.length == 2) {

                String widthParam[] = params[0].split("=");
                String heightParam[] = params[1].split("=");

                if (widthParam.length == 2 && heightParam.length == 2) {

                    int width = Integer.parseInt(widthParam[1]);
                    int height = Integer.parseInt(heightParam[1]);

                    map.put("picwidth", width);
                    map.put("picheight", height);

                    return map;
                }
            }

        }
        // Reached when the URL has more than one "?" or a parameter is not a single key=value
        // pair.
        return null;

    }
}
