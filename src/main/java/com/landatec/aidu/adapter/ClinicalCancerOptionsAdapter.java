/*
 * Shows cancer options as checkable rows and keeps each row's checked state on its bean, so the
 * state survives rebinding. Long lists start collapsed: with 13 or more entries only 12 rows show,
 * and the last of them carries the "更多" label. Tapping that row sets isMore and redraws the full
 * list. Tapping any other row flips its bean and checkbox and notifies the listener, and
 * getSelectList later gathers the ids of every checked bean.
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

public class ClinicalCancerOptionsAdapter extends RecyclerView.Adapter<ClinicalCancerOptionsAdapter.ViewHolder> {
    Context context;
    List<ScreeningConditionsBean.DataBean.CancersBean> cancers;
    OnItemClickListener onItemClickListener;
    /**
     * Nothing here resets this to false, so once the list is expanded it stays expanded.
     */
    boolean isMore = false;

    public ClinicalCancerOptionsAdapter(Context context, List<ScreeningConditionsBean.DataBean.CancersBean> cancers) {
        this.context = context;
        this.cancers = cancers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_clinical_recruitment_options, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // With 20 cancers, collapsed rows 0 to 10 show cancers 0 to 10, and row 11 shows the label
        // instead of cancer 11.
        if (!isMore && position == 11) {
            holder.mCheckbox.setText("更多");
            holder.mCheckbox.setChecked(false);
        } else {
            holder.mCheckbox.setText(cancers.get(position).getName());
            holder.mCheckbox.setChecked(cancers.get(position).isChecked());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMore && position == 11) {
                    isMore = true;
                    notifyDataSetChanged();
                } else {
                    // The bean first takes the opposite of the checkbox's current state, then the
                    // checkbox is flipped to match, so both agree before the listener, set through
                    // setonItemClickListener, is called.
                    cancers.get(position).setChecked(!holder.mCheckbox.isChecked());
                    holder.mCheckbox.setChecked(!holder.mCheckbox.isChecked());
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reading the count also sets isMore when there are fewer than 13 entries, so with 12
        // entries row 11 shows cancer 11 rather than the label.
        if (!isMore) {
            if (cancers.size() >= 13) {
                return 12;
            } else {
                isMore = true;
                return cancers.size();
            }
        } else {
            return cancers.size();
        }
    }

    /**
     * Includes checked entries hidden behind the collapsed row, in list order.
     */
    public List<Integer> getSelectList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < cancers.size(); i++) {
            if (cancers.get(i).isChecked()) {
                list.add(Integer.valueOf(cancers.get(i).getId()));
            }
        }
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCheckbox)
        CheckBox mCheckbox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
