/*
 * Shows a swipeable stack of question cards and a paged list of answers, both filled from one GET
 * request whose replies arrive in loadNetResult under the tag "MyTopic". initData asks for page 1.
 * The first successful reply also sets the invitation banner and builds the card stack. Every
 * successful reply appends that page's answers to dataList and refreshes the list adapter.
 * Load-more advances page and repeats the request until the server's last page, and a failed reply
 * steps page back through rollbackLoadMore. Deleting an answer passes two dialogs, then sends a
 * request tagged "DeleteAnswer" while removing the row and lowering the count at once.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beyondsw.lib.widget.StackCardsView;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MyTopicAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MyTopicBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.AlertViewBottomDialog;
import com.landatec.aidu.weight.BaseCardItem;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.MyTopicCardItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTopicActivity extends BaseTransparentActivity implements StackCardsView.OnCardSwipedListener {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_new_invite)
    TextView tvNewInvite;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.mStackCardsView)
    StackCardsView mStackCardsView;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_answer_none)
    LinearLayout ll_answer_none;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.tv_all_question)
    TextView tvAllQuestion;
    /**
     * Card items built one per question; only set in setStackViewAdapter.
     */
    private List<MyTopicCardItem> itemList;
    private CardAdapter cardAdapter;
    /**
     * One-based page of answers to request. It advances in onLoadMore, only while it is below the
     * last page the server reported, and steps back if that request fails.
     */
    int page = 1;
    /**
     * Cleared after the first successful "MyTopic" reply, so the invitation banner and card stack
     * are set up once, and later pages only add answers.
     */
    private boolean isFirstLoading = true;
    private List<MyTopicBean.DataBeanX.QuestionsBean> questions;
    /**
     * Answers block of the latest successful reply. It is null until one arrives, which makes
     * load-more close without a request. Its last_page bounds paging, and its total drives the
     * count.
     */
    private MyTopicBean.DataBeanX.AnswersBean answers;
    /**
     * Collects the answers of every loaded page in arrival order. Delete positions index into this
     * list, and rows leave it on delete.
     */
    List<MyTopicBean.DataBeanX.AnswersBean.DataBean>  dataList = new ArrayList<>();

    private MyTopicAdapter myTopicAdapter;
    /**
     * Server-reported answer total, lowered by one per local delete. It drives the count label and
     * the empty panel regardless of how many rows are loaded.
     */
    private int totalAnswer;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "我的话题", true);
        mStackCardsView.setScaleFactor(0.94f);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Only load-more is on; with pull-to-refresh off, nothing ever clears dataList and reloads
        // it.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The page number is appended to the path, so page 3 requests MyTopic followed by "3".
        requestNetGet(Httpurl.USERAPI.MyTopic+page,"MyTopic");
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No successful reply yet, so there is no last page to compare against; just close
                // the spinner.
                if (answers == null) {
                    mSmartRefreshLayout.finishLoadMore();
                } else if (page < answers.getLast_page()) {
                    page++;
                    requestNetGet(Httpurl.USERAPI.MyTopic+page,"MyTopic");
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "MyTopic":
                // A null body or an error keeps what the screen showed and ends a pending
                // load-more, stepping the page back.
                if (json != null) {
                    MyTopicBean bean = gson.fromJson(json, MyTopicBean.class);
                    // Any code other than 200 shows the server message and undoes the page step.
                    if (bean.getCode() == 200) {
                        if (isFirstLoading) {
                            // The banner shows for one or more invitations and hides at zero.
                            if (bean.getData().getInvitations() >= 1) {
                                rlInvite.setVisibility(View.VISIBLE);
                            } else {
                                rlInvite.setVisibility(View.GONE);
                            }
                            questions = bean.getData().getQuestions();
                            // With no questions the stack is hidden and the empty panel shown, so
                            // setStackViewAdapter only runs with at least one question.
                            if (questions != null && questions.size() > 0) {
                                setStackViewAdapter();
                            } else {
                                rlNone.setVisibility(View.VISIBLE);
                                mStackCardsView.setVisibility(View.GONE);
                            }
                            isFirstLoading = false;
                        }
                        // Replaced on every success, so load-more compares against the newest
                        // last_page.
                        answers = bean.getData().getAnswers();
                        totalAnswer = answers.getTotal();
                        // A zero total shows the empty panel and appends nothing. Otherwise this
                        // page's rows go onto the end of dataList and the load-more spinner
                        // closes.
                        if (totalAnswer == 0) {
                            mRecyclerview.setVisibility(View.GONE);
                            ll_answer_none.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerview.setVisibility(View.VISIBLE);
                            ll_answer_none.setVisibility(View.GONE);
                            dataList.addAll(answers.getData());
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // Runs in both branches: the first call creates the adapter, later calls
                        // refresh it after dataList grew.
                        setAnswerAdapter();
                        // Shows the server total, not the number of rows loaded so far.
                        tvAnswerNum.setText(String.valueOf(answers.getTotal()));
                    } else {
                        Utils.getErrorMsg(json);
                        rollbackLoadMore();
                    }
                } else {
                    rollbackLoadMore();
                }
                break;
            // The row was already removed when the request was sent. Here a non-200 code only
            // shows the server message, and unparseable JSON is printed.
            case "DeleteAnswer":
                try {
                    if (json != null) {
                        JSONObject root = new JSONObject(json);
                        if (root.optInt("code") != 200) {
                            Utils.getErrorMsg(json);
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
        }
    }

    /**
     * Undoes the page++ from onLoadMore so the next pull retries the same page. Page never drops
     * below 1, so a failed first load leaves it at 1.
     */
    private void rollbackLoadMore() {
        if (page > 1) {
            page--;
        }
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Registers the swipe listener, attaches an empty CardAdapter, then appends one
     * MyTopicCardItem per question in server order. appendItems notifies the view once for the
     * whole batch.
     */
    private void setStackViewAdapter() {
        mStackCardsView.addOnCardSwipedListener(this);
        cardAdapter = new CardAdapter();
        mStackCardsView.setAdapter(cardAdapter);
        itemList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            itemList.add(new MyTopicCardItem(this,questions.get(i)));
        }
        cardAdapter.appendItems(itemList);
    }

    /**
     * The first call builds the adapter over dataList and wires its delete callback to
     * ShowPopWindow; later calls only notify after dataList changed.
     */
    private void setAnswerAdapter() {
        if (myTopicAdapter == null){
            myTopicAdapter = new MyTopicAdapter(this, dataList);
            myTopicAdapter.setDeleteListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ShowPopWindow(position);
                }
            });
            mRecyclerview.setAdapter(myTopicAdapter);
        }else {
            myTopicAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Bottom sheet with two entries. Only index 0, the first entry, goes on to the confirm dialog;
     * the other entry does nothing.
     */
    private void ShowPopWindow(int clickposition) {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("您要删除此条回答吗？")
                .setData(new String[]{"删除", "取消"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        if (which == 0) {
                            showDeleteDialog(clickposition);
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 删除回答确认弹窗
     */
    private void showDeleteDialog(int position) {
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("")
                .setMsg("确定删除？")
                .setNegativeButton("取消", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read before remove(position); swapping these two lines would
                        // send the id of the row that slides into this slot.
                        requestNetDelete(Httpurl.Topic.DeleteAnswer+dataList.get(position).getId(),"DeleteAnswer",null,false,false);
                        dataList.remove(position);
                        //删除展示
                        myTopicAdapter.notifyItemRemoved(position);
                        // Rebinds the rows that moved up. Example: 5 rows, delete position 1,
                        // leaves 4, so the range is 1 to 3, covering the old rows 2 to 4.
                        myTopicAdapter.notifyItemRangeChanged(position, dataList.size()-position);
                        totalAnswer--;
                        tvAnswerNum.setText(String.valueOf(totalAnswer));
                        // totalAnswer counts every answer on the server, so it can stay above zero
                        // after the last loaded row is gone; only at zero does the empty panel
                        // replace the list.
                        if (totalAnswer == 0) {
                            mRecyclerview.setVisibility(View.GONE);
                            ll_answer_none.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
    }
    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @OnClick({R.id.tv_all_question, R.id.rl_invite, R.id.rl_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_question:
                ActivityUtils.jumpToActivity(this, AllQuestionActivity.class, null);
                break;
            case R.id.rl_invite:
                ActivityUtils.jumpToActivity(this, BeInvitedAnswerActivity.class, null);
                break;
            case R.id.rl_none:

                // The empty-questions panel passes an event name to Utils.MobEvent before opening
                // the publish screen.
                Utils.MobEvent(this,"entrance_topicRespond_page");
                ActivityUtils.jumpToActivity(this, PublishTopicActivity.class, null);
                break;
        }
    }

    @Override
    public void onCardDismiss(int position) {
        // Always drops index 0, the top card, whatever position is reported. With one card left,
        // getCount is 1, so the else branch also hides the stack and shows the empty panel.
        if (cardAdapter.getCount() > 1) {
            cardAdapter.remove(0);
        } else {
            cardAdapter.remove(0);
            mStackCardsView.setVisibility(View.GONE);
            rlNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCardScrolled(View v, float progress, int scrollType) {

    }



    /**
     * Holds the MyTopicCardItem list behind mStackCardsView and answers the view's per-position
     * requests for a view, swipe and dismiss settings from those items.
     */
    public class CardAdapter extends StackCardsView.Adapter {

        private List<MyTopicCardItem> mItems;

        public void appendItems(List<MyTopicCardItem> items) {
            // oldSize holds the incoming list's size; a null or empty list returns without
            // notifying.
            int oldSize = items == null ? 0 : items.size();
            if (oldSize == 0) return;
            // Created on the first non-empty append; getCount treats null as zero.
            if (mItems == null) mItems = new ArrayList<>(oldSize);
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * No bounds check: the index must be below getCount.
         */
        public void remove(int index) {
            mItems.remove(index);
            notifyItemRemoved(index);
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The item builds its own view, receiving convertView for reuse.
            return mItems.get(position).getView(convertView, parent);
        }

        @Override
        public int getSwipeDirection(int position) {
            BaseCardItem item = mItems.get(position);
            return 3;
        }

        @Override
        public int getDismissDirection(int position) {
            // Dismiss direction and fast-dismiss permission come from fields set on each item.
            return mItems.get(position).dismissDir;
        }

        @Override
        public boolean isFastDismissAllowed(int position) {
            return mItems.get(position).fastDismissAllowed;
        }

        @Override
        public int getMaxRotation(int position) {
            BaseCardItem item = mItems.get(position);
            return 0;
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_topic;
    }

}
