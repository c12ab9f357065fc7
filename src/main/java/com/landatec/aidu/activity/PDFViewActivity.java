/*
 * Shows a document file inside a TbsReaderView that is placed in the layout's RelativeLayout. The
 * file path arrives in one of two ways: as the data of an ACTION_VIEW intent, which is also
 * registered in MediaStore on a background thread, or as a "url" extra. If a copy is on the
 * device, displayFile opens it at once; otherwise startDownload fetches it first and then calls
 * displayFile(true). If the reader cannot pre-open the format and the X5 core is not loadable,
 * storage permission is requested, X5 is re-initialised, and the file is opened again once its
 * view is ready. mFileUrl, mFileName, tbsReaderView and loadingDailog are shared by these steps.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.AndroidDownloadManager;
import com.landatec.aidu.utils.PDFUtil;
import com.landatec.aidu.weight.IosAlertDialog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class PDFViewActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Created once in initLoadingDialog and shown only while downloading. onDestroy dismisses it
     * and sets it to null, which the download callbacks check before touching the UI.
     */
    private LoadingDailog loadingDailog;
    /**
     * Current reader view. Each displayFile call stops and replaces it, so at most one reader sits
     * in the layout.
     */
    private TbsReaderView tbsReaderView;
    /**
     * Holds the source path or URL until a download succeeds, then the downloaded path. Stays ""
     * only if the extra carries no url.
     */
    private String mFileUrl = "";
    /**
     * Derived from mFileUrl in initView. Used both to look up the copy in the Downloads folder and
     * to pick the reader format from its extension.
     */
    private String mFileName;
    private DownloadManager mDownloadManager;
    private long mRequestId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdf_view;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Views must be bound before initToolBar and the rest of initView use toolBar and the
        // layouts.
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "PDF查看", true);
        // The dialog has to exist before startDownload calls show() on it.
        initLoadingDialog();

        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            // The encoded path is decoded so escapes become plain characters, e.g. "my%20file.pdf"
            // becomes "my file.pdf". This expects the intent to carry data.
            mFileUrl = Uri.decode(intent.getData().getEncodedPath());
            // The MediaStore insert runs on a worker thread, so it proceeds alongside the display
            // below rather than before it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    insertFile(mFileUrl);
                }
            }).start();
        } else {
            // Expects the intent to have extras; a missing "url" key gives "".
            mFileUrl = intent.getExtras().getString("url", "");

        }


        // Must be set before isLocalExist, which builds its path from mFileName.
        mFileName = PDFUtil.parseName(mFileUrl);
        // Non-http paths containing "storage" or "external_files" count as on-device and open
        // directly; anything else is downloaded unless a copy with the same name already sits in
        // the Downloads folder.
        if (isLocalExist() || (!mFileUrl.startsWith("http") && (mFileUrl.contains("storage") || mFileUrl.contains("external_files")))) {
            displayFile(false);
        } else {
            startDownload();

        }
    }

    private void initLoadingDialog() {
        if (loadingDailog == null) {
            LoadingDailog.Builder mLoadBuilder = new LoadingDailog.Builder(this)
                    .setMessage("正在下载文件...")
                    .setCancelable(true)
                    .setCancelOutside(false);
            loadingDailog = mLoadBuilder.create();
        }
    }

    private void displayFile(boolean isDown) {
        llLoading.setVisibility(View.GONE);
        // The old reader is stopped and removed before a new one is added, so repeated calls do
        // not stack views.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
            relativeLayout.removeView(tbsReaderView);
        }
        tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

            }
        });
        relativeLayout.addView(tbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        // After a download, filePath is taken from the app's Downloads folder under mFileName, and
        // only if that file exists there.
        if (isDown) {
            if (isLocalExist()) {
                bundle.putString("filePath", new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName).getAbsolutePath());

            }
        } else {
            if (isLocalExist()) {
                bundle.putString("filePath", new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName).getAbsolutePath());

            } else {
                // Not found in Downloads, so the on-device path from the intent is handed to the
                // reader unchanged.
                bundle.putString("filePath", mFileUrl);
            }
        }
        // The temp directory is the app's Documents folder plus "/TBS/TBS", e.g.
        // ".../Documents/TBS/TBS". mkdirs creates both levels when missing.
        String tbsReaderTemp = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/TBS";
        File tbsReaderTempFile = new File(tbsReaderTemp + "/TBS");
        if (!tbsReaderTempFile.exists()) {
            tbsReaderTempFile.mkdirs();
        }
        bundle.putString("tempPath", tbsReaderTemp + "/TBS");
        // The format is the name's extension, e.g. "report.pdf" gives "pdf". The file is opened
        // only if the reader accepts that format.
        boolean a = tbsReaderView.preOpen(parseFormat(mFileName), false);
        if (a) {
            tbsReaderView.openFile(bundle);
        } else {
            // If X5 is loadable but the format was refused, only a toast is shown. Otherwise the
            // permission path re-initialises X5 and retries the display.
            if (QbSdk.canLoadX5(this)) {
                ToastUtil.toastShortMessage("文件打开失败");

            } else {
                requestPermission();
            }
        }
    }

    /**
     * Only write permission is checked. When it is already granted, the loading view is shown and
     * X5 is re-initialised straight away.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(PDFViewActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            llLoading.setVisibility(View.VISIBLE);
            initTBS();
        }
    }

    private void checkPermissionsDialog() {

        // The negative button's handler does nothing. Only the positive button leads to the system
        // permission request.
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("查看文件功能需要存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                }).setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for both write and read storage. On grant it follows the same path as an
                // already-granted permission.
                PermissionsUtil.requestPermission(PDFViewActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        llLoading.setVisibility(View.VISIBLE);
                        initTBS();

                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        Toast.makeText(PDFViewActivity.this, "查看文件需要此权限,如需使用请开启权限", Toast.LENGTH_LONG).show();
                    }

                }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
            }
        }).show();

    }

    private void initTBS() {
        // The core is reset before re-initialising. When onViewInitFinished reports true, the file
        // is reopened on the UI thread, because that code touches views.
        QbSdk.reset(this);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5内核初始化完成的回调，为true时重新打开文件
                if (arg0) {
                    PDFViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("--app", "重新打开文件");
                            llLoading.setVisibility(View.GONE);
                            // Passes false, so the Downloads copy is used if present, otherwise
                            // mFileUrl.
                            displayFile(false);

                        }
                    });

                }
            }
        });
    }

    /**
     * The dialog is shown before the download starts. onFailed dismisses the dialog and shows a
     * message.
     */
    private void startDownload() {
        // Shown before the download starts. Both onSuccess and onFailed dismiss it.
        loadingDailog.show();
        AndroidDownloadManager manager = new AndroidDownloadManager(this, mFileUrl);
        manager.setListener(new AndroidDownloadManager.AndroidDownloadManagerListener() {
            @Override
            public void onPrepare() {
                Log.e("---", "准备");
            }

            @Override
            public void onSuccess(String path) {

                Log.e("---", "成功" + path);
                // A null dialog means onDestroy has run, so the result is dropped without touching
                // views.
                if (loadingDailog == null) {
                    return;
                }
                loadingDailog.dismiss();
                // The downloaded path replaces the URL before displayFile runs.
                mFileUrl = path;
                displayFile(true);
            }

            @Override
            public void onFailed(Throwable e) {
                Log.e("---", "失败" + e.getMessage());
                if (loadingDailog != null) {
                    loadingDailog.dismiss();
                    ToastUtil.toastShortMessage("文件下载失败");
                }
            }

        }).download();
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        this.finish();
    }

    private String parseFormat(String fileName) {
        // Takes the text after the last dot, e.g. "a.b.pdf" gives "pdf". A name with no dot makes
        // lastIndexOf return -1, so the whole name is returned.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader still in the layout, if a file was ever displayed.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
        if (loadingDailog != null) {
            loadingDailog.dismiss();
            loadingDailog = null;
        }

    }

    private boolean isLocalExist() {
        // Looks only in the app-specific Downloads folder under mFileName, not at mFileUrl.
        return new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName).exists();
    }

    private void insertFile(String filePath) {
        File f = new File(filePath);
        // Sized for the six columns filled below.
        ContentValues values = new ContentValues(6);
        // replace strips every ".pdf" in the name, e.g. "scan.pdf" gives the title "scan".
        values.put(MediaStore.Files.FileColumns.TITLE, PDFUtil.parseName(filePath).replace(".pdf", ""));
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.Files.FileColumns.DATA, f.getPath());
        // MediaStore stores modification time in seconds, hence the division of milliseconds by
        // 1000.
        values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Files.FileColumns.SIZE, f.length());
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");

        // Adds a row to the external files collection that points at the file's path. This runs on
        // the worker thread started in initView.
        getContentResolver().insert(MediaStore.Files.getContentUri("external"),
                values);
        Log.e("--插入--", "插入数据");
    }
}
