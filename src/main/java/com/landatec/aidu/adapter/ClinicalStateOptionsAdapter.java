/*
 * Shows the ClinicalBean options as checkable rows, one per entry, and keeps each row's checked
 * state on its bean so the state survives recycling. A tap flips the bean and the checkbox
 * together, then passes the position to the listener set through setonItemClickListener, which
 * must be set before the first tap. getSelectList then turns the checked beans into a list of ids.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.ScreeningConditionsBean;

import java.util.ArrayList;
import java.util.List;

public class ClinicalStateOptionsAdapter extends RecyclerView.Adapter<ClinicalStateOptionsAdapter.ViewHolder> {
    Context context;
    List<ScreeningConditionsBean.DataBean.ClinicalBean> clinicalList;
    OnItemClickListener onItemClickListener;

    public ClinicalStateOptionsAdapter(Context context, List<ScreeningConditionsBean.DataBean.ClinicalBean> clinicalList) {
        this.context = context;
        this.clinicalList = clinicalList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_clinical_recruitment_options, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mCheckbox.setText(clinicalList.get(position).getTitle());
        holder.mCheckbox.setChecked(clinicalList.get(position).isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean gets the opposite of the checkbox's current state before the checkbox
                // itself is flipped, so both end up equal; an unchecked row becomes checked in
                // both places.
                clinicalList.get(position).setChecked(!holder.mCheckbox.isChecked());
                holder.mCheckbox.setChecked(!holder.mCheckbox.isChecked());
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return clinicalList.size();
    }

    /**
     * Ids come out in list order, converted with Integer.valueOf; with nothing checked the result
     * is empty.
     */
    public List<Integer> getSelectList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < clinicalList.size(); i++) {
            if (clinicalList.get(i).isChecked()) {
                list.add(Integer.valueOf(clinicalList.get(i).getId()));
            }
        }
        return list;
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCheckbox)
        CheckBox mCheckbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
