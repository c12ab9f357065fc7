/*
 * Lists services, each row with its title, a price line and an on/off switch. The price line is
 * the price formatted by Utils.changeMoney, then "元/", then the unit. setData sets both the rows
 * and whether the switches are visible, then refreshes the list. A switch starts checked when the
 * service status is 1, and each change goes to the callback with the row's current position and
 * the new state.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.R;
import com.landatec.aidu.bean.ServiceListBean;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.SwitchButton;

import java.util.List;

/**
 * Services a doctor offers: name, price and an on/off switch (shown while editing); switching is
 * reported to the screen.
 */
public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

    private Activity context;
    private List<ServiceListBean.DataBean.ServicesBean> dataList;
    /**
     * Applied on every bind, so changing it takes another setData call to rebind the rows.
     */
    private boolean isShowSlideButton;
    /**
     * Optional. It is checked on each change, so switches still toggle without it but report
     * nothing.
     */
    private SlideStateCallBack slideStateCallBack;

    /** @param isShowSlideButton whether the on/off switches are shown */
    public void setData(boolean isShowSlideButton, List<ServiceListBean.DataBean.ServicesBean> dataList) {
        this.isShowSlideButton = isShowSlideButton;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setonSlideStateCallBack(SlideStateCallBack slideStateCallBack) {
        this.slideStateCallBack = slideStateCallBack;
    }

    public interface SlideStateCallBack {
        /**
         * isRight carries the switch's new checked state, true meaning on.
         */
        void change(int position, boolean isRight);
    }

    public ServiceListAdapter(Activity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ServiceListBean.DataBean.ServicesBean bean = dataList.get(position);
        // Every display value comes from this nested user-service object, not from the outer bean.
        ServiceListBean.DataBean.ServicesBean.UserServicesBean service = bean.getUserServices();
        holder.tvName.setText(service.getTitle());
        holder.tvPrice.setText(Utils.changeMoney(service.getPrice()) + "元/" + service.getUnit());
        holder.mSwitchButton.setVisibility(isShowSlideButton ? View.VISIBLE : View.GONE);
        // Status 1 maps to on, and any other value maps to off.
        holder.mSwitchButton.setChecked(service.getStatus() == 1);
        // The listener is replaced on each bind, so a recycled switch reports for the row it now
        // shows. getAdapterPosition is read at change time for the same reason.
        holder.mSwitchButton.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (slideStateCallBack != null) {
                    slideStateCallBack.change(holder.getAdapterPosition(), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        SwitchButton mSwitchButton;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            mSwitchButton = itemView.findViewById(R.id.mSwitchButton);
        }
    }
}
