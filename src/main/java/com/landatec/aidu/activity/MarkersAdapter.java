/*
 * Shows each marker entry as one row with a label and a delete icon. It reads straight from the
 * list passed to the constructor, so the owner must notify it after changing that list. A tap on a
 * row's delete icon goes to the callback set by setDeleteCallBack, together with the position the
 * row had when it was bound.
 */
package com.landatec.aidu.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.MarkersListBean;

import java.util.List;

/**
 * 标志物
 */

public class MarkersAdapter extends RecyclerView.Adapter<MarkersAdapter.ViewHolder> {
    Context context;
    List<MarkersListBean.DataBean> markersList;
    OnItemClickListener onItemClickListener;

    public MarkersAdapter(Context context, List<MarkersListBean.DataBean> dataBeans) {
        this.context = context;
        this.markersList = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_chemotherapy_medinice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: short_title AB, unit_num 5, unit ng/mL and an empty title give "AB 5 ng/mL";
        // with title X the label is "AB(X) 5 ng/mL".
        if (TextUtils.isEmpty(markersList.get(position).getTitle())) {
            holder.tvName.setText(markersList.get(position).getShort_title() + " " + markersList.get(position).getUnit_num()
                    + " " + markersList.get(position).getUnit());
        } else {
            holder.tvName.setText(markersList.get(position).getShort_title() + "(" + markersList.get(position).getTitle() + ") "
                    + markersList.get(position).getUnit_num() + " " + markersList.get(position).getUnit());
        }
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. setDeleteCallBack must be called before
                // the icon is tapped, since the listener is used here without a null check.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return markersList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
