/*
 * Shows the paged comment list for one live session, lets the user post a new comment, and sends a
 * like request when an item's support control is tapped. Each request goes through the base
 * class's requestNetPost or requestNetGet with a string tag, and the one loadNetResult callback
 * dispatches on that tag. The fields page, isLoadMore and last_page are shared between the
 * XRecyclerView loading listener and the response handler. The listener sets them before calling
 * requestComment, and the handler reads isLoadMore to decide whether to append or replace. The
 * adapter is built once around commentList and afterwards only notified.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.CourseCommentAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.CourseComment;
import com.landatec.aidu.bean.CourseCommentBean;
import com.landatec.aidu.bean.PublishCourseComment;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PreviousLiveCommentFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.edit_leave_word)
    EditText editLeaveWord;
    @BindView(R.id.tv_send_leave_word)
    TextView tvSendLeaveWord;
    @BindView(R.id.rl_bottom_leave_word)
    LinearLayout rlBottomLeaveWord;

    /**
     * Source id of the live session, read from the "id" argument in initView and sent as source_id
     * with every list and publish request.
     */
    private String id;
    /**
     * Page count from the last non-empty comment response; it starts at 0, so before any data
     * arrives a load-more goes straight to the no-more state (1 < 0 is false).
     */
    private int last_page;

    /**
     * 1-based page number appended directly to the comment-list URL in requestComment.
     */
    int page = 1;
    /**
     * True while the pending list request came from load-more; loadNetResult uses it to append or
     * replace and to pick which completion call ends the spinner.
     */
    private boolean isLoadMore = false;
    private CourseCommentAdapter courseCommentAdapter;
    /**
     * Only mutated in place and never reassigned, because the adapter is constructed with this
     * reference and later updates rely on notifyDataSetChanged alone.
     */
    List<CourseComment> commentList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent ignores the container argument, so root layout params from
        // the XML are not applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_previous__live_comment, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // getArguments() must be non-null here or this line throws.
        id = getArguments().getString("id");

        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);

        // Footer text shown once onLoadMore calls setNoMore(true).
        mRecyclerview.getDefaultFootView().setNoMoreHint("没有更多评论了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {

        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                // A pull-to-refresh restarts from page 1, and with isLoadMore false the response
                // replaces the whole list.
                page = 1;
                requestComment();

                // Clears an earlier no-more state so load-more works again after a refresh.
                mRecyclerview.setNoMore(false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, load-more fetches page 2, then page 3; the next
                // attempt finds 3 < 3 false and shows the no-more footer without a request.
                if (page < last_page) {
                    page++;
                    requestComment();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }

            }
        });

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        // The first fetch uses the field defaults, page 1 and isLoadMore false, so the result
        // replaces the list.
        requestComment();
    }

    private void requestComment() {
        // params is shared base-class state, cleared first so keys from a publish request
        // (content, to_user_id, parent_id) are not sent with this one.
        params.clear();
        params.put("source_type", "live");
        params.put("source_id", String.valueOf(id));
        // The page is concatenated onto the endpoint, so page 2 gives the commentList URL followed
        // by "2"; the tag routes the reply to the "CourseComment" case.
        requestNetPost(Httpurl.Topic.commentList + page, params, "CourseComment");

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "CourseComment":
                if (json != null) {

                    CourseCommentBean courseCommentBean = gson.fromJson(json, CourseCommentBean.class);
                    if (courseCommentBean.getCode() == 200) {
                        // An empty or missing page of data leaves commentList and last_page as
                        // they were; the adapter is still refreshed below.
                        if (courseCommentBean.getData().getComments().getData() != null && courseCommentBean.getData().getComments().getData().size() > 0) {
                            last_page = courseCommentBean.getData().getComments().getLast_page();
                            List<CourseComment> data = courseCommentBean.getData().getComments().getData();
                            if (isLoadMore) {
                                commentList.addAll(data);
                                mRecyclerview.loadMoreComplete();

                            } else {
                                commentList.clear();
                                commentList.addAll(data);
                                mRecyclerview.refreshComplete();
                            }

                        }
                    } else {
                        // A non-200 code passes the raw JSON to Utils.getErrorMsg and leaves the
                        // list unchanged.
                        Utils.getErrorMsg(json);
                    }

                    setCommentAdapter();
                }
                // Runs even when json is null, so the refresh or load-more spinner also stops
                // after a failed request.
                if (isLoadMore) {
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;

            case "supportComment":
                if (json != null) {

                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    // A like reply only reports errors; no item in the list is updated locally.
                    if (baseDataBean.getCode() != 200) {
                        Utils.getErrorMsg(json);
                    }

                }
                break;

            case "PublishLeaveWord":
                if(json!=null){
                    PublishCourseComment publishCourseComment = gson.fromJson(json, PublishCourseComment.class);

                    if(publishCourseComment.getCode()==200){
                        // On success the input is cleared and the new comment goes in at index 0,
                        // so it shows at the top without fetching the list again.
                        editLeaveWord.setText("");

                        commentList.add(0,publishCourseComment.getData());
                        setCommentAdapter();
                    }else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    private void setCommentAdapter() {

        // The first call builds the adapter and registers the like listener; later calls only
        // notify.
        if (courseCommentAdapter == null) {
            courseCommentAdapter = new CourseCommentAdapter(getActivity(), commentList);

            courseCommentAdapter.setSupportListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // position indexes commentList directly, so the adapter's positions must match
                    // this list; the comment id is appended to the like endpoint.
                    requestNetGet(Httpurl.Knowledge.supportComment + commentList.get(position).getId(), "supportComment", false);

                }
            });

            mRecyclerview.setAdapter(courseCommentAdapter);
        } else {
            courseCommentAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_send_leave_word)
    public void onViewClicked() {
        // Sends only when LoginUtils reports that no login is needed.
        if(LoginUtils.isNotNeedLogin(getActivity())){
            sendLeaveWord();
        }
    }

    private void sendLeaveWord() {
        // Empty input sends nothing, but TextUtils.isEmpty treats whitespace-only text as
        // non-empty.
        if (!TextUtils.isEmpty(editLeaveWord.getText().toString())) {
            params.clear();
            params.put("content", editLeaveWord.getText().toString());
            params.put("source_type", "live");
            params.put("source_id", String.valueOf(id));
            // Both to_user_id and parent_id are fixed at "0" for comments posted from this screen.
            params.put("to_user_id", "0");
            params.put("parent_id", "0");
            requestNetPost(Httpurl.Knowledge.PublishLeaveWord, params, "PublishLeaveWord");
        }

    }
}
