/*
 * Shows a doctor's services, one row per item, with an icon loaded through Glide, a title, a
 * description and a price label. The label depends on the unit and on an optional free period.
 * Prices pass through Utils.changeMoney before display. Tapping a row reports its position to the
 * listener set by setonItemClickListener.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.DoctorHomePageBean;
import com.landatec.aidu.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DoctorServicesAdapter extends RecyclerView.Adapter<DoctorServicesAdapter.ViewHolder> {
    Context context;
    List<DoctorHomePageBean.DataBean.DoctorBean.ServicesBean> services;
    OnItemClickListener onItemClickListener;

    public DoctorServicesAdapter(Context context, List<DoctorHomePageBean.DataBean.DoctorBean.ServicesBean> services) {
        this.context = context;
        this.services = services;
    }

    @NonNull
    @Override
    public DoctorServicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_doctor_service, parent, false);
        return new DoctorServicesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorServicesAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // Glide loads the icon asynchronously into the recycled ImageView and replaces any request
        // still pending from an earlier row.
        Glide.with(context).load(services.get(position).getIcon()).into(holder.imgIcon);
        holder.tvTitle.setText(services.get(position).getTitle());
        holder.tvDescribe.setText(services.get(position).getDescription());

        // Unit "day" is priced per visit and "month" per month. Any other unit clears the price
        // text.
        if (services.get(position).getUnit().equals("day")) {
            Utils.changeMoney(services.get(position).getPrice());
            // With free_status 1, the per-visit price drops to zero only while the current time
            // lies strictly between the two parsed dates. Any other status shows the normal price.
            if (services.get(position).getFree_status() == 1) {
                String startT = services.get(position).getFree_start();
                String endT = services.get(position).getFree_end();
                // The pattern has no time part, so each date parses to the start of that day in
                // the device's default time zone. For a start day S and an end day E, any moment
                // on day E fails before(E) and shows the normal price. A moment after the start of
                // S on a day before E shows zero.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date currentDate = new Date();
                try {
                    if (currentDate.after(sdf.parse(startT)) && currentDate.before(sdf.parse(endT))) {
                        // The free label keeps the per-visit suffix so that it matches the normal
                        // price line.
                        holder.tvPirce.setText("¥ 0.00/次");
                    } else {
                        holder.tvPirce.setText("¥ " + Utils.changeMoney(services.get(position).getPrice()) + "/次");
                    }
                } catch (ParseException e) {
                    // If either date fails to parse, the normal price is shown.
                    e.printStackTrace();
                    holder.tvPirce.setText("¥ " + Utils.changeMoney(services.get(position).getPrice()) + "/次");
                }
            } else {
                holder.tvPirce.setText("¥ " + Utils.changeMoney(services.get(position).getPrice()) + "/次");
            }
        } else if (services.get(position).getUnit().equals("month")) {
            holder.tvPirce.setText("¥ " + Utils.changeMoney(services.get(position).getPrice()) + "/月");
        } else {
            // Any unit other than day or month leaves the price empty. getUnit must not return
            // null here, because equals is called on its result.
            holder.tvPirce.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. setonItemClickListener must be
                // called before the first tap.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_pirce)
        TextView tvPirce;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
