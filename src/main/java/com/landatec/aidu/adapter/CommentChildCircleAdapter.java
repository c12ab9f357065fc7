/*
 * Lists the replies under one comment in a RecyclerView and lets the user expand or collapse them.
 * All state comes from the comments object given to the constructor: its reply list, an isFirst
 * flag and a canMore flag. getItemCount shows at most two rows while isFirst is set.
 * onBindViewHolder fills each row and decides whether it carries the expand or the collapse link.
 * Clicks on those links and on rows go to the LoadMoreCallBack, which must be set before the first
 * click; the adapter only reads the flags and never changes them.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.CircleDetailCommentBean;
import com.landatec.aidu.bean.ListBean;
import com.landatec.aidu.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * @class describe:子评论回复的adapter
 */
public class CommentChildCircleAdapter extends RecyclerView.Adapter<CommentChildCircleAdapter.ViewHolder> {

    //子评论列表
    private List<ListBean> list;

    //上下文
    Context mContext;

    //传递回来的数据
    CircleDetailCommentBean.DataBean.CommentsBeanX comments;

    //回调给上一级的接口
    LoadMoreCallBack loadMoreCallBack;

    public CommentChildCircleAdapter(Context mContext, CircleDetailCommentBean.DataBean.CommentsBeanX comments) {
        this.mContext = mContext;
        this.comments = comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        ViewHolder viewHolder;
        view = LayoutInflater.from(mContext).inflate(R.layout.comment_expan_child, viewGroup, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The list is reread from comments on every bind. setShowTime reads this field, so this
        // assignment has to come before the call below.
        list = comments.getList().getComments();

        setShowTime(viewHolder.tvTime, position);

        ListBean listBean = list.get(position);
        viewHolder.tvUserName.setText(listBean.getUser().getName());

        // The text shows "回复 " followed by the target user's name in bold and color, then " : "
        // and the reply content.
        String format = "</b></font>回复 <font color='#2D75BF'><b>" + listBean.getTo_user().getName() + " : </b></font>" + listBean.getContent();
        viewHolder.tvContent.setText(Html.fromHtml(format));

        //有展开   且首次显示的第二个条目
        if (comments.isCanMore() && (comments.isFirst() && position == 1)) {
            // For example, with 5 replies and both canMore and isFirst set, getItemCount gives 2
            // rows, and row 1 carries the expand link.
            viewHolder.tvMore.setVisibility(View.VISIBLE);
            viewHolder.tvLess.setVisibility(View.GONE);

        } //有展开   且最后一个条目
        else if (comments.isCanMore() && position == list.size() - 1) {
            // Once isFirst is cleared while canMore still holds, all rows show and the expand link
            // moves to the last one, for example row 4 of 5.
            viewHolder.tvMore.setVisibility(View.VISIBLE);
            viewHolder.tvLess.setVisibility(View.GONE);

        }//没有更多条目
        else if (!comments.isCanMore()) {
            //超过两条且最后一个条目，收起
            if (list.size() > 2 && position == list.size() - 1) {
                // For example, with 4 replies and nothing more to load, row 3 shows the collapse
                // link; with 2 or fewer replies there is nothing to collapse.
                viewHolder.tvLess.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvLess.setVisibility(View.GONE);
            }

            //无展开
            viewHolder.tvMore.setVisibility(View.GONE);
        } else {
            // Reached for middle rows while canMore is set. Hiding both links keeps a recycled row
            // from showing stale ones.
            viewHolder.tvMore.setVisibility(View.GONE);
            viewHolder.tvLess.setVisibility(View.GONE);
        }

        // Listeners are set on every row, though the links are visible only on the rows chosen
        // above.
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreCallBack.LoadMore();
            }
        });

        viewHolder.tvLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreCallBack.PackUpAll();
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                loadMoreCallBack.itemClick(position);
            }
        });

    }

    /**
     * @method describe:处理时间
     */
    private void setShowTime(TextView tvTime, int position) {
        // Expects created_at in yyyy-MM-dd HH:mm:ss form. The day, hour and min entries read below
        // come from the map that dateDiff returns.
        Map<String, Integer> stringIntegerMap = Utils.dateDiff(list.get(position).getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        String[] dateParts = list.get(position).getCreated_at().split("-");
        // The text before the first dash is the year, which is compared with Utils.getYear() to
        // choose between a relative time and a full dated form.
        String[] yearParts = dateParts[0].split("-");
        int year = Utils.getYear();
        if (yearParts[0].equals(String.valueOf(year))) {
            Integer day = stringIntegerMap.get("day");
            Integer hour = stringIntegerMap.get("hour");
            Integer min = stringIntegerMap.get("min");
            // The checks run from the coarsest unit to the finest. For example, day 0, hour 0 and
            // min 12 reaches "12分钟前", while min 3 gives "刚刚", and hour 5 shows only the clock
            // time.
            if (day >= 2) { //两天前---》显示月日
                tvTime.setText(Utils.changeTimeType(list.get(position).getCreated_at(), "MM月dd日 HH:mm"));
            } else if (day >= 1 && day < 2) { //昨天
                tvTime.setText("昨天");
            } else if (hour >= 3 && hour < 24) { //3小时前及以上---》显示时分
                tvTime.setText(Utils.changeTimeType(list.get(position).getCreated_at(), "HH:mm"));
            } else if (hour == 2 && min <= 59) { //2小时前
                tvTime.setText("2小时前");
            } else if (hour == 1 && min <= 59) { //1小时前
                tvTime.setText("1小时前");
            } else if (hour == 0 && min <= 59 && min >= 5) { //1小时以内  ---->分钟
                tvTime.setText(min + "分钟前");
            } else if (hour == 0 && min < 5) { //5分钟以内------》刚刚
                tvTime.setText("刚刚");
            }
        } else { //不是同年的发布时间
            // Years other than the current one keep the full year in the text.
            tvTime.setText(Utils.changeTimeType(list.get(position).getCreated_at(), "yyyy年MM月dd日 HH:mm"));
        }
    }

    /**
     * @method describe:返回正确的数量
     */
    @Override
    public int getItemCount() {
        // For example, 5 replies with isFirst set give 2 rows, and 5 once it is cleared; 2 or
        // fewer replies always show in full.
        if (!comments.isFirst() || comments.getList().getComments().size() <= 2) {
            return comments.getList().getComments().size();
        }
        return 2;

    }

    /**
     * @method describe:根据子评论数量返回条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type and inflates one layout, so these values only split
        // RecyclerView's recycling pools.
        if (comments.getList().getComments().size() <= 2) {
            return 0;
        } else if (comments.getList().getComments().size() > 2 && comments.isFirst()) {
            return 1;
        }
        return 3;
    }

    /**
     * Only one holder class serves every view type this adapter reports.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_less)
        TextView tvLess;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * @method describe:子条目展开和折叠的回调接口
     */

    public void setLoadMoreCallBack(LoadMoreCallBack loadMoreCallBack) {
        // Replaces any earlier callback; the expand, collapse and row clicks all call through this
        // field.
        this.loadMoreCallBack = loadMoreCallBack;
    }


    public interface LoadMoreCallBack {
        //展开
        public void LoadMore();

        //收起
        public void PackUpAll();

        //条目点击事件
        public void itemClick(int position);
    }

}
