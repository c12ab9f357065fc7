/*
 * Puts a fixed header row in front of the entries and shifts every index by one between adapter
 * rows and list entries. getItemViewType picks the header layout for row 0 and the entry layout
 * for all other rows. Binding skips row 0, and both binding and the finish callback subtract one
 * to reach the list. Finish taps go to the listener set with setOnFinishListener, if there is one.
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
import com.landatec.aidu.bean.TherapeuticScheduleListBean;

import java.util.List;

/**
 * Treatments still running, after a first row that tells what they are (so entry i is row i + 1,
 * as UnfinishedSchemeActivity counts): kind with a "结束治疗" button that is reported to the caller
 * with the entry's index (the caller asks for the end date).
 */
public class UnfinishedSchemeAdapter extends RecyclerView.Adapter<UnfinishedSchemeAdapter.ViewHolder> {

    /**
     * Used for row 0 only; that row carries no data and nothing is bound into it.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private Activity context;
    private List<TherapeuticScheduleListBean.DataBean> dataList;
    /**
     * Null until it is set, and finish taps are ignored in the meantime.
     */
    private OnItemClickListener onFinishListener;

    public void setOnFinishListener(OnItemClickListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public UnfinishedSchemeAdapter(Activity context, List<TherapeuticScheduleListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEAD ? R.layout.item_unfinished_scheme_head : R.layout.item_unfinished_scheme_adapter;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (position == 0) {
            return;
        }
        // Row 1 shows entry 0, row 2 shows entry 1, and so on.
        final TherapeuticScheduleListBean.DataBean bean = dataList.get(position - 1);
        // The label comes from ScheduleLabelAdapter.typeName for the entry's source type, so both
        // adapters show the same name for a kind.
        holder.tvTitle.setText(ScheduleLabelAdapter.typeName(bean.getSource_type()));
        holder.tvFinish.setText("结束治疗");
        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishListener != null) {
                    // Uses the holder's current adapter position, so the report follows the row's
                    // place at tap time; row 3 gives entry index 2.
                    onFinishListener.onItemClick(holder.getAdapterPosition() - 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header always counts: a null list gives 1 row, and three entries give 4.
        return dataList == null ? 1 : dataList.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvFinish;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvFinish = itemView.findViewById(R.id.tv_finish);
        }
    }
}
