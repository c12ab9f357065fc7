/*
 * Shows cancer encyclopedia entries in a RecyclerView and opens the detail screen when a row is
 * tapped. Each row gets the bean's name and its cover image with rounded corners. The list comes
 * in once through the constructor and the adapter keeps only a reference to it, so a caller that
 * changes the list must call a notify method itself.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.CancerEncyclopediaDetailActivity;
import com.landatec.aidu.bean.KnowledgeCancersBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * Cancer encyclopedia entries (icon and name); a tap opens the entry.
 */
public class KnowledgeEncyclopediaAdapter extends RecyclerView.Adapter<KnowledgeEncyclopediaAdapter.ViewHolder> {

    /**
     * Activity used to inflate rows, as the lifecycle owner of the Glide requests and to start the
     * detail screen.
     */
    private Activity context;
    private List<KnowledgeCancersBean> dataList;

    public KnowledgeEncyclopediaAdapter(Activity context, List<KnowledgeCancersBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params of the row's root are applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_knowledge_encyclopedia_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final KnowledgeCancersBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getName());
        // Loads the cover asynchronously through GlideRoundTransform with argument 4.
        // Glide.with(context) ties the request to the Activity's lifecycle, so it stops when the
        // Activity is destroyed.
        Glide.with(context).load(bean.getCover_url())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 4)))
                .into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is sent as a String under "cancerId", so the detail screen has to read it
                // with getString, not getInt.
                bundle.putString("cancerId", String.valueOf(bean.getId()));
                ActivityUtils.jumpToActivity(context, CancerEncyclopediaDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
