/*
 * Lists the medicines picked for a treatment record, from MedicineListBean.NameBean.
 * onBindViewHolder builds one text line per medicine from the name fields and from optional dose
 * and frequency parts. The delete icon only reports the holder's current position through the
 * OnItemClickListener set with setDeleteCallBack. Removing the entry from the shared list and
 * notifying the adapter are left to the caller.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.MedicineListBean;

import java.util.List;

/**
 * Medicines chosen for a treatment record (name, dose and frequency); the delete icon reports the
 * row to the caller.
 */
public class ChemotherapyMediniceAdapter extends RecyclerView.Adapter<ChemotherapyMediniceAdapter.ViewHolder> {

    private Activity context;
    private List<MedicineListBean.NameBean> dataList;
    /**
     * Null until setDeleteCallBack is called; icon taps are ignored while it is unset.
     */
    private OnItemClickListener onItemClickListener;

    public void setDeleteCallBack(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChemotherapyMediniceAdapter(Activity context, List<MedicineListBean.NameBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_chemotherapy_medinice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        MedicineListBean.NameBean bean = dataList.get(position);
        // e.g. "顺铂(Cisplatin) 每次20mg，每1天3次"
        StringBuilder sb = new StringBuilder();
        // Falls back to the title when the Chinese generic name is null or empty.
        sb.append(TextUtils.isEmpty(bean.getCn_generic_name()) ? bean.getTitle() : bean.getCn_generic_name());
        // The trade name is wrapped in parentheses only when present; otherwise nothing is
        // appended.
        if (!TextUtils.isEmpty(bean.getCn_trade_name())) {
            sb.append("(").append(bean.getCn_trade_name()).append(")");
        }
        // The dose part needs both a positive amount and a unit. For example, unitNum 0 with unit
        // "mg" drops the whole " 每次…" part.
        if (bean.getUnitNum() > 0 && !TextUtils.isEmpty(bean.getUnit())) {
            sb.append(" 每次").append(bean.getUnitNum()).append(bean.getUnit());
        }
        if (bean.getDatenum() > 0 && !TextUtils.isEmpty(bean.getDateUnit())) {
            // Needs datenum above 0 and a non-empty date unit, but times is not checked. For
            // example, datenum 2, dateUnit "周" and times 1 give "，每2周1次".
            sb.append("，每").append(bean.getDatenum()).append(bean.getDateUnit()).append(bean.getTimes()).append("次");
        }
        holder.tvName.setText(sb.toString());
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position at tap time, so the index matches the list even after
                    // earlier rows were removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
