/*
 * Lists medicine names found by a search inside TreatmentMedicineActivity and acts on a tap
 * according to type. When type is 4, the row shows getTitle, and a tap hands the chosen bean back
 * as the activity's result and closes it. For any other type, the row shows getCn_generic_name,
 * and a tap opens EditMedicineActivity with the bean and the type.
 */
package com.landatec.aidu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.EditMedicineActivity;
import com.landatec.aidu.activity.TreatmentMedicineActivity;
import com.landatec.aidu.bean.MedicineListBean;

import java.util.List;

/**
 * 搜索筛选药物名称adapter
 */

public class SearchMedicineAdapter extends RecyclerView.Adapter<SearchMedicineAdapter.ViewHolder> {

    TreatmentMedicineActivity context;
    List<MedicineListBean.NameBean> medicine;
    /**
     * Mode switch read in both bind and click; only the value 4 is treated specially.
     */
    int type;

    public SearchMedicineAdapter(TreatmentMedicineActivity context, List<MedicineListBean.NameBean> medicine, int type) {
        this.context = context;
        this.medicine = medicine;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_hospital_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (type == 4) {
            holder.tvHospital.setText(medicine.get(position).getTitle());
        } else {
            holder.tvHospital.setText(medicine.get(position).getCn_generic_name());
        }

        // The last row hides its divider and every other row shows it. Visibility is set on each
        // bind because holders are recycled.
        if (position == medicine.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 4) {//把选中的药物作为结果返回
                    Intent intent = new Intent();
                    intent.putExtra("bean", medicine.get(position));
                    // The caller of TreatmentMedicineActivity receives result code 112, with the
                    // bean under "bean", in onActivityResult.
                    context.setResult(112, intent);
                    context.finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", medicine.get(position));
                    Intent intent = new Intent(context, EditMedicineActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("type", type);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
                    // EditMedicineActivity. A result set there therefore goes straight to whoever
                    // started TreatmentMedicineActivity for a result.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return medicine.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onChildItemClickListener {
        void click(int position);
    }

    onChildItemClickListener onChildItemClickListener;

    public void setOnItemClickListener(onChildItemClickListener onItemClickListener) {
        onChildItemClickListener = onItemClickListener;
    }
}
