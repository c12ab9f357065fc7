/*
 * Shows a paged list of bulletin items in an XRecyclerView that supports pull-to-refresh and
 * load-more. page, isLoadMore and last_page are shared between the loading listener and
 * loadNetResult. The listener sets them before each request. The result handler uses isLoadMore to
 * append to or replace dataList, and steps page back after a failed load-more. The adapter is
 * created on the first successful result and holds dataList and a MediaPlayerUtils instance. The
 * player is paused in onStop and released in onDestroy.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.WallBulletinAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.WallBulletinBean;
import com.landatec.aidu.utils.MediaPlayerUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WallBulletinActivity extends BaseTransparentActivity {

  @BindView(R.id.toolBar)
  Toolbar toolBar;
  @BindView(R.id.mRecyclerview)
  XRecyclerView mRecyclerview;
  /**
   * This is the same list object the adapter holds. It is changed in place, so
   * notifyDataSetChanged is enough to redraw.
   */
  List<WallBulletinBean.DataBeanX.DataBean> dataList = new ArrayList<>();
  int page = 1;
  boolean isLoadMore = false;
  private WallBulletinAdapter wallBulletinAdapter;
  private MediaPlayerUtils mediaPlayerUtils;
  /**
   * Last page number from the latest successful response. It stays 0 until one arrives, so
   * load-more before then only shows the no-more footer.
   */
  private int last_page;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_wall_bulletin;
  }

  @Override
  public void initView() {
    ButterKnife.bind(this);
    initToolBar(toolBar, true, "癌度快讯", true);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerview.setRefreshProgressStyle(25);
    mRecyclerview.setLoadingMoreProgressStyle(25);
    mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    requestNetGet(Httpurl.MAINAPI.WallBulletinList + "?page=" + page, "WallBulletinList");
  }

  @Override
  public void initListener() {
    mRecyclerview
            .setLoadingListener(new XRecyclerView.LoadingListener() {
              @Override
              public void onRefresh() {
                page = 1;
                // A refresh clears the no-more state so that load-more works again after the end
                // was reached.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                requestNetGet(Httpurl.MAINAPI.WallBulletinList + "?page=" + page, "WallBulletinList");
              }

              @Override
              public void onLoadMore() {
                isLoadMore = true;
                // For example, with last_page 3, a load-more at page 3 sends no request and shows
                // the "到底了 ~" footer.
                if (page < last_page) {
                  page++;
                  requestNetGet(Httpurl.MAINAPI.WallBulletinList + "?page=" + page, "WallBulletinList");
                } else {
                  mRecyclerview.loadMoreComplete();
                  mRecyclerview.setNoMore(true);
                }
              }
            });
  }

  @Override
  public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
    super.loadNetResult(tag, cacheKey, result, call, response, e);
    switch (tag) {
      case "WallBulletinList":
        if (result != null) {
          WallBulletinBean wallBulletinBean = gson.fromJson(result, WallBulletinBean.class);
          if (wallBulletinBean.getCode() == 200) {
            last_page = wallBulletinBean.getData().getLast_page();
            List<WallBulletinBean.DataBeanX.DataBean> list = wallBulletinBean.getData().getData();
            // Load-more appends the new page to the list. A refresh replaces the list, and each
            // path ends its own progress indicator.
            if (isLoadMore) {
              dataList.addAll(list);
              mRecyclerview.loadMoreComplete();
            } else {
              dataList.clear();
              dataList.addAll(list);
              mRecyclerview.refreshComplete();
            }
            setAdapter();
            // This break skips the rollback below, which runs only when the result is null or the
            // code is not 200.
            break;
          } else {
            Utils.getErrorMsg(result);
          }
        }
        if (isLoadMore) {
          // Undoes the page++ from onLoadMore so the same page is requested next time. For
          // example, a failed page 2 leaves page at 1.
          page--;
          mRecyclerview.loadMoreComplete();
        } else {
          mRecyclerview.refreshComplete();
        }
        break;
    }
  }

  private void setAdapter() {
    if (wallBulletinAdapter == null) {
      // The player is obtained only with the first adapter. It stays null until then, which is why
      // onStop and onDestroy check it.
      mediaPlayerUtils = MediaPlayerUtils.getInstance(this);
      wallBulletinAdapter = new WallBulletinAdapter(this, dataList, mediaPlayerUtils);
      mRecyclerview.setAdapter(wallBulletinAdapter);
    } else {
      wallBulletinAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onToolBarBack() {
    super.onToolBarBack();
    finish();
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (mediaPlayerUtils != null) {
      mediaPlayerUtils.Pause();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mediaPlayerUtils != null) {
      mediaPlayerUtils.release();
    }
  }
}
