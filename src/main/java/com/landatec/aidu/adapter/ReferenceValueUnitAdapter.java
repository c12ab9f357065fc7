/*
 * Lists unit names as selectable rows and tracks a single selection by name in selectName. Each
 * bind styles a row as selected (highlighted background, blue text, checked box) when its name
 * equals selectName, and as normal otherwise. Tapping a row reports its position to the
 * OnItemClickListener. Tapping an unselected row also makes it the selection and redraws the whole
 * list.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;

import java.util.List;

public class ReferenceValueUnitAdapter extends RecyclerView.Adapter<ReferenceValueUnitAdapter.ViewHolder> {
    Context context;
    List<String> dataList;
    OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so no row is highlighted until setSelectName or a tap sets it. Matching is by
     * string equality, so duplicate names in dataList would all show as selected.
     */
    String selectName = "";

    public ReferenceValueUnitAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_reference_value_unit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(dataList.get(position));
        if (dataList.get(position).equals(selectName)) {
            holder.rlBg.setBackgroundResource(R.drawable.case_file_selected);
            holder.tvName.setTextColor(Color.parseColor("#598AFF"));
            holder.mCheckBox.setChecked(true);
        } else {
            holder.mCheckBox.setChecked(false);
            holder.rlBg.setBackgroundResource(R.drawable.case_file_normal);
            holder.tvName.setTextColor(Color.parseColor("#8894AB"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is used here. For an unselected row, the loop
                // only acts at index position: it stores that name and fires the listener once,
                // then notifyDataSetChanged restyles every row. A tap on the already selected row
                // just fires the listener.
                if (!dataList.get(position).equals(selectName)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == position) {
                            selectName = dataList.get(i);
                            onItemClickListener.onItemClick(position);
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Lets the caller preselect a unit by name and redraws all rows. A name absent from dataList
     * leaves every row unselected.
     */
    public void setSelectName(String selectName) {
        this.selectName = selectName;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.mCheckBox)
        CheckBox mCheckBox;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
