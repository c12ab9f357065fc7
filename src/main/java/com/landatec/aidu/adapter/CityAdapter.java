/*
 * Shows city names from the list passed to setData and, on a tap, opens SelectHospitalActivity for
 * the tapped city, then closes the hosting activity. The list stays null until setData is called,
 * so the adapter reports zero rows before then. Each setData call replaces the list reference and
 * redraws every row.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.SelectHospitalActivity;
import com.landatec.aidu.bean.AreasBean;

import java.util.List;

/**
 * Cities of the chosen province; a tap opens the hospitals of that city, whose choice goes back to
 * the screen that asked for a hospital.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    /**
     * This is an Activity rather than a plain Context because the click handler calls finish on
     * it.
     */
    private Activity context;
    private List<AreasBean.DataBean.CitiesBean> dataList;

    public CityAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as it is. Later changes to that list show only after
     * another setData call or a notify call.
     */
    public void setData(List<AreasBean.DataBean.CitiesBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final AreasBean.DataBean.CitiesBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hospital list answers whoever opened the area screen, so this screen steps aside.
                Intent intent = new Intent(context, SelectHospitalActivity.class);
                intent.putExtra("city", bean);
                // With this flag, the result that SelectHospitalActivity sets goes to the activity
                // that started this screen for a result. The flag works only if this activity was
                // itself started with startActivityForResult.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                context.startActivity(intent);
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData has run, counts as zero rows, so the RecyclerView never
        // reaches dataList.get.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.line);
        }
    }
}
