/*
 * Shows one file, named by the "url" and "fileName" extras, inside a TbsReaderView that fills the
 * relative layout, with the file name as the toolbar title. initData calls displayFile, which asks
 * the reader whether the file's extension can be opened. If it cannot and the engine has not been
 * loaded, requestPermission either starts initTBS directly or first shows a dialog that requests
 * storage permission. When the X5 view finishes initializing successfully, a UI-thread task hides
 * the loading view, sets tbsEngineLoaded and calls displayFile again, which swaps in a fresh
 * reader view.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.weight.IosAlertDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * The views below are null until ButterKnife.bind runs in initView, so nothing that touches them
 * may run before that call.
 */
public class GroupFileViewActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * The reader view currently in the layout. It is null until the first displayFile, is replaced
     * on each later call, and is stopped in onDestroy.
     */
    private TbsReaderView tbsReaderView;
    /**
     * Becomes true only after a successful X5 view init. From then on, a failed preOpen no longer
     * asks for permission or reloads the engine, so a file that still cannot be opened does not
     * start an endless reload loop.
     */
    private boolean tbsEngineLoaded;

    /**
     * Given to the reader as "filePath". It is an empty string when the extra is missing.
     */
    private String fileUrl;
    /**
     * Used both as the toolbar title and, through parseFormat, as the source of the extension
     * passed to preOpen.
     */
    private String fileName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // getExtras() is used directly, so the starting intent must carry extras. Missing keys
        // fall back to empty strings.
        fileUrl = getIntent().getExtras().getString("url", "");
        fileName = getIntent().getExtras().getString("fileName", "");
        initToolBar(toolBar, true, fileName, true);
    }

    @Override
    public void initData(Bundle bundle) {
        displayFile();
    }

    /**
     * 展示文件
     */
    private void displayFile() {
        // On a repeat call, the old reader is stopped and removed before the new one is added.
        // This keeps the layout at one reader view, since only displayFile adds one.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
            relativeLayout.removeView(tbsReaderView);
        }
        // The callback ignores every action the reader reports.
        tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        relativeLayout.addView(tbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Options for openFile: the file's path and a temp folder.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", fileUrl);
        // Temp folder for the reader. mkdirs creates it together with any missing folders above it.
        String filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + "TBS";

        // The folder created and handed on is one level below filePath, for example <documents
        // dir>/TBS/TBS.
        File file = new File(filePath + "/TBS");
        if (!file.exists()) {
            file.mkdirs();
        }
        bundle.putString("tempPath", filePath + "/TBS");
        // preOpen, given the extension, decides whether the file can be opened now. On false,
        // storage permission and engine loading run first, once, and displayFile runs again afterwards.
        if (tbsReaderView.preOpen(parseFormat(fileName), false)) {
            tbsReaderView.openFile(bundle);
        } else if (!tbsEngineLoaded) {
            requestPermission();
        }
    }

    /**
     * 动态申请权限 进行初始化pdf组件
     */
    private void requestPermission() {
        // Only write permission is checked here. If it is granted, loading starts at once;
        // otherwise the dialog asks first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            llLoading.setVisibility(View.VISIBLE);
            //加载TBS初始化
            initTBS();
        }
    }

    /**
     * dialog提示用户申请存储权限
     */
    private void checkPermissionsDialog() {
        // The negative button's listener does nothing, so the screen stays without a reader. The
        // positive button requests both read and write storage permission. A grant takes the same
        // path as an already granted check, while a denial only shows a long toast and nothing is
        // retried.
        new IosAlertDialog(this).builder()
                .setTitle("\u6743\u9650\u7533\u8bf7\u63d0\u793a")
                .setMsg("\u67e5\u770b\u6587\u4ef6\u529f\u80fd\u9700\u8981\u5b58\u50a8\u6743\u9650")
                .setNegativeButton("\u62d2\u7edd", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("\u540c\u610f", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionsUtil.requestPermission(GroupFileViewActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        llLoading.setVisibility(View.VISIBLE);
                                        
                                        //加载TBS插件
                                        initTBS();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {
                                        Toast.makeText(GroupFileViewActivity.this,
                                                "\u67e5\u770b\u6587\u4ef6\u9700\u8981\u6b64\u6743\u9650,\u5982\u9700\u4f7f\u7528\u8bf7\u5f00\u542f\u6743\u9650",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                false, null);
                    }
                }).show();
    }

    /**
     * 初始化TBS组件
     */
    private void initTBS() {
        // Resets before initializing, since this path can run after a failed preOpen.
        QbSdk.reset(this);
        // onCoreInitFinished is ignored; only onViewInitFinished(true) leads to a reopen. On
        // false, the loading view stays visible and tbsEngineLoaded stays false.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                if (b) {
                    //加载成功后再重新打开文件
                    GroupFileViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("--app", "\u91cd\u65b0\u6253\u5f00\u6587\u4ef6");
                            llLoading.setVisibility(View.GONE);
                            // Set before displayFile so that, if preOpen still returns false, the
                            // permission and loading path is not entered again.
                            tbsEngineLoaded = true;
                            displayFile();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取格式
     *
     * @param fileName 文件名
     * @return 文件扩展名
     */
    private String parseFormat(String fileName) {
        // Takes everything after the last dot, so "report.pdf" gives "pdf" and "a.b.docx" gives
        // "docx". With no dot, lastIndexOf returns -1 and the whole name comes back; an empty name
        // gives an empty string.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tbsReaderView is null if displayFile never ran, so it is checked before stopping.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // finish is called after the base handling so the screen closes on toolbar back.
        finish();
    }
}
