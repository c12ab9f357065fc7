/*
 * Lists medicines inside TreatmentMedicineActivity, and on a tap either returns the chosen item or
 * opens an editor, depending on type. When type is 4, each row shows the item's title, and a tap
 * hands the item back to the activity's caller and closes the activity. Any other type shows the
 * generic name, adding the trade name when one exists, and a tap opens EditMedicineActivity with
 * the item and the type. A divider is drawn under every row except the last.
 */
package com.landatec.aidu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.EditMedicineActivity;
import com.landatec.aidu.activity.TreatmentMedicineActivity;
import com.landatec.aidu.bean.MedicineListBean;

import java.util.List;

public class MedicineChildAdapter extends RecyclerView.Adapter<MedicineChildAdapter.ViewHolder> {
    List<MedicineListBean.NameBean> medicine;
    TreatmentMedicineActivity context;
    /**
     * Selects both label and tap behaviour. The value 4 means pick and return; every other value
     * means open the editor.
     */
    int type;

    public MedicineChildAdapter(TreatmentMedicineActivity context, List<MedicineListBean.NameBean> medicine, int type) {
        this.context = context;
        this.medicine = medicine;
        this.type = type;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_medinice_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For a type other than 4 with a non-empty trade name, generic name G and trade name T
        // show as "G ( T )". With an empty or null trade name, only G is shown.
        if (type == 4) {
            holder.tvHospital.setText(medicine.get(position).getTitle());
        } else {
            if (TextUtils.isEmpty(medicine.get(position).getCn_trade_name())) {
                holder.tvHospital.setText(medicine.get(position).getCn_generic_name());
            } else {
                holder.tvHospital.setText(medicine.get(position).getCn_generic_name() + " ( " + medicine.get(position).getCn_trade_name() + " )");
            }
        }
        // The divider is set on every bind, hidden on the last row and shown on all others, so
        // recycled holders stay correct.
        if (position == medicine.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the tapped item under the key "bean" with result code 112, then finishes
                // the activity so the caller's onActivityResult receives it.
                if (type == 4) {
                    Intent i = new Intent();
                    i.putExtra("bean", medicine.get(position));
                    context.setResult(112, i);
                    context.finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", medicine.get(position));
                    Intent intent = new Intent(context, EditMedicineActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("type", type);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes the result EditMedicineActivity sets
                    // straight to the activity that started TreatmentMedicineActivity for a
                    // result.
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

    /**
     * Callback shape for a child-row click, carrying one int.
     */
    public interface onChildItemClickListener {
        void click(int i);
    }
}
