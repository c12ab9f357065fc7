/*
 * Opens the Umeng share board for a web page or a bitmap, and sends each tapped button to the
 * matching action: a platform share, an analytics record, the in-app share screen or a report
 * dialog. The two ShareQuestionWeb overloads and ShareImage each build the media and store a new
 * RxPermissions bound to the calling activity in the static rxPermissions field. Each then opens a
 * board whose click callback starts a second ShareAction for the chosen SHARE_MEDIA. Custom
 * buttons are matched by keyword: "aidu" opens ShareToAiDuActivity with either a web link or an
 * image file path written by saveToLocal, and "report" opens ReportDialog. requestSharePermission
 * and the SHARE_MEDIA.QQ path of ShareImage share only once write storage permission is held,
 * showing an explanatory dialog first when it is not. Every entry point casts its Context to
 * Activity, so callers must pass an Activity.
 */
package com.landatec.aidu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.ShareToAiDuActivity;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.IosChoosDialog;
import com.landatec.aidu.weight.dialog.bottomsheetdialog.ReportDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShareUtils {
    /**
     * Shared across all calls: each ShareQuestionWeb and ShareImage call replaces it with one
     * bound to its own activity. checkPermissionsDialog requests through whichever instance was
     * set last, so one of those methods must run before requestSharePermission can prompt.
     */
    private static RxPermissions rxPermissions;

    /**
     * Shares a web page, with title, description and an optional thumbnail set on one UMWeb that
     * every platform button reuses. The source_* values are recorded on each tap, and
     * umShareListener receives only the platform share results, not the "aidu" button path.
     */
    public static void ShareQuestionWeb(final Context context, String stitle, final String url,
                                        final String describe, String imgurl,
                                        UMShareListener umShareListener, final String source_id, final String source_type, final String source_title) {
        rxPermissions = new RxPermissions((Activity) context);

        final UMWeb web = new UMWeb(url);
        web.setTitle(stitle);
        // An empty or null imgurl leaves the page without a thumbnail instead of wrapping it in a
        // UMImage.
        if (!TextUtils.isEmpty(imgurl))
            web.setThumb(new UMImage(context, imgurl));
        web.setDescription(describe);
        // The board only shows buttons and carries no media or listener; the real share is a
        // separate ShareAction started from the click callback.
        new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("癌度", "aidu", "icon_share_board_aidu", "icon_share_board_aidu")

                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // A fresh map is built for each tap and carries the three source values.
                        // Each branch adds source_channel and passes the map to
                        // Utils.MobEventValue as action_share before acting, so the tap is
                        // recorded even when the share or navigation that follows does not happen.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("source_id", source_id);
                        map.put("source_type", source_type);
                        map.put("source_title", source_title);
                        if (share_media == SHARE_MEDIA.QQ) {
                            map.put("source_channel", "QQ");
                            Utils.MobEventValue(context, "action_share", map);
                            // Each platform branch starts a new ShareAction fixed to that
                            // platform, reusing the same web media and listener.
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();


                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            map.put("source_channel", "微信");
                            Utils.MobEventValue(context, "action_share", map);
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            map.put("source_channel", "QQ空间");
                            Utils.MobEventValue(context, "action_share", map);
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            map.put("source_channel", "微信朋友圈");
                            Utils.MobEventValue(context, "action_share", map);
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (snsPlatform.mKeyword.equals("aidu")) {
                            map.put("source_channel", "癌度");
                            Utils.MobEventValue(context, "action_share", map);
                            // The in-app share screen opens only when LoginUtils.isNotNeedLogin
                            // returns true. Otherwise the tap is still recorded, but nothing opens
                            // here.
                            if (LoginUtils.isNotNeedLogin(context)) {
                                Bundle bundle = new Bundle();
                                // Adds downloadApp=none with the right separator. For example,
                                // "a/p?id=3" becomes "a/p?id=3&downloadApp=none", while "a/p"
                                // becomes "a/p?downloadApp=none".
                                if (url.contains("?")) {
                                    bundle.putString("url", url + "&downloadApp=none");
                                    LogUtils.e("---shareurl--", url + "&downloadApp=none");
                                } else {
                                    bundle.putString("url", url + "?downloadApp=none");
                                    LogUtils.e("---shareurl--", url + "?downloadApp=none");
                                }
                                // The web path sends type customMsg with url, des, title and icon,
                                // while ShareImage sends type pic with fileName. Both sets of keys
                                // must stay in step with what ShareToAiDuActivity reads.
                                bundle.putString("type", "customMsg");
                                bundle.putString("des", describe);
                                bundle.putString("title", stitle);
                                bundle.putString("icon", imgurl);
                                ActivityUtils.jumpToActivity((Activity) context, ShareToAiDuActivity.class, bundle);
                            }
                        }
                    }
                }).open();
    }


    /**
     * Public entry that shares a given UMWeb to one given platform, showing the permission dialog
     * first when storage write access is missing.
     */
    public static void requestSharePermission(final Context context, final SHARE_MEDIA share_media
            , final UMWeb web, final UMShareListener umShareListener) {
        requestPermission(context, share_media, web, umShareListener);
    }

    private static void requestPermission(final Context context, final SHARE_MEDIA share_media
            , final UMWeb web, final UMShareListener umShareListener) {
        // Only WRITE_EXTERNAL_STORAGE is checked here. When it is already granted, the share
        // starts at once with no dialog.
        int per = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (per != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog(context, share_media, web, umShareListener);
        }else {
            new ShareAction((Activity) context).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    private static void checkPermissionsDialog(final Context context, final SHARE_MEDIA share_media
            , final UMWeb web, final UMShareListener umShareListener) {
        // The negative button's listener is empty, so choosing it shares nothing and shows no
        // toast. Only the positive button leads to the system permission request.
        new IosAlertDialog(context).builder()
                .setTitle("权限申请提示")
                .setMsg("分享图片功能需要存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera, write and read storage are requested together, and RxPermissions emits a
                // single true only when all three are granted. Denying any one of them, even the
                // camera, leads to the toast instead of the share.
                rxPermissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    //有权限
                                    new ShareAction((Activity) context).setPlatform(share_media)
                                            .withMedia(web)
                                            .setCallback(umShareListener)
                                            .share();

                                } else {
                                    //没权限
                                    ToastUtil.show(context, "已拒权限,如需开启请前往设置手动开启");

                                }

                            }
                        });

            }
        }).show();
    }


    /**
     * Builds the same board as the other overload, plus a "report" button; commentType and
     * commentId are used only by ReportDialog. Unlike the other overload, imgurl is wrapped in a
     * UMImage without an emptiness check.
     */
    public static void ShareQuestionWeb(final Context context, String stitle, final String url, final String describe, String imgurl
            , String commentType, int commentId, UMShareListener umShareListener, String source_id
            , String source_type, String source_title) {
        rxPermissions = new RxPermissions((Activity) context);
        final UMWeb web = new UMWeb(url);
        web.setTitle(stitle);
        web.setThumb(new UMImage(context, imgurl));
        web.setDescription(describe);
        new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("癌度", "aidu", "icon_share_board_aidu", "icon_share_board_aidu")
                .addButton("举报", "report", "icon_report", "icon_report")

                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("source_id", source_id);
                        map.put("source_type", source_type);
                        map.put("source_title", source_title);
                        if (share_media == SHARE_MEDIA.QQ) {
                            map.put("source_channel", "QQ");
                            Utils.MobEventValue(context, "action_share", map);

                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();

                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            map.put("source_channel", "微信");
                            Utils.MobEventValue(context, "action_share", map);
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            map.put("source_channel", "QQ空间");
                            Utils.MobEventValue(context, "action_share", map);
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            map.put("source_channel", "微信朋友圈");
                            Utils.MobEventValue(context, "action_share", map);
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (snsPlatform.mKeyword.equals("aidu")) {
                            map.put("source_channel", "癌度");
                            Utils.MobEventValue(context, "action_share", map);
                            if (LoginUtils.isNotNeedLogin(context)) {
                                Bundle bundle = new Bundle();
                                if (url.contains("?")) {
                                    bundle.putString("url", url + "&downloadApp=none");
                                    LogUtils.e("---shareurl--", url + "&downloadApp=none");
                                } else {
                                    bundle.putString("url", url + "?downloadApp=none");
                                    LogUtils.e("---shareurl--", url + "?downloadApp=none");
                                }
                                bundle.putString("type", "customMsg");
                                bundle.putString("des", describe);
                                bundle.putString("title", stitle);
                                bundle.putString("icon", imgurl);
                                ActivityUtils.jumpToActivity((Activity) context, ShareToAiDuActivity.class, bundle);
                            }
                        }else if(snsPlatform.mKeyword.equals("report")){
                            map.put("source_channel", "举报");
                            Utils.MobEventValue(context, "action_share", map);
                            // commentType and commentId are captured from the outer call, so the
                            // dialog reports the item this board was opened for.
                            ReportDialog bottomSheetLogin=new ReportDialog(context);
                            bottomSheetLogin.setData(commentType,commentId);
                            bottomSheetLogin.show();
                        }
                    }
                }).open();
    }


    /**
     * Opens an IosChoosDialog and hands it reportCallBack; the caller's callback is the only thing
     * that reacts to the user's choice.
     */
    public static void showReportDialog(Context context, IosChoosDialog.reportCallBack reportCallBack) {
        IosChoosDialog mIosChoosDialog = new IosChoosDialog(context);
        mIosChoosDialog.setReportCallBack(reportCallBack);
        mIosChoosDialog.show();
    }


    /**
     * Shares a bitmap, using the same bitmap as both the image and its thumbnail. No listener and
     * no analytics are attached, and only the SHARE_MEDIA.QQ branch checks storage permission; the
     * other platforms share directly.
     */
    public static void ShareImage(final Context context, final Bitmap chartBitmap) {

        rxPermissions = new RxPermissions((Activity) context);
        final UMImage image = new UMImage(context, chartBitmap);//Bitmap类型
        image.setThumb(new UMImage(context, chartBitmap));  //缩略图
        new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("癌度", "aidu", "icon_share_board_aidu", "icon_share_board_aidu")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.QQ) {
                            // Repeats the requestPermission rule inline. With write permission
                            // granted the else branch shares at once; otherwise the explanatory
                            // dialog leads to the three-permission request.
                            int per = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (per != PackageManager.PERMISSION_GRANTED) {
                                new IosAlertDialog(context).builder()
                                        .setTitle("权限申请提示")
                                        .setMsg("分享图片功能需要存储权限")
                                        .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        rxPermissions.request(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        // A true value means all three permissions were
                                                        // granted, so the QQ share runs inside the callback,
                                                        // after the system prompt returns.
                                                        if (aBoolean) {
                                                            //有权限
                                                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                                                    .withMedia(image)
                                                                    .setCallback(null)
                                                                    .share();

                                                        } else {
                                                            //没权限
                                                            ToastUtil.show(context, "已拒权限,如需开启请前往设置手动开启");

                                                        }

                                                    }
                                                });

                                    }
                                }).show();

                            }else {
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(image)
                                        .setCallback(null)
                                        .share();
                            }

                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(null)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(image)
                                    .setCallback(null)
                                    .share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(image)
                                    .setCallback(null)
                                    .share();
                        } else if (snsPlatform.mKeyword.equals("aidu")) {
                            // The activity is given the saved file's path under fileName instead
                            // of the bitmap itself. Because the name "case" is fixed, each save
                            // replaces the file left by the previous one.
                            if (LoginUtils.isNotNeedLogin(context)) {
                                // saveToLocal throws its write errors, which are printed here and
                                // leave the activity unopened.
                                try {

                                    String caseFile = saveToLocal(chartBitmap, "case", context);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "pic");
                                    bundle.putString("fileName", caseFile);
                                    ActivityUtils.jumpToActivity((Activity) context, ShareToAiDuActivity.class, bundle);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).open();

    }

    /**
     * Writes bmp to the app's external Documents directory as <filename>.jpg and returns that
     * path. For example, filename "case" gives ".../Documents/case.jpg". Write errors, and a
     * compress that reports failure, are thrown as IOException.
     */
    public static String saveToLocal(Bitmap bmp, String filename, Context context) throws IOException {
        // Concatenating the File returned by getExternalFilesDir gives its path string, and the
        // slash is added before the file name.
        String root = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/";
        String fileName = root + filename + ".jpg";
        //创建文件
        File pictureFile = new File(fileName);
        // An existing file of the same name is removed first so the new image takes its place.
        if (pictureFile.exists()) {
            pictureFile.delete();
        }

        // Try-with-resources closes the stream on every path, including the IOException thrown
        // when compress returns false.
        try (FileOutputStream out = new FileOutputStream(pictureFile)) {
            //压缩文件
            if (bmp.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
                //保存图片后发送广播通知更新数据库
                Uri uri = Uri.fromFile(pictureFile);
                // Asks the media scanner to index the new file; this runs only after a successful
                // compress.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            } else {
                throw new IOException("could not write " + fileName);
            }
        }
        // Returns the same full path built above, which ShareImage passes on as fileName.
        return fileName;
    }
}
