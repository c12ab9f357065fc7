/*
 * Binds a list of top-level circle comments to rows, each showing the author's avatar and name,
 * the text, a relative posting time and an embedded RecyclerView of replies driven by a
 * CommentChildCircleAdapter. The list is held by reference and replaced through setData. Each bind
 * decides whether a comment's replies can be expanded and stores that flag on the comment bean.
 * Row taps and child-list events are forwarded, tagged with the row position, to the
 * ParentLoadMoreCallBack registered through setMoreAndLess, which must be set before any of them
 * fire.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CircleDetailCommentBean;
import com.landatec.aidu.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentParentCircleAdapter extends RecyclerView.Adapter<CommentParentCircleAdapter.ViewHolder> {
    Context mContext;
    List<CircleDetailCommentBean.DataBean.CommentsBeanX> commentParent;
    /**
     * Receives every expand, collapse and click event, and stays null until setMoreAndLess is
     * called.
     */
    ParentLoadMoreCallBack parentLoadMoreCallBack;

    public CommentParentCircleAdapter(Context mContext, List<CircleDetailCommentBean.DataBean.CommentsBeanX> commentParent) {
        this.mContext = mContext;
        this.commentParent = commentParent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_expan_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String content = commentParent.get(position).getContent();
        String user_name = commentParent.get(position).getUser().getName();
        holder.tvUserName.setText(user_name);
        holder.tvContent.setText(content);
        setShowTime(holder.tvTime,position);
        // Setting the manager here gives the nested reply list a vertical layout before its
        // adapter is attached below.
        holder.mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        // The avatar is cropped to a circle, and the same drawable shows while it loads and if the
        // load fails.
        Glide.with(mContext).load(commentParent.get(position).getUser().getAvatar_url())
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.small_zhangyv)
                        .error(R.drawable.small_zhangyv))
                .into(holder.imgUser);

        // Only comments that carry a reply list get a child adapter and a row click listener. The
        // else branch clears both, so a recycled holder keeps neither the previous comment's
        // replies nor its click handler.
        if (commentParent.get(position).getList() != null) {

            List<com.landatec.aidu.bean.ListBean> commentsBeans = commentParent.get(position).getList().getComments();
            List<com.landatec.aidu.bean.ListBean> newList = new ArrayList<>();
            // The flag is decided only while the bean reports isFirst: more than two replies sets
            // canMore and two or fewer clears it, so five replies gives true and two gives false.
            // Once isFirst is false, the stored flag is left untouched.
            if (commentParent.get(position).isFirst()){
                if (commentsBeans.size() > 2) {
                    newList.clear();
                    newList.add(commentsBeans.get(0));
                    newList.add(commentsBeans.get(1));
                    commentParent.get(position).setCanMore(true);
                }else {
                    commentParent.get(position).setCanMore(false);
                }
            }
            // The child adapter receives the whole comment bean, and each of its three callbacks
            // becomes a parent callback tagged with this row's position, so a tap on reply 3
            // becomes ChildItemClick(position, 3).
            final CommentChildCircleAdapter adapter = new CommentChildCircleAdapter(mContext, commentParent.get(position));
            adapter.setLoadMoreCallBack(new CommentChildCircleAdapter.LoadMoreCallBack() {
                @Override
                public void LoadMore() {
                    parentLoadMoreCallBack.LoadMoreAndLess(position);
                }

                @Override
                public void PackUpAll() {
                    parentLoadMoreCallBack.PackUpAll(position);
                }

                @Override
                public void itemClick(int childPosition) {
                    parentLoadMoreCallBack.ChildItemClick(position,childPosition);
                }
            });
            holder.mRecyclerview.setAdapter(adapter);
            // A tap anywhere on the row reports GroupItemClick with the bound position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //父item的点击事件
                    parentLoadMoreCallBack.GroupItemClick(position);
                }
            });

        } else {
            holder.mRecyclerview.setAdapter(null);
            holder.itemView.setOnClickListener(null);
        }

    }

    /**
     * Chooses a label from created_at. A different calendar year shows the full date with the
     * year; otherwise the day, hour and min values from Utils.dateDiff choose between a date,
     * yesterday, a clock time, hours ago, minutes ago and just now.
     */
    private void setShowTime(TextView tvTime, int position) {
        Map<String,Integer> data = Utils.dateDiff(commentParent.get(position).getCreated_at(),"yyyy-MM-dd HH:mm:ss");

       // The year is the text before the first hyphen of created_at, compared as a string with
       // Utils.getYear, so created_at must begin with the year, as in the yyyy-MM-dd pattern
       // passed above.
       String year =  commentParent.get(position).getCreated_at().split("-")[0];
        if (!year.equals(String.valueOf(Utils.getYear()))){
            tvTime.setText(Utils.changeTimeType(commentParent.get(position).getCreated_at(),"yyyy年MM月dd日 HH:mm"));
            return;
        }
        // The branches are tested in order. Day 2 or more shows month, day and time, and day 1
        // shows yesterday. With day 0, hours 3 to 23 show only the clock time, hour 2 or 1 shows
        // that many hours ago, and hour 0 shows minutes ago from 5 minutes and just now below
        // that; for example, hour 0 and min 12 gives 12分钟前.
        Integer day = data.get("day");
        Integer hour = data.get("hour");
        Integer min = data.get("min");
        if (day >= 2) {
            String time = Utils.changeTimeType(commentParent.get(position).getCreated_at(), "MM月dd日 HH:mm");
            tvTime.setText(time);
        } else if (day >= 1 && day < 2) {
            //昨天
            tvTime.setText("昨天");
        } else if (hour >= 3 && hour < 24) {
            tvTime.setText(Utils.changeTimeType(commentParent.get(position).getCreated_at(), "HH:mm"));
        } else if (hour == 2 && min <= 59) {
            tvTime.setText("2小时前");
        } else if (hour == 1 && min <= 59) {
            tvTime.setText("1小时前");
        } else if (hour == 0 && min <= 59 && min >= 5) {
            tvTime.setText(min + "分钟前");
        } else if (hour == 0 && min < 5) {
            tvTime.setText("刚刚");
        }
    }


    @Override
    public int getItemCount() {
        return commentParent.size();
    }

    /**
     * Must be called before rows with replies receive events, because every forwarded event goes
     * through this callback.
     */
    public void setMoreAndLess(ParentLoadMoreCallBack parentLoadMoreCallBack) {
        this.parentLoadMoreCallBack = parentLoadMoreCallBack;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.mRecyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        /**
         * ButterKnife.bind fills the annotated fields from the inflated row, so every id above
         * must exist in comment_expan_parent.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws every row, so later changes to
     * that list show on the next bind.
     */
    public void setData(final List<CircleDetailCommentBean.DataBean.CommentsBeanX> commentParent) {
        this.commentParent = commentParent;
        notifyDataSetChanged();
    }

    /**
     * Events raised by a row and its reply list; each carries the top-level row position.
     */
    public interface ParentLoadMoreCallBack {

        void LoadMoreAndLess( int position);

        void PackUpAll(int position);

        void ChildItemClick(int groupPosition,int childPosition);

        void GroupItemClick(int position);

    }
}
