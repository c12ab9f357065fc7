/*
 * Lists hospital names from a SelectHospitalBean list and reports the index of a tapped row to a
 * listener. Each row shows the name and a divider line, which is hidden on the last row. The click
 * callback receives the position captured at bind time. setOnItemClickListener has to be called
 * before any row is tapped, because the click handler calls the listener directly.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.SelectHospitalBean;

import java.util.List;

public class HospitalChildAdapter extends RecyclerView.Adapter<HospitalChildAdapter.ViewHolder> {

    Context context;
    List<SelectHospitalBean.DataBean> hospital;
    onChildItemClickListener onChildItemClickListener;

    public HospitalChildAdapter(Context context, List<SelectHospitalBean.DataBean> hospital) {
        this.context = context;
        this.hospital = hospital;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_hospital_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvHospital.setText(hospital.get(position).getName());
        // Example: with 4 hospitals, positions 0 to 2 show the line and position 3 hides it. The
        // else branch is needed because a recycled holder may arrive with the line already hidden.
        if (position == hospital.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the index into hospital, so the caller looks up the chosen bean itself.
                onChildItemClickListener.click(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return hospital.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setOnItemClickListener(HospitalChildAdapter.onChildItemClickListener onItemMoreClickListener) {
        this.onChildItemClickListener = onItemMoreClickListener;
    }

    public interface onChildItemClickListener {
        void click(int pos);
    }

}
