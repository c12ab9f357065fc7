/*
 * Shows one row per MedicineBean: the bean's first-letter heading above a nested vertical list of
 * that bean's names, which a MedicineChildAdapter handles. The activity and the type value are
 * passed unchanged to every child adapter. The outer list is read live through dataList, so a
 * caller that changes it must notify this adapter before the next layout.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.TreatmentMedicineActivity;
import com.landatec.aidu.bean.MedicineBean;

import java.util.List;

/**
 * Function: 药品名首字母Adapter
 */
public class MedicineFirstCharAdapter extends RecyclerView.Adapter<MedicineFirstCharAdapter.ViewHolder> {

    TreatmentMedicineActivity context;
    List<MedicineBean> dataList;
    /**
     * type is only forwarded to MedicineChildAdapter; this class never reads it.
     */
    int type;

    public MedicineFirstCharAdapter(TreatmentMedicineActivity context, List<MedicineBean> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_medinice_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tvFirstChar.setText(dataList.get(position).getFirst_char());

        // A new LinearLayoutManager and a new child adapter are created on every bind, so a
        // recycled holder never keeps the previous row's nested list.
        holder.mRecyclerview.setLayoutManager(new LinearLayoutManager(context));

        MedicineChildAdapter adapter = new MedicineChildAdapter(context, dataList.get(position).getName(), type);
        holder.mRecyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One row per bean; an empty dataList shows nothing.
        return dataList.size();
    }


    public interface OnHospitalClickListener {
        void selected(int position, int childPosition);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first_char)
        TextView tvFirstChar;
        @BindView(R.id.mRecyclerview)
        RecyclerView mRecyclerview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
