/*
 * Shows DieArticleList entries as cards with a cover loaded by Glide and GlideRoundTransform, plus
 * the title and the creation time. The adapter only displays. A tap passes a position to the
 * OnItemClickListener set by the owner, so the owner must index the same list it gave the adapter.
 * Every bind rebuilds the row from the list, and the row holds no state of its own.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.DieArticleList;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * Articles of a diet zone: cover, title and date; a tap is reported to the caller.
 */
public class PrefectureListAdapter extends RecyclerView.Adapter<PrefectureListAdapter.ViewHolder> {

    private Activity context;
    private List<DieArticleList.DataBeanX.DataBean> dataList;
    /**
     * Optional; when it is null, taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PrefectureListAdapter(Activity context, List<DieArticleList.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prefecture_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final DieArticleList.DataBeanX.DataBean bean = dataList.get(position);
        // Title and creation time are shown as received, with no formatting.
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSub.setText(bean.getCreated_at());
        // A new load is started on every bind, so a recycled card's cover is replaced by this
        // entry's cover.
        Glide.with(context).load(bean.getCover_url())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                .into(holder.imgCover);
        // A new listener is set on every bind, replacing the one left by the row's previous entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured when this row was bound.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvSub;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
        }
    }
}
