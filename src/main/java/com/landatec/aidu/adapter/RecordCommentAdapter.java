/*
 * Shows the comment list under a record's detail page in a RecyclerView, one inflated row per bean
 * in commentList. onBindViewHolder fills avatar, name, time, like count, like state and content,
 * and attaches two click handlers. The like handler changes the bean in place and reports the row
 * position through CommentListener.support. The reply handler reports through
 * CommentListener.comment. setListener must be called before any like or reply tap, since neither
 * handler checks the listener for null. The list is held by reference, so changes made by the
 * caller show up on the next bind.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.RecordCommentBean;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;

import java.util.List;

/**
 * 点滴 -》 详情  -》 评论列表
 */
public class RecordCommentAdapter extends RecyclerView.Adapter<RecordCommentAdapter.ViewHolder> {
    /**
     * Used for inflating rows, loading images and reading the login state and the stored user id.
     */
    Context context;
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly.
     */
    List<RecordCommentBean.DataBeanX.DataBean> commentList;
    /**
     * Receiver of like and reply taps; stays null until setListener is called.
     */
    CommentListener commentListener;

    public RecordCommentAdapter(Context context, List<RecordCommentBean.DataBeanX.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @NonNull
    @Override
    public RecordCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_adapter_record_comment, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecordCommentAdapter.ViewHolder holder, final int position) {
        // The bean is captured by the click handlers below, so a tap changes this exact object
        // even if the list is later reordered.
        final RecordCommentBean.DataBeanX.DataBean dataBean = commentList.get(position);
        // Loads the avatar URL cropped to a circle; getUser() must not be null for any comment.
        Glide.with(context).load(dataBean.getUser().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imgAvatar);
        holder.tvUserName.setText(dataBean.getUser().getName());
        // Formats the creation time as month/day hour:minute, for example 03/15 09:42.
        holder.tvTime.setText(Utils.changeTimeType(dataBean.getCreated_at(), "MM/dd HH:mm"));
        holder.checkSupport.setText(String.valueOf(dataBean.getSupports()));
        holder.checkSupport.setChecked(dataBean.isIsSupported());
        // Uses the reply form only when all three hold: a nonzero target user id, a target user
        // object and a parent comment; if any is missing the row shows as a plain comment.
        if (dataBean.getTo_user_id() != 0 && dataBean.getTo_user() != null && dataBean.getParent() != null) {
            Utils.setContent(holder.tvContent, dataBean.getContent(), dataBean.getTo_user().getName(), dataBean.getParent().getContent(), true, true);
        } else {
            Utils.setContent(holder.tvContent, dataBean.getContent(), "", "", true, false);
        }
        // Like and unlike are counted locally before the listener is told, so the count changes at
        // once without a rebind.
        holder.checkSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps from users who do not pass the login check change nothing and notify no
                // one.
                if (LoginUtils.isNotNeedLogin(context)) {
                    // Example: supports 5 and not yet liked gives 6 and liked; tapping again gives
                    // 5 and not liked.
                    if (!dataBean.isIsSupported()) {
                        dataBean.setSupports(dataBean.getSupports() + 1);
                    } else {
                        dataBean.setSupports(dataBean.getSupports() - 1);
                    }
                    // Flipped after the count update, because the branch above reads the old
                    // state.
                    dataBean.setIsSupported(!dataBean.isIsSupported());
                    holder.checkSupport.setText(String.valueOf(dataBean.getSupports()));
                    // Passes the position captured at bind time, not the holder's current adapter
                    // position.
                    commentListener.support(position);
                }
            }
        });
        holder.checkComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replying to one's own comment is not offered
                String userId = (String) SPUtils.getParam(context, "userId", "");
                // The comment's numeric user id is turned to text to compare with the stored
                // userId string, whose default is empty, so with no stored id every comment can be
                // replied to.
                if (!String.valueOf(commentList.get(position).getUser_id()).equals(userId)) {
                    commentListener.comment(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the list size, with no header or footer rows.
        return commentList.size();
    }

    /**
     * Row view holder whose six view fields ButterKnife fills when the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.check_support)
        CheckBox checkSupport;
        @BindView(R.id.check_comment)
        CheckBox checkComment;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback to the hosting screen; both methods receive the row position.
     */
    public interface CommentListener {
        void support(int position);

        void comment(int position);
    }

    public void setListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }
}
