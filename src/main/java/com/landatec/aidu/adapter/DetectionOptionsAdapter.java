/*
 * Lists the SKU options of a gene detection item as selectable cards with cover images. Binding
 * styles each card from the option's checked flag. Tapping an unchecked card checks it and
 * unchecks all others, while tapping a checked card only unchecks it. All rows are then redrawn
 * and the position is reported to the listener from setOnClickCallBack. A separate icon passes the
 * cover to PicUtils together with the Transferee and RxPermissions supplied to the constructor.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.GeneDetectionDetailBean;
import com.landatec.aidu.utils.PicUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.List;

public class DetectionOptionsAdapter extends RecyclerView.Adapter<DetectionOptionsAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    List<GeneDetectionDetailBean.DataBeanX.DataBean.SkuBean> list;
    RxPermissions rxPermissions;
    Transferee transferee;

    public DetectionOptionsAdapter(Context context, List<GeneDetectionDetailBean.DataBeanX.DataBean.SkuBean> list,RxPermissions rxPermissions,Transferee transferee) {
        this.context = context;
        this.list = list;
        this.rxPermissions = rxPermissions;
        this.transferee = transferee;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_detection_options, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Checked cards get the checked background, the visible rl_select marker and a different
        // text color. Both branches set all three, so recycled holders reset.
        if (list.get(position).isChecked()) {
            holder.llBg.setBackgroundResource(R.drawable.shape_detection_option_checked);
            holder.rl_select.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(Color.parseColor("#598AFF"));
        } else {
            holder.llBg.setBackgroundResource(R.drawable.shape_detection_option_normal);
            holder.rl_select.setVisibility(View.GONE);
            holder.tvName.setTextColor(Color.parseColor("#53585F"));
        }
        holder.tvName.setText(list.get(position).getTitle());

        // A cover without an http prefix is treated as relative and prefixed with Httpurl.Yun,
        // while https URLs also pass unchanged. The result is stored back into the bean, so the
        // image viewer reads the same value.
        if (!list.get(position).getCover().startsWith("http")){
            list.get(position).setCover(Httpurl.Yun+list.get(position).getCover());
        }

        Glide.with(context).load(list.get(position).getCover()).into(holder.imgCover);

        holder.imgSeePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover is read at click time, so the viewer gets the prefixed URL stored
                // during binding.
                PicUtils.lookPicture(context, list.get(position).getCover(), transferee,rxPermissions);

            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three options, none checked: tapping index 1 sets the flags to
                // false, true, false. Tapping index 1 again sets only index 1 back to false.
                if (!list.get(position).isChecked()) {
                    //没有选中
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(position).setChecked(true);
                        } else {
                            list.get(i).setChecked(false);
                        }
                    }
                } else {
                    list.get(position).setChecked(false);
                }
                // Flags are updated and every row is redrawn before the listener runs, so the
                // listener sees the new selection. The listener must already be set.
                notifyDataSetChanged();
                onItemClickListener.onItemClick(position);


            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.rl_select)
        RelativeLayout rl_select;
        @BindView(R.id.img_see_pic)
        ImageView imgSeePic;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickCallBack(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
