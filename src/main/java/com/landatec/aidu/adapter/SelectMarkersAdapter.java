/*
 * Lists tumour markers, each row showing the short title with the full title beneath it. The
 * full-title line is removed when empty. A tap starts the marker editing screen with the tapped
 * bean as its "bean" extra, so the editor receives the marker it should fill in.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.EditMarkersActivity;
import com.landatec.aidu.bean.MarkersListBean;

import java.util.List;

/**
 * Tumour markers (short name and full name); a tap opens the value entry for that marker, whose
 * result goes back to the screen that opened this list.
 */
public class SelectMarkersAdapter extends RecyclerView.Adapter<SelectMarkersAdapter.ViewHolder> {

    private Activity context;
    private List<MarkersListBean.DataBean> dataList;

    public SelectMarkersAdapter(Activity context, List<MarkersListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_markers_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MarkersListBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getShort_title());
        holder.tvTitle.setText(bean.getTitle());
        // GONE rather than INVISIBLE, so a row without a full title collapses to one line.
        // Visibility is set on every bind because a recycled row may still carry the previous
        // row's state.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value entry screen answers whoever opened this list and then closes it.
                Intent intent = new Intent(context, EditMarkersActivity.class);
                intent.putExtra("bean", bean);
                // The forwarded reply target only exists if this list's activity was itself
                // started for a result; the flag hands that target to the editor.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTitle;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTitle = itemView.findViewById(R.id.tv_title);
            line = itemView.findViewById(R.id.line);
        }
    }
}
