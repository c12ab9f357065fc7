/*
 * Shows the slide document of a past live session in a TbsReaderView. loadData reads the "ppt"
 * argument and derives a file name from it. It opens the file directly when a copy with that name
 * is in the app's external Downloads folder or the address looks local. Otherwise it downloads the
 * file with AndroidDownloadManager and opens it on success. displayFile builds the reader, chooses
 * the path to give it, and opens only if preOpen accepts the extension. The loading panel shown in
 * loadData is hidden by displayFile or by the failure callback.
 */
package com.landatec.aidu.fragment;

import android.app.DownloadManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.utils.AndroidDownloadManager;
import com.landatec.aidu.utils.PDFUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.smtt.sdk.TbsReaderView;
import com.zyao89.view.zloading.ZLoadingView;

import java.io.File;

public class PreviousLivePPTFragment extends BaseFragment {

    /**
     * Replaced by the "ppt" argument in loadData, then by the downloaded path in onSuccess.
     */
    private String mFileUrl="";
    private String mFileName;

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.z_loading)
    ZLoadingView zLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    private DownloadManager mDownloadManager;
    private long mRequestId;
    /**
     * Kept so onDestroy can stop the reader.
     */
    private TbsReaderView tbsReaderView;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_previous__live_ppt, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        llLoading.setVisibility(View.VISIBLE);
        mFileUrl = getArguments().getString("ppt","");
        // isLocalExist and parseFormat both read this name, so it must be set before either is
        // called.
        mFileName = PDFUtil.parseName(mFileUrl);

       // A non-http address containing "storage" or "external_files" counts as a local path and
       // is opened without downloading.
       if(isLocalExist()||(!mFileUrl.startsWith("http")&&(mFileUrl.contains("storage")||mFileUrl.contains("external_files")))){
           displayFile(false);
       }else{
           startDownload();
       }

    }

    private void displayFile(boolean download) {
        llLoading.setVisibility(View.GONE);
        tbsReaderView = new TbsReaderView(getActivity(), new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
            }
        });
        relative.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        // With download true, filePath is set only if a file named mFileName exists in the app's
        // Downloads folder.
        if(download){
            if(isLocalExist()){
                bundle.putString("filePath", new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName).getAbsolutePath());
            }
        }else{
            if(isLocalExist()){
                bundle.putString("filePath", new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName).getAbsolutePath());
            }else{
                // No Downloads copy exists, so mFileUrl is passed as a local path, as loadData's
                // check allowed.
                bundle.putString("filePath", mFileUrl);
            }

        }


        // Scratch folder under the app's external Documents folder; mkdir creates only this last
        // level.
        String tbsReaderTemp = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/TBS";

        File file = new File(tbsReaderTemp);
        if (!file.exists()) {
            file.mkdir();
        }
        // tempPath points one level deeper, at TBS/TBS, which is not created here.
        bundle.putString("tempPath", tbsReaderTemp + "/TBS");
        // preOpen gets the extension only, e.g. "pptx" for "slides.pptx"; if it returns false,
        // openFile is skipped and the area stays empty.
        boolean flag = tbsReaderView.preOpen(parseFormat(mFileName), false);

        if (flag) {
            tbsReaderView.openFile(bundle);
        }
    }


    private void startDownload() {
        AndroidDownloadManager androidDownloadManager = new AndroidDownloadManager(getActivity(), mFileUrl);
        androidDownloadManager.setListener(new AndroidDownloadManager.AndroidDownloadManagerListener() {
            @Override
            public void onPrepare() {
                Log.e("---", "准备");
            }

            @Override
            public void onSuccess(String path) {
                Log.e("---", "成功" + path);
                // The download can finish after the fragment is detached; returning early avoids
                // touching views or getActivity() then.
                if (!isAdded()) {
                    return;
                }
                // Stores the downloaded path, but displayFile(true) looks up the Downloads copy by
                // mFileName.
                mFileUrl = path;
                llLoading.setVisibility(View.GONE);
                displayFile(true);

            }

            @Override
            public void onFailed(Throwable e) {
                Log.e("---", "失败" + e.getMessage());
                if (isAdded()) {
                    llLoading.setVisibility(View.GONE);
                    ToastUtil.toastShortMessage("文件下载失败");
                }
            }
        }).download();
    }

    //解析文件后缀
    private String parseFormat(String fileName) {
        // Text after the last dot, so "a.b.pdf" gives "pdf"; with no dot lastIndexOf is -1 and the
        // whole name is returned.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //回收资源
        if (tbsReaderView != null) {
            // Stops the reader only if one was created; it stays null when the download failed.
            tbsReaderView.onStop();
        }
    }

    //本地是否存在
    private boolean isLocalExist() {
        // Checks by name in the app-specific Downloads folder only, and needs a non-null
        // getActivity().
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName);
        return file.exists();
    }
}
