/*
 * Lists hospitals by name in the order of the supplied list and reports a tapped row's adapter
 * position to an OnItemClickListener set by the caller. No navigation happens here; the listener
 * decides what a choice means, using the position as an index into the same list.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.SelectHospitalBean;

import java.util.List;

/**
 * Hospitals of the chosen city in server order; a tap is reported to the caller.
 */
public class HospitalFirstCharAdapter extends RecyclerView.Adapter<HospitalFirstCharAdapter.ViewHolder> {

    private Activity context;
    private List<SelectHospitalBean.DataBean> dataList;
    private OnItemClickListener onItemClickListener;

    /**
     * Can be set before or after rows are bound, since the field is read only when a row is
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HospitalFirstCharAdapter(Activity context, List<SelectHospitalBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hospital_first_char_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final SelectHospitalBean.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    // The position is read at tap time and is NO_POSITION (-1) while the row is
                    // being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
