/*
 * Lists medicine records as one text line each and forwards row taps to an OnItemClickListener by
 * adapter position. The listener is stored separately through setItemClickListener, and onClick
 * calls it directly, so it has to be set before the first tap.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.MedicineListBean;

import java.util.List;

public class MediniceRecordAdapter extends RecyclerView.Adapter<MediniceRecordAdapter.ViewHolder> {

    Context context;
    List<MedicineListBean.NameBean> list;
    OnItemClickListener onItemClickListener;

    public MediniceRecordAdapter(Context context, List<MedicineListBean.NameBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_medinice_record, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The text is the generic name, two spaces, then the unit count and the unit with no space
        // between them. For example, name "X", count 2 and unit "mg" give "X  2mg".
        holder.tvMedinice.setText(list.get(position).getCn_generic_name() + "  " + list.get(position).getUnitNum() + list.get(position).getUnit());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time. It points at the right record only
                // while the list is not changed without a rebind.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces any earlier listener; rows already bound pick up the new one, since onClick reads
     * the field at tap time.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener){

        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medinice)
        TextView tvMedinice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
