/*
 * Shows one checkbox per province. The checked state is stored on the province bean, not on the
 * view, so it survives row recycling and getSelectList can read it back. A tap on the row flips
 * the bean, copies the new state to the checkbox, then passes the current adapter position to the
 * optional listener. The list given to the constructor is used as it is, so any flags already set
 * in it show as checked.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.ScreeningConditionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Province filter of the trial list: each province toggles on a tap, which is also reported to the
 * caller.
 */
public class ClinicalAreaOptionsAdapter extends RecyclerView.Adapter<ClinicalAreaOptionsAdapter.ViewHolder> {

    private Activity context;
    private List<ScreeningConditionsBean.DataBean.ProvincesBean> dataList;
    /**
     * This listener is optional. With none set, a tap still toggles the province.
     */
    private OnItemClickListener onItemClickListener;

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Names of the checked provinces in list order.
     */
    public List<String> getSelectList() {
        // Scans the whole list on each call and reads dataList directly, so it expects the
        // constructor to have received a list. For example, checks on rows 0 and 2 of three give
        // [name0, name2]. With nothing checked, the result is an empty list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                list.add(dataList.get(i).getName());
            }
        }
        return list;
    }

    public ClinicalAreaOptionsAdapter(Activity context, List<ScreeningConditionsBean.DataBean.ProvincesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_clinical_recruitment_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ScreeningConditionsBean.DataBean.ProvincesBean bean = dataList.get(position);
        holder.mCheckbox.setText(bean.getName());
        holder.mCheckbox.setChecked(bean.isChecked());
        // Without this, the checkbox would toggle on its own and its state could drift from the
        // bean. The row click below is the only path that changes it.
        holder.mCheckbox.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped first and then copied to the view, so any later rebind
                // shows the same state.
                bean.setChecked(!bean.isChecked());
                holder.mCheckbox.setChecked(bean.isChecked());
                if (onItemClickListener != null) {
                    // The adapter position is read at tap time, because the row may have moved
                    // since it was bound.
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
        CheckBox mCheckbox;

        ViewHolder(View itemView) {
            super(itemView);
            mCheckbox = itemView.findViewById(R.id.mCheckbox);
        }
    }
}
