/*
 * Shows a paged list of neoplasm-staging records fetched from the CheckCommon endpoint, with
 * pull-to-refresh, load-more and delete. initView binds views and registers with EventBus,
 * initData sends the first page request, and every response reaches loadNetResult keyed by a tag
 * string, which replaces or extends dataList and updates the adapter. The page, last_page and
 * isLoadMore fields are shared between the loading listener and the response handler. Deletion
 * passes through two confirmation dialogs, removes the row locally at once, then posts to the
 * server; the list reloads on failure and on a type-1 UpDateEMR event.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.NeoplasmListAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.NeoplasmListBean;
import com.landatec.aidu.bean.UpDateEMR;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AlertViewBottomDialog;
import com.landatec.aidu.weight.IosAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeoplasmStagingListActivity extends BaseTransparentActivity {

  @BindView(R.id.toolBar)
  Toolbar toolBar;
  @BindView(R.id.img_right)
  ImageView imgRight;
  @BindView(R.id.mRecyclerview)
  XRecyclerView mRecyclerview;

  private NeoplasmListAdapter neoplasmListAdapter;
  /**
   * Never reassigned; every update clears, adds to or removes from this one instance, which is the
   * list given to the adapter.
   */
  List<NeoplasmListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
  /**
   * Set by the loading listener before each request and read by loadNetResult to choose between
   * appending a page and replacing the list.
   */
  private boolean isLoadMore = false;
  /**
   * One-based number of the page last requested.
   */
  private int page = 1;

  /**
   * Taken from each successful response; it stays 0 until the first success, so an early load-more
   * (1 < 0 is false) just shows the no-more footer.
   */
  private int last_page;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_pathological_list;
  }

  @Override
  public void initView() {
    ButterKnife.bind(this);
    initToolBar(toolBar, true, "肿瘤分期", false);
    imgRight.setImageResource(R.mipmap.icon_add_case);
    // Registered here and unregistered in onDestroy, so OperationChange only receives events while
    // the screen exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mRecyclerview.setRefreshProgressStyle(25);
    mRecyclerview.setLoadingMoreProgressStyle(25);
    mRecyclerview.getDefaultFootView().setNoMoreHint("全部加载完毕 ~ ");

    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

    // The tag "neoplasmList" routes the reply to the matching case in loadNetResult.
    requestNetGet(Httpurl.EMR.CheckCommon + "?check=neoplasm_staging&page=" + page, "neoplasmList");
  }

  @Override
  public void initListener() {
    mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // A refresh resets to page 1 and clears the no-more footer, so load-more works again after
        // the end was reached earlier.
        isLoadMore = false;
        page = 1;
        mRecyclerview.setNoMore(false);
        requestNetGet(Httpurl.EMR.CheckCommon + "?check=neoplasm_staging&page=" + page, "neoplasmList");
      }

      @Override
      public void onLoadMore() {
        isLoadMore = true;
        // With last_page 3, successive load-mores request pages 2 and 3; the next one takes the
        // else branch and stops the spinner without a request.
        if (page < last_page) {
          page++;
          requestNetGet(Httpurl.EMR.CheckCommon + "?check=neoplasm_staging&page=" + page, "neoplasmList");
        } else {
          mRecyclerview.loadMoreComplete();
          mRecyclerview.setNoMore(true);
        }
      }
    });
  }

  @Override
  public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
    super.loadNetResult(tag, cacheKey, json, call, response, e);
    switch (tag) {
      case "neoplasmList":
        if (json != null) {
          NeoplasmListBean bean = gson.fromJson(json, NeoplasmListBean.class);
          if (bean.getCode() == 200) {
            List<NeoplasmListBean.DataBeanX.DataBean> data = bean.getData().getData();
            // Updated on every success so that pages added on the server become reachable.
            last_page = bean.getData().getLast_page();
            if (isLoadMore) {
              // Load-more appends the page; a refresh replaces the list with page 1's rows.
              dataList.addAll(data);
              mRecyclerview.loadMoreComplete();
            } else {
              dataList.clear();
              dataList.addAll(data);
              mRecyclerview.refreshComplete();
            }
          } else {
            Utils.getErrorMsg(json);
            if (isLoadMore) {
              // Undoes the increment from onLoadMore, so the next load-more asks for the same page
              // again.
              page--;
              mRecyclerview.loadMoreComplete();
            } else {
              mRecyclerview.refreshComplete();
            }
          }
          // Runs after both success and failure whenever a body arrived.
          setAdapter();
        }
        break;
      case "DeleteCaseRecord":
        if (json != null) {
          BaseDataBean dataBean = gson.fromJson(json, BaseDataBean.class);
          if (dataBean.getCode() == 200) {
            // Announces the change with type 2; this activity's own subscriber reacts only to type
            // 1, so this does not reload the list.
            EventBus.getDefault().post(new UpDateEMR(2));
          } else {
            Utils.getErrorMsg(json);
            // The row was already removed locally, so the list is reloaded to show it again.
            mRecyclerview.refresh();
          }
        } else {
          // No body means the request failed, so the list is reloaded to restore the row removed
          // locally.
          mRecyclerview.refresh();
        }
        break;
    }
  }

  private void setAdapter() {
    // The adapter is created on the first response; later calls only tell it the data changed.
    if (neoplasmListAdapter == null) {
      neoplasmListAdapter = new NeoplasmListAdapter(this, dataList);
      neoplasmListAdapter.setDeleteCallBack(new OnItemClickListener() {
        @Override
        public void onItemClick(int pos) {
          showDeleteDialog(pos);
        }
      });
      mRecyclerview.setAdapter(neoplasmListAdapter);
    } else {
      neoplasmListAdapter.notifyDataSetChanged();
    }
  }


  /**
   * desc:提示删除
   */
  private void showDeleteDialog(int position) {
    // First confirmation; the negative button does nothing, and the positive one opens the bottom
    // dialog that actually deletes.
    new IosAlertDialog(this).builder().setCancelable(false).setTitle("").setMsg("确定删除？")
        .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
          }
        }).setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShowPopWindow(position);
      }
    }).show();
  }

  /**
   * 底部弹窗  删除确认
   */
  private void ShowPopWindow(final int position) {
    new AlertViewBottomDialog.Builder().setContext(mContext).setCancel(false).setTitle("您要删除此条信息吗？")
        .setData(new String[]{"删除", "取消"}).setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
      @Override
      public void onItemClick(int which) {
        // Index 0 is the "删除" entry of the data array; any other choice leaves the list untouched.
        if (which == 0) {
          // The params map is cleared first so keys from an earlier request are not sent along.
          params.clear();
          params.put("type", "neoplasm_staging");
          // The id is read before the row is removed, since removal shifts later rows down one
          // index.
          params.put("id", String.valueOf(dataList.get(position).getId()));
          requestNetPost(Httpurl.EMR.DeleteCaseRecord, params, "DeleteCaseRecord", false);
          dataList.remove(position);
          // +1 accounts for the XRecyclerView refresh header
          neoplasmListAdapter.notifyItemRemoved(position + 1);
          // The count covers the rows after the removed one; with 5 rows, removing position 1
          // leaves 4, so 3 rows starting at adapter position 2 are redrawn.
          neoplasmListAdapter.notifyItemRangeChanged(position + 1, dataList.size() - position);
        }
      }
    }).build().show();
  }

  @Override
  public void onToolBarBack() {
    super.onToolBarBack();
    finish();
  }

  @Override
  public void onToolExecute() {
    super.onToolExecute();
    // The add icon opens the entry screen without extras.
    ActivityUtils.jumpToActivity(this, NeoplasmStagingActivity.class, null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OperationChange(UpDateEMR event) {
    // Only type 1 triggers a reload; other types, including the type 2 this screen posts after a
    // delete, are ignored.
    if (event.getType() == 1) {
      mRecyclerview.refresh();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
