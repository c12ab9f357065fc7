/*
 * Shows a group file passed in the intent and downloads it on request through a bound
 * DownloadService. Tapping download binds the service with the file address and name. The service
 * then reports progress through a listener that is set once the connection comes up. At the
 * completion value the service is unbound and the file under the app's external documents folder
 * is opened in GroupFileViewActivity. A negative value unbinds the service and restores the
 * download button. isBindService tracks the binding so that completion, failure and destroy each
 * unbind only while it is still set.
 */
package com.landatec.aidu.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.GroupFileListBean;
import com.landatec.aidu.service.DownloadService;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LogUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.CircularProgressView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.io.File;

/**
 * 文件下载
 *
 */
public class DownLoadFileActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.mProgress)
    CircularProgressView mProgress;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    /**
     * The file entry from the intent's fileBean extra. Its name is also used to build the file
     * path handed to the viewer.
     */
    private GroupFileListBean.DataBeanX.DataBean dataBean;
    /**
     * True while the last bind call was accepted and has not yet been undone, which keeps
     * unbindService from running twice.
     */
    private boolean isBindService;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_down_load_file;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "", true);
    }

    @Override
    public void initData(Bundle bundle) {
        // The extras must carry a fileBean, or this line fails before any view is filled.
        dataBean = (GroupFileListBean.DataBeanX.DataBean) getIntent().getExtras().getSerializable("fileBean");
        tvFileName.setText(dataBean.getFileName());
        // The type is lower-cased first, so PDF and pdf both get the pdf icon. pptx, docx and xls
        // share icons with their related forms, and unknown types get the generic icon.
        switch (dataBean.getType().toLowerCase()) {
            case "pdf":
                imgIcon.setImageResource(R.mipmap.icon_file_pdf);
                break;
            case "ppt":
                imgIcon.setImageResource(R.mipmap.icon_file_ppt);
                break;
            case "pptx":
                imgIcon.setImageResource(R.mipmap.icon_file_ppt);
                break;
            case "docx":
                imgIcon.setImageResource(R.mipmap.icon_file_doc);
                break;
            case "doc":
                imgIcon.setImageResource(R.mipmap.icon_file_doc);
                break;
            case "xlsx":
                imgIcon.setImageResource(R.mipmap.icon_file_xlsx);
                break;
            case "xls":
                imgIcon.setImageResource(R.mipmap.icon_file_xlsx);
                break;
            case "txt":
                imgIcon.setImageResource(R.mipmap.icon_file_txt);
                break;
            default:
                imgIcon.setImageResource(R.mipmap.icon_file_other);
        }

        tvFileSize.setText("文件大小："+dataBean.getFile_size());
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_download)
    public void onViewClicked() {
        // The bean's file path is appended to the group files' address.
        bindService(Httpurl.GroupFiles + dataBean.getFile());
        // The button stays hidden during the run and comes back only if the download fails.
        tvDownload.setVisibility(View.GONE);
        rlProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定服务
     *
     * @param url
     */
    public void bindService(String url) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("fileName", dataBean.getFileName());
        // This call goes to the framework's bindService. BIND_AUTO_CREATE creates the service if
        // needed, and the result records whether the bind was accepted.
        isBindService = bindService(intent, conn, BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service returns a DownloadBinder. Progress is shown only after
            // the listener is attached here.
            DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = downloadBinder.getService();
            //接口回调，下载进度
            downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {

                @Override
                public void onProgress(float fraction) {
                    LogUtils.e("---", "下载进度：" + fraction);
                   // A fraction of exactly 2 is taken as completion, and only while still bound,
                   // so a repeated completion report does nothing more.
                   if (fraction == 2f && isBindService) {
                        //下载完成解绑服务并隐藏进度弹窗
                        unbindService(conn);
                        isBindService = false;
                        mProgress.setProgress(100);
                        rlProgress.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        // The viewer gets the absolute path of the file name inside the app's
                        // external documents folder, along with the name itself.
                        bundle.putString("url", new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), dataBean.getFileName()).getAbsolutePath());
                        bundle.putString("fileName", dataBean.getFileName());
                        ActivityUtils.jumpToActivity( DownLoadFileActivity.this, GroupFileViewActivity.class, bundle);
                        finish();
                    } else if (fraction < 0) {
                        // The service reports -1 when the download failed: the progress stops and
                        // the button comes back for another try.
                        if (isBindService) {
                            unbindService(conn);
                            isBindService = false;
                        }
                        rlProgress.setVisibility(View.GONE);
                        tvDownload.setVisibility(View.VISIBLE);
                        ToastUtil.show(DownLoadFileActivity.this, "下载失败");
                    } else {
                               // Any other value is a fraction of the whole. For example, 0.37
                               // sets the ring to 37.
                               mProgress.setProgress((int) (fraction * 100));
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinding here covers leaving the screen mid-download, so the connection does not
        // outlive the activity.
        if (isBindService) {
            unbindService(conn);
            isBindService = false;
        }
        super.onDestroy();
    }
}
