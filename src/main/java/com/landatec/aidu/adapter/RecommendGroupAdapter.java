/*
 * Shows recommended groups as selectable icons in a RecyclerView. Each bind loads the group's face
 * image with rounded corners and sets the check mark from the bean's checked flag. Tapping a row
 * flips that flag on the bean in place and updates the mark directly. Callers can therefore read
 * selections back from the same list they passed in, which is held by reference.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.RecommendGroupBean;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

public class RecommendGroupAdapter extends RecyclerView.Adapter<RecommendGroupAdapter.ViewHolder> {
    Context context;

    List<RecommendGroupBean.DataBeanX.DataBean> data;

    public RecommendGroupAdapter(Context context, List<RecommendGroupBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_recommend_group, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The placeholder stays until the face image loads. The check mark is set on every bind
        // because recycled holders keep the previous row's visibility.
        Glide.with(context).load(data.get(position).getFaceUrl())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context,10)))
                .placeholder(R.drawable.ic_default_image)
                .into(holder.imgIcon);

        if (data.get(position).isChecked()) {
            holder.imgChecked.setVisibility(View.VISIBLE);
        } else {
            holder.imgChecked.setVisibility(View.GONE);
        }

        // Example: an unchecked bean is tapped, its flag becomes true and the mark shows; a second
        // tap reverses both. The view is updated here, so no adapter notification is issued.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.get(position).setChecked(!data.get(position).isChecked());
                if (data.get(position).isChecked()) {
                    holder.imgChecked.setVisibility(View.VISIBLE);
                } else {
                    holder.imgChecked.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.img_checked)
        ImageView imgChecked;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
