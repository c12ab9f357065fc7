/*
 * Lists help questions as check boxes, with each box's state stored in its bean's checked flag. A
 * tap anywhere on the row flips the flag and copies it onto the box. The caller reads the
 * selection back from the beans of the list it passed in.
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

import com.landatec.aidu.R;
import com.landatec.aidu.bean.TreatCancerBean;

import java.util.List;

/**
 * Questions the user wants help with; each toggles on a tap (kept in the checked flags of the
 * beans).
 */
public class NeedHelpAdapter extends RecyclerView.Adapter<NeedHelpAdapter.ViewHolder> {

    private Activity context;
    private List<TreatCancerBean.DataBean.QuestionsBean> dataList;

    public NeedHelpAdapter(Activity context, List<TreatCancerBean.DataBean.QuestionsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_need_help_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TreatCancerBean.DataBean.QuestionsBean bean = dataList.get(position);
        holder.mCheckbox.setText(bean.getName());
        // Set from the bean on every bind, so a recycled row never shows the state of the item it
        // held before.
        holder.mCheckbox.setChecked(bean.isChecked());
        // The box does not take clicks itself, so its state changes only through the row listener,
        // which also updates the bean.
        holder.mCheckbox.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes first and the view copies it, so the bean stays the source of
                // truth. Only this row is updated and no notify call is made.
                bean.setChecked(!bean.isChecked());
                holder.mCheckbox.setChecked(bean.isChecked());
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
