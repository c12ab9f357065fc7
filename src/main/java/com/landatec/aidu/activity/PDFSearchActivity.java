/*
 * Finds PDF files on external storage, shows them in a list, and uploads the one the user picks to
 * Alibaba OSS using temporary STS credentials from the server. The storage permission check waits
 * until the main queue is idle; once access is granted, initRecyclerView attaches an adapter over
 * PDFList and startScan walks the storage tree on a background thread, posting each .pdf match to
 * the UI thread. A Timer checks the scan thread every second and stops itself once that thread has
 * terminated. The toolbar action stores the first selected entry in fileInfo and requests upload
 * details; loadNetResult then builds the OSS client, shows a progress dialog and uploads the file.
 * On success the activity returns the file name and remote URL under result code 111 and finishes.
 */
package com.landatec.aidu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PDFAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ALiUploadBean;
import com.landatec.aidu.bean.PDFFileInfo;
import com.landatec.aidu.utils.PDFUtil;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.CustomLoadingDialog;
import com.landatec.aidu.weight.IosAlertDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * PDF查询页面
 */
public class PDFSearchActivity extends BaseTransparentActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private RxPermissions rxPermissions;
    /**
     * Shared by the adapter and the scan: rows are appended to this same list object, so
     * notifyDataSetChanged is enough to show them.
     */
    List<PDFFileInfo> PDFList = new ArrayList<>();
    private CustomLoadingDialog loadingDailog;
    private PDFAdapter pdfAdapter;

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there; message 0 rebuilds the list and starts a scan.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initRecyclerView();
            }
        }
    };
    /**
     * Set by onToolExecute before the upload request is sent, and read later by uploadPic and its
     * success callback.
     */
    private PDFFileInfo fileInfo;
    private ALiUploadBean aLiUploadBean;
    private OSS oss;
    private ProgressBar mProgressBar;
    private TextView tv_progress, tv_pic_num;
    private AlertDialog alertDialog;
    private TimerTask scanTask;
    private Thread scanThread;
    private Timer scanTimer;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdfsearch;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "PDF上传", "完成");
        tvRight.setText("完成");
        initLoadingDialog();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs requestPermission after the main queue first goes idle, so after the first layout;
        // returning false removes the handler, so it runs only once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                requestPermission();
                return false;
            }
        });

    }

    private void requestPermission() {
        // Only the write permission is checked; if it is granted the scan starts at once,
        // otherwise a dialog explains why before the system prompt appears.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkPermissionsDialog();
        } else {
            initRecyclerView();
        }
    }

    private void checkPermissionsDialog() {
        new IosAlertDialog(this).builder()
                .setTitle("权限申请提示")
                .setMsg("获取PDF文件需要存储权限")
                .setNegativeButton("拒绝", R.color.text_middle_gray, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                })
                .setPositiveButton("同意", R.color.orange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // RxPermissions emits a single true only when both permissions are
                        // granted; any denial leads to the toast telling the user to enable
                        // storage access in settings.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            initRecyclerView();
                                        } else {
                                            ToastUtil.show(PDFSearchActivity.this, "已拒权限,如需开启请前往设置手动开启");
                                        }
                                    }
                                });

                    }
                })
                .show();
    }

    private void initLoadingDialog() {
        if (loadingDailog == null) {
            loadingDailog = new CustomLoadingDialog(this);
        }
    }

    /**
     * Each call makes a new adapter over PDFList and starts a new scan.
     */
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        pdfAdapter = new PDFAdapter(this, PDFList);
        mRecyclerview.setAdapter(pdfAdapter);
        startScan();
    }

    private void getPDFData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getDocumentData();
            }
        }).start();
    }

    /**
     * 多媒体文件查询pdf
     */

    public void getDocumentData() {
        // Queries the external MediaStore files table for rows whose path ends in .pdf, converts
        // each path with PDFUtil, then sends message 0.
        ContentResolver cr = getContentResolver();
        String[] proj = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATA, //文件在sd卡中的path，可以根据path做查询条件
        };
        Cursor query = cr.query(MediaStore.Files.getContentUri("external"),
                proj,
                "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf')"
                ,
                null,
                null);
        int index = 0;
        if (query != null) {
            index = query.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        }
        if (query != null) {
            while (query.moveToNext()) {
                //2.6 查询并获取该pdf的路径信息
                String absolutePath = query.getString(index);
                File file = new File(absolutePath);
                PDFFileInfo fileInfo = PDFUtil.getFileInfoFromFile(file);
                PDFList.add(fileInfo);
                //2.7 将pdf信息保存到自定义pdf信息列表
            }
            query.close();
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception exception) {
        super.loadNetResult(tag, cacheKey, json, call, response, exception);
        switch (tag) {
            case "getUploadMessage":
                if (json != null) {
                    aLiUploadBean = gson.fromJson(json, ALiUploadBean.class);
                    if (aLiUploadBean.getCode() == 200) {
                        //上传PDF
                        aLiUploadBean.getData().getBucket();
                        initALiUpload();
                    } else {
                        ToastUtil.show(this, "上传失败");
                    }
                }
                break;
        }
    }

    private void initALiUpload() {
        // The key id, secret and security token all come from the server response.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aLiUploadBean.getData().getSts().getAccessKeyId(),
                aLiUploadBean.getData().getSts().getAccessKeySecret(), aLiUploadBean.getData().getSts().getSecurityToken());
        ClientConfiguration configuration = new ClientConfiguration();
        // Connections and socket reads time out after 15 seconds, and a failed request is retried
        // at most twice.
        configuration.setConnectionTimeout(15 * 1000); // 连接超时15秒
        configuration.setSocketTimeout(15 * 1000); // socket超时15秒
        configuration.setMaxConcurrentRequest(9); // 最大并发请求数
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), aLiUploadBean.getData().getBucket().getEndpoint(), credentialProvider, configuration);
        setProgressBar();
        uploadPic();
    }

    /**
     * 上传进度条
     */
    private void setProgressBar() {
        //加载自定义布局
        View view = LayoutInflater.from(this).inflate(R.layout.download_progress, null, false);
        mProgressBar = view.findViewById(R.id.mProgress);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_pic_num = view.findViewById(R.id.tv_pic_num);
        //初始化Dialog
        alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle("上传进度").create();//添加标题
        //显示dialog
        alertDialog.show();
        //设置点击外部禁止取消
        alertDialog.setCanceledOnTouchOutside(false);
        mProgressBar.setMax(100);
    }

    /**
     * Remote address of the uploaded file: the server's media URL prefix followed by the object
     * key it assigned.
     */
    String uploadPDFPath;

    /**
     * 上传选中的PDF文件
     */
    private void uploadPic() {
        // initALiUpload always calls setProgressBar first, so this path only builds the dialog
        // when uploadPic runs without it.
        if (alertDialog == null) {
            setProgressBar();
        }
        tv_pic_num.setText("正在上传PDF文件");
        tv_progress.setText("已上传 :" + 0 + "%");
        String bucket = aLiUploadBean.getData().getBucket().getBucket_name();
        String filePath = aLiUploadBean.getData().getPath();
        // The bucket and object key come from the server; the local file is the path stored in
        // fileInfo by onToolExecute.
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, filePath, fileInfo.getFilePath());
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                // The SDK reports progress off the UI thread, so the views are updated through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The multiplication is done in long before dividing: 512000 of 2048000
                        // bytes gives 51200000 / 2048000 = 25 percent.
                        int progress = (int) (currentSize * 100 / totalSize);
                        tv_progress.setText("已上传 :" + progress + "%");
                        mProgressBar.setProgress(progress);
                    }
                });
            }
        });
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Completion runs on an SDK thread, so closing the dialog and setting the result
                // are posted to the UI thread.
                uploadPDFPath = aLiUploadBean.getData().getMedia_url() + filePath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        Log.e("--pdf-", uploadPDFPath);
                        Intent intent = new Intent();
                        intent.putExtra("pdf_name", fileInfo.getFileName());
                        intent.putExtra("pdf", uploadPDFPath);
                        // The caller receives the display name under "pdf_name" and the full
                        // remote URL under "pdf" with result code 111.
                        setResult(111, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure logs, closes the progress dialog on the main thread and tells the
                // user. No result is set, so the activity stays open for another try.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        ToastUtil.show(PDFSearchActivity.this, "上传失败，请重试");
                    }
                });
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();

        // Reset first so a choice from an earlier tap cannot linger. The loop keeps the first
        // selected entry in list order, and "pdf" is appended to the request URL to ask for PDF
        // upload details.
        fileInfo = null;
        for (int i = 0; i < PDFList.size(); i++) {
            if (PDFList.get(i).isSelect()) {
                fileInfo = PDFList.get(i);
                break;
            }
        }
        if (fileInfo != null) {
            requestNetGet(Httpurl.Circle.getUploadMessage + "pdf", "getUploadMessage", true);
        } else {
            ToastUtil.show("请选择要上传的PDF文件");
        }
    }

    private void startScan() {
        // The scan starts at the root of primary external storage.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(path);
        scanThread = new Thread(new Runnable() {

            @Override
            public void run() {
                scanFile(file, ".pdf");
            }
        });
        //创建一个定时器，每隔一秒检查一次扫描线程是否结束
        scanTimer = new Timer();
        // Polls the scan thread's state and, once it is TERMINATED, stops the timer from the UI
        // thread. A poll made before the thread starts sees the NEW state and is skipped.
        scanTask = new TimerTask() {
            public void run() {
                Log.i("线程状态", scanThread.getState().toString());
                if (scanThread.getState() == Thread.State.TERMINATED) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("线程结束", "扫描完成");
                            //结束任务（关闭定时器）
                            cancelTask();
                        }
                    });
                }
            }
        };
        //延迟0毫秒运行，每经1000ms循环执行scanTask
        scanTimer.schedule(scanTask, 0, 1000);
        scanThread.start();
    }

    /**
     * 结束任务
     */
    private void cancelTask() {
        Log.i("cancelTask", "结束任务");
        if (scanTask != null) {
            scanTask.cancel();
        }
        if (scanTimer != null) {
            scanTimer.purge();
            scanTimer.cancel();
        }
    }

    /**
     * Depth-first walk. listFiles returns null for a non-directory or an unreadable one, which
     * ends that branch. Every match is posted to the UI thread, so PDFList and the adapter are
     * changed only on the main thread.
     */
    private void scanFile(File file, String suffix) {
        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        for (File f : files) {
            // The name check and the directory check are separate, so a directory whose name ends
            // in .pdf is listed and is also searched.
            if (f.getName().endsWith(suffix)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("--file--", f.getAbsolutePath());
                        PDFFileInfo fileInfo = new PDFFileInfo();
                        fileInfo.setFileName(f.getName());
                        fileInfo.setFilePath(f.getAbsolutePath());
                        PDFList.add(fileInfo);
                        pdfAdapter.notifyDataSetChanged();
                    }
                });
            }
            if (f.isDirectory()) {
                scanFile(f, suffix);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTask();
    }
}
