/*
 * Shows a flat list of comments in a RecyclerView, drawing top-level comments and replies from two
 * row layouts. getItemViewType picks the row kind from each item's parent id, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills the
 * avatar, name, text, like box and time, telling the two holders apart by their class. Taps on a
 * row and on its like box go, by position, to the listener given to setCommentListener, which must
 * be set before the first tap.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CommentLsitBean;
import com.landatec.aidu.utils.TimeUtil;

import java.util.List;

/**
 * @class describe:父评论和子评论的 adapter
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<CommentLsitBean.DataBeanX.DataBean> datalist;
    CommentLisener commentLisener;

    public CommentAdapter(Context context, List<CommentLsitBean.DataBeanX.DataBean> datalist) {
        this.context = context;
        // The list is stored as passed, and every count and bind reads it directly.
        this.datalist = datalist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        // Type 0 is what getItemViewType returns for replies, so they get the child layout; every
        // other type gets the parent layout.
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_child_comment, viewGroup, false);
            return new ViewHolderChild(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_comment, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CommentLsitBean.DataBeanX.DataBean dataBean = datalist.get(position);
        if (viewHolder instanceof ViewHolderChild) {
            // circleCrop makes Glide crop the avatar to a circle before it is shown in the view.
            Glide
                    .with(context)
                    .load(dataBean.getUser().getAvatar_url())
                    .circleCrop()
                    .into(((ViewHolderChild) viewHolder).imgAvatar);
            ((ViewHolderChild) viewHolder).tvUserName.setText(dataBean.getUser().getName());
            ((ViewHolderChild) viewHolder).tvContent.setText(Html.fromHtml("回复了<font color='#3D76FF'>"+dataBean.getTo_user().getName()+"</font>："+dataBean.getContent()));
            ((ViewHolderChild) viewHolder).mCheckboxSupport.setChecked(dataBean.isIsSupported());
            ((ViewHolderChild) viewHolder).tvTime.setText(TimeUtil.setShowTime(dataBean.getCreated_at()));
            ((ViewHolderChild) viewHolder).mCheckboxSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound. The box's own checked
                    // state is not passed on.
                    commentLisener.support(position);
                }
            });
        } else if (viewHolder instanceof ViewHolder) {
            Glide
                    .with(context)
                    .load(dataBean.getUser().getAvatar_url())
                    .circleCrop()
                    .into(((ViewHolder) viewHolder).imgAvatar);
            ((ViewHolder) viewHolder).tvUserName.setText(dataBean.getUser().getName());
            ((ViewHolder) viewHolder).tvContent.setText(dataBean.getContent());
            ((ViewHolder) viewHolder).mCheckboxSupport.setChecked(dataBean.isIsSupported());
            ((ViewHolder) viewHolder).tvTime.setText(TimeUtil.setShowTime(dataBean.getCreated_at()));
            ((ViewHolder) viewHolder).mCheckboxSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentLisener.support(position);
                }
            });
        }

        // Attached to both kinds of row, after the per-kind branches.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentLisener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A parent id of 0 marks a top-level comment, giving type 1; any other value, for example
        // 12, is a reply and gives type 0.
        if (datalist.get(position).getParent_id() == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Holds a top-level comment row. ButterKnife.bind fills the annotated fields through the
     * generated binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.mCheckbox_support)
        CheckBox mCheckboxSupport;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields and ids as ViewHolder, but used with the reply layout.
     */
    static class ViewHolderChild extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.mCheckbox_support)
        CheckBox mCheckboxSupport;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolderChild(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * @method describe:监听接口及其 set 方法
     */


    public void setCommentListener(CommentLisener commentLisener) {
        // Replaces any earlier listener; both click paths call through this field.
        this.commentLisener = commentLisener;
    }

    public interface CommentLisener {
        public void itemClick(int position);

        public void support(int position);
    }


}
