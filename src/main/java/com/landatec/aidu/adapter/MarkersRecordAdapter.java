/*
 * Lists marker records as one line of text each, and reports a tap on a row by its position. The
 * ViewHolder binds its text view through ButterKnife. The click listener is supplied through
 * setItemClickListener and must be set before a row is tapped.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.MarkersRecordBean;

import java.util.List;

public class MarkersRecordAdapter extends RecyclerView.Adapter<MarkersRecordAdapter.ViewHolder> {
    List<MarkersRecordBean.DataBean> list;
    Context context;
    OnItemClickListener onItemClickListener;

    public MarkersRecordAdapter(Context context, List<MarkersRecordBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the item_adapter_medinice_record layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_medinice_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shows the marker name, two spaces, then the number and unit with no space between them.
        // For example, marker A with number 5 and unit U gives "A  5U".
        holder.tvMedinice.setText(list.get(position).getMarker() + "  " + list.get(position).getNumber() + list.get(position).getUnit());
        // The whole row is clickable. It passes the position captured when the row was bound to
        // the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the row-click listener used by every bound row.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medinice)
        TextView tvMedinice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
