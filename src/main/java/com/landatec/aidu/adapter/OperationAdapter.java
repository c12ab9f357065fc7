/*
 * Shows the options chosen for a record as name rows, each with a delete icon. The list arrives
 * through setData, which replaces it and redraws everything. A tap on the delete icon only reports
 * the row position to the callback set by setDeleteCallBack. Removing the item from the list and
 * calling setData or a notify method afterwards are up to the caller.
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

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.OptionsBean;

import java.util.List;

/**
 * Options picked for a record (e.g. side effects) with a delete icon each; the delete is reported
 * to the caller.
 */
public class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.ViewHolder> {

    private Activity context;
    private List<OptionsBean.ChildrenBean> dataList;
    /**
     * Optional callback; while it is null, delete taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OperationAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and binds every row again; before the first call,
     * getItemCount is zero.
     */
    public void setData(List<OptionsBean.ChildrenBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_operation_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvName.setText(dataList.get(position).getName());
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Sends the position at click time rather than at bind time, so it stays
                    // correct after rows above it have been deleted; it is -1 if the row is
                    // detached.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
