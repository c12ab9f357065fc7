/*
 * Displays a file inside the app with a TbsReaderView, taking its path from the "filePath" extra.
 * initData derives the file name. displayFile then adds a full-size reader to the relative layout,
 * prepares a temp folder and asks the reader whether it can handle the file's extension before
 * opening the file. onDestroy stops the reader before the activity is torn down.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.PDFUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class IMOpenFileActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    private TbsReaderView tbsReaderView;
    private String mFileName;
    @BindView(R.id.relative)
    RelativeLayout relative;
    private String filePath;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives an empty path rather than null.
        filePath = getIntent().getExtras().getString("filePath", "");
        mFileName = PDFUtil.parseName(filePath);
        displayFile(false);
    }

    private void displayFile(boolean isReenter) {
        tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        relative.addView(tbsReaderView, new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // mkdirs creates the reader's temp folder together with any missing folders above it,
        // under the external storage root.
        String tbsReaderTemp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TBS";
        File file = new File(tbsReaderTemp + "/" + "TBS");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The reader gets the "TBS" subfolder that was just ensured.
        bundle.putString("tempPath", tbsReaderTemp + "/" + "TBS");
        // preOpen is given only the extension. When it returns false, the reader stays in the
        // layout but opens nothing.
        boolean result = tbsReaderView.preOpen(parseFormat(mFileName), false);
        if (result) {
            tbsReaderView.openFile(bundle);
        }
    }

    private String parseFormat(String fileName) {
        // Returns the text after the last dot: "report.pdf" gives "pdf" and "a.b.docx" gives
        // "docx". With no dot, lastIndexOf returns -1, so the whole name comes back.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_im;
    }

    @Override
    protected void onDestroy() {
        // The reader is created in displayFile, so this check covers a destroy that comes before
        // it was built.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
        super.onDestroy();
    }
}
