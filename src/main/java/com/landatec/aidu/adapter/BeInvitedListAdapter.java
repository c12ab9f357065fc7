/*
 * Shows the questions the user has been invited to answer in a RecyclerView, one row per element
 * of the list passed in. Each row shows the asker's name and circular avatar, the question title,
 * and a line with the view and answer counts built from HTML. Taps on the write-answer icon, the
 * not-interested area and the question area go to the AdapterCallBack along with the row position.
 * That callback must be set through setAdapterListener before any tap. The list is kept by
 * reference, so the caller's later changes to it appear only after the adapter is notified.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.BeInvitedBean;

import java.util.List;

public class BeInvitedListAdapter extends RecyclerView.Adapter<BeInvitedListAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list, not a copy; getItemCount returns its size.
     */
    List<BeInvitedBean.DataBeanX.DataBean> dataList;
    AdapterCallBack adapterCallBack;

    public BeInvitedListAdapter(Context context, List<BeInvitedBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.dataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_be_invited_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvUserName.setText(dataList.get(position).getQuestion().getUser().getName());
        // Glide shows the default user photo while loading and when loading fails, and crops the
        // loaded image to a circle.
        Glide.with(context).load(dataList.get(position).getQuestion().getUser().getAvatar_url())
                .error(R.mipmap.default_userphoto)
                .placeholder(R.mipmap.default_userphoto)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imgUserPhoto);
        holder.tvTitle.setText(dataList.get(position).getQuestion().getTitle());
        // Both counts go inside bold #333333 font tags. For 120 views and 3 answers the text reads
        // "120 浏览 · 3 个回答", with "120 浏览 · " and "3" in bold.
        String questionMsg = "<b><font color='" + "#333333" + "'>" + dataList.get(position).getQuestion().getViews() + " 浏览 · </font></b><" +
                "b><font color='" + "#333333" + "'>" + dataList.get(position).getQuestion().getAnswers() + "</font></b> 个回答";
        holder.tvQuestionMsg.setText(Html.fromHtml(questionMsg));
        // All three listeners are set again on every bind, so a recycled holder reports the
        // position from its latest bind.
        holder.imgWriteAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallBack.writeAnswer(position);
            }
        });
        holder.llNoInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallBack.noInterest(position);
            }
        });
        holder.ll_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallBack.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.ll_no_interest)
        LinearLayout llNoInterest;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_question_msg)
        TextView tvQuestionMsg;
        @BindView(R.id.img_write_answer)
        ImageView imgWriteAnswer;
        @BindView(R.id.ll_question)
        LinearLayout ll_question;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setAdapterListener(AdapterCallBack adapterCallBack) {
        this.adapterCallBack = adapterCallBack;
    }

    /**
     * Implemented by the host, and each method receives the adapter position of the tapped row.
     */
    public interface AdapterCallBack {
        void writeAnswer(int position);

        void noInterest(int position);

        void itemClick(int position);
    }
}
