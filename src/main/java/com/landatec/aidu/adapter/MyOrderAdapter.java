/*
 * Shows a mixed list of orders in a RecyclerView, choosing one of five row layouts from each
 * order's source_type. getItemViewType maps a source_type substring to a number, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills that holder
 * and installs a click handler that opens a detail, payment, question or chat screen depending on
 * order_status. Every row colours its state text the same way for status 0, status 2 and all other
 * statuses. Navigation casts the context to Activity, so the context must be an Activity.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.AskOrderDetailActivity;
import com.landatec.aidu.activity.ConfirmDieOrderActivity;
import com.landatec.aidu.activity.ConfirmVipOrderActivity;
import com.landatec.aidu.activity.DetectionOrderDetailActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.bean.MyOrderBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.TimeUtil;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Stores the caller's list itself, so the caller and the adapter share it. It is read by
     * position on every bind and click and must not be null, since getItemCount calls size on it.
     */
    List<MyOrderBean.DataBeanX.DataBean> dataList;
    /**
     * Used only when a PaidQuestion row with order_status 0 is clicked; it stays null until
     * setItemClickListener runs.
     */
    OnItemClickListener onItemClickListener;

    public MyOrderAdapter(Context context, List<MyOrderBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Type 1 gives ViewHolderZhen, 2 gives ViewHolder, 4 gives ViewHolderDetection and 5 gives
     * ViewHolderVip. Every other type, including 3 for courses and 0 for unmatched source types,
     * falls through to the media layout. attachToRoot is false because the RecyclerView adds the
     * view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_my_order_other, parent, false);
            return new ViewHolderZhen(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_my_order, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_detection_order, parent, false);
            return new ViewHolderDetection(view);
        }else if(viewType==5){
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_vip_order, parent, false);
            return new ViewHolderVip(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_media_order, parent, false);
            return new ViewHolderMedia(view);
        }
    }

    /**
     * Branches on the holder class rather than on viewType, so each branch relies on
     * onCreateViewHolder pairing layout and holder correctly. The captured position is read again
     * inside the click handlers, so a tap uses whatever dataList holds at that index when it
     * happens.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {


            ((ViewHolder) holder).tvContent.setText(dataList.get(position).getSource().getDescription());
            // The cast applies before the division, so fractions survive: a price of 1990 becomes
            // 19.9 and the label reads 19.9元, while 100 gives 1.0元.
            float price = (float) dataList.get(position).getPrice() / 100;
            ((ViewHolder) holder).tvPrice.setText(price + "元");

            // Keeps only the text before the first space. For a date followed by a space and a
            // clock time, time[0] is the date; a value with no space is shown whole.
            String time[] = dataList.get(position).getSource().getCreated_at().split(" ");
            ((ViewHolder) holder).tvTime.setText(time[0]);

            ((ViewHolder) holder).tvState.setText(dataList.get(position).getStatus_name());
            // Three colours: one for status 0, one for status 2, and a shared one for every other
            // status.
            switch (dataList.get(position).getOrder_status()) {
                case 0:
                    ((ViewHolder) holder).tvState.setTextColor(Color.parseColor("#F84242"));
                    break;
                case 2:
                    ((ViewHolder) holder).tvState.setTextColor(Color.parseColor("#03C39D"));
                    break;
                default:
                    ((ViewHolder) holder).tvState.setTextColor(Color.parseColor("#717780"));
                    break;
            }
            // throttleFirst passes the first click and drops further clicks for two seconds after
            // it, so a quick double tap opens only one screen.
            RxView.clicks(holder.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        // Status 0 is handed to the outside listener, and statuses 1 and 8 open
                        // the question detail by the source id; any other status ignores the
                        // click.
                        switch (dataList.get(position).getOrder_status()) {
                            case 0:
                                onItemClickListener.onItemClick(position);
                                break;
                            case 1:
                                jumpToQuestion(dataList.get(position).getSource().getId());
                                break;
                            case 8:
                                jumpToQuestion(dataList.get(position).getSource().getId());

                                break;

                        }
                    });


        } else if (holder instanceof ViewHolderZhen) {
            Glide.with(context).load(dataList.get(position).getDoctor().getAvatar()).into(((ViewHolderZhen) holder).imgIcon);
            ((ViewHolderZhen) holder).tvDoctorName.setText(dataList.get(position).getDoctor().getName());
            ((ViewHolderZhen) holder).tvServiceType.setText(dataList.get(position).getSource().getTitle() + " - ");
            ((ViewHolderZhen) holder).tvPrice.setText("¥" + Utils.changeMoney(dataList.get(position).getPrice()));
            // The date here comes from the order's own created_at, not from the source's as in the
            // PaidQuestion row.
            String time[] = dataList.get(position).getCreated_at().split(" ");
            ((ViewHolderZhen) holder).tvTime.setText(time[0]);

            ((ViewHolderZhen) holder).tvState.setText(dataList.get(position).getStatus_name());
            switch (dataList.get(position).getOrder_status()) {
                case 0:
                    ((ViewHolderZhen) holder).tvState.setTextColor(Color.parseColor("#F84242"));
                    break;
                case 2:
                    ((ViewHolderZhen) holder).tvState.setTextColor(Color.parseColor("#03C39D"));
                    break;
                default:
                    ((ViewHolderZhen) holder).tvState.setTextColor(Color.parseColor("#717780"));
                    break;
            }
            // setOnClickListener replaces any listener left by an earlier bind of this recycled
            // view, so only the current row's handler fires.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // Statuses 0 and 2 open AskOrderDetailActivity and statuses 3 and 8 open the chat
                // history; any other status does nothing.
                @Override
                public void onClick(View v) {
                    // 跳转问诊订单详情页面
                    if (dataList.get(position).getOrder_status() == 0 || dataList.get(position).getOrder_status() == 2) {
                        Bundle bundle = new Bundle();
                        // The screen title is the status text this bind just put into tvState, and
                        // the order id, not the source id, identifies the order.
                        bundle.putString("title", ((ViewHolderZhen) holder).tvState.getText().toString());
                        bundle.putInt("id", dataList.get(position).getId());
                        ActivityUtils.jumpToActivity((Activity) context, AskOrderDetailActivity.class, bundle);
                    } else if (dataList.get(position).getOrder_status() == 3 || dataList.get(position).getOrder_status() == 8) {

                        // When TimeUtil.isTimeBefore returns true for created_at against the fixed
                        // timestamp, a toast is shown instead of the chat view.
                        boolean timeBefore = TimeUtil.isTimeBefore(dataList.get(position).getCreated_at(), "2021-09-27 10:32:24");

                        if (timeBefore) {
                            ToastUtil.show("系统维护,暂无法查看记录");
                        } else {
                            // 腾讯IM chat信息查看
                            ChatInfo chatInfo = new ChatInfo();
                            // Opens a group conversation whose id is the order's out_trade_no,
                            // with the numeric order id as its display name. ChatInfo reaches
                            // IMChatActivity as an Intent extra under the key chatInfo.
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(dataList.get(position).getOut_trade_no());
                            chatInfo.setChatName(String.valueOf(dataList.get(position).getId()));
                            Intent intent = new Intent(context, IMChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            context.startActivity(intent);


                        }


                    }
                }
            });
        } else if (holder instanceof ViewHolderMedia) {
            // Media rows cover both courses (type 3) and unmatched types (type 0). The source_type
            // test below repeats the course check from getItemViewType to pick the small icon and
            // the cover.
            MyOrderBean.DataBeanX.DataBean source = dataList.get(position);
            if (source.getSource_type().contains("CourseOrder") || source.getSource_type().contains("Course")) {
                ((ViewHolderMedia) holder).imgIcon.setImageResource(R.mipmap.icon_order_course);
                Glide.with(context).load(dataList.get(position).getSource().getLogo_url()).into(((ViewHolderMedia) holder).imgCover);

            } else if (source.getSource_type().contains("DietZone")) {
                ((ViewHolderMedia) holder).imgIcon.setImageResource(R.mipmap.icon_order_die_small);
                // Diet zone orders show a bundled image instead of a remote logo, so they need no
                // source logo.
                Glide.with(context).load(R.mipmap.icon_order_die_big).into(((ViewHolderMedia) holder).imgCover);
            } else {
                ((ViewHolderMedia) holder).imgIcon.setImageResource(R.mipmap.icon_order_media);
                Glide.with(context).load(dataList.get(position).getSource().getLogo_url()).into(((ViewHolderMedia) holder).imgCover);

            }
            ((ViewHolderMedia) holder).tvTitle.setText(source.getTitle());
            ((ViewHolderMedia) holder).tvState.setText(source.getStatus_name());
            ((ViewHolderMedia) holder).tvCourseTitle.setText(source.getTitle());
            ((ViewHolderMedia) holder).tvCoursePrice.setText("¥" + Utils.changeMoney(source.getPrice()));

            String time[] = dataList.get(position).getCreated_at().split(" ");
            ((ViewHolderMedia) holder).tvTime.setText(time[0]);


            switch (dataList.get(position).getOrder_status()) {
                case 0:
                    ((ViewHolderMedia) holder).tvState.setTextColor(Color.parseColor("#F84242"));

                    break;
                case 2:
                    ((ViewHolderMedia) holder).tvState.setTextColor(Color.parseColor("#03C39D"));

                    break;
                default:
                    ((ViewHolderMedia) holder).tvState.setTextColor(Color.parseColor("#717780"));


                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a status 0 diet zone order reacts to a tap, and it passes source_id
                    // rather than the order id to ConfirmDieOrderActivity. Course and other media
                    // rows ignore clicks.
                    if (dataList.get(position).getOrder_status() == 0) {
                        if (dataList.get(position).getSource_type().contains("DietZone")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataList.get(position).getSource_id());
                            ActivityUtils.jumpToActivity((Activity) context, ConfirmDieOrderActivity.class, bundle);
                        }
                    }

                }
            });
        } else if (holder instanceof ViewHolderDetection) {
            // The cover and the shop title come from extras.shop, so a detection order must carry
            // that object.
            Glide.with(context).load(dataList.get(position).getExtras().getShop().getCover()).into(((ViewHolderDetection) holder).imgIcon);
            // Builds HTML so that only the amount is coloured, and Html.fromHtml turns it into
            // styled text. The amount is the source's unit price times number, so a price of 50
            // with number 2 shows the source title, a full-width colon, then ¥ and 100. The
            // order's own price field is not used here.
            String contentHtml = dataList.get(position).getSource().getTitle() + "：" + "<font color='#F84242'>¥" + dataList.get(position).getSource().getPrice() * dataList.get(position).getNumber() + "</font>";
            ((ViewHolderDetection) holder).tvType.setText(Html.fromHtml(contentHtml));
            ((ViewHolderDetection) holder).tvDetectionName.setText(dataList.get(position).getExtras().getShop().getTitle());
            switch (dataList.get(position).getOrder_status()) {
                case 0:
                    ((ViewHolderDetection) holder).tvState.setTextColor(Color.parseColor("#F84242"));

                    break;
                case 2:
                    ((ViewHolderDetection) holder).tvState.setTextColor(Color.parseColor("#03C39D"));

                    break;
                default:
                    ((ViewHolderDetection) holder).tvState.setTextColor(Color.parseColor("#717780"));


                    break;
            }
            ((ViewHolderDetection) holder).tvState.setText(dataList.get(position).getStatus_name());
            String time[] = dataList.get(position).getCreated_at().split(" ");
            ((ViewHolderDetection) holder).tvTime.setText(time[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status 0 opens DetectionOrderDetailActivity, keyed by the order id;
                    // other statuses ignore the tap.
                    if (dataList.get(position).getOrder_status() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataList.get(position).getId());
                        ActivityUtils.jumpToActivity((Activity) context, DetectionOrderDetailActivity.class, bundle);
                    }
                }
            });
        }else if(holder instanceof ViewHolderVip){
            switch (dataList.get(position).getOrder_status()) {
                case 0:
                    ((ViewHolderVip) holder).tvState.setTextColor(Color.parseColor("#F84242"));
                    break;
                case 2:
                    ((ViewHolderVip) holder).tvState.setTextColor(Color.parseColor("#03C39D"));
                    break;
                default:
                    ((ViewHolderVip) holder).tvState.setTextColor(Color.parseColor("#717780"));
                    break;
            }
            MyOrderBean.DataBeanX.DataBean source = dataList.get(position);

                ((ViewHolderVip) holder).imgIcon.setImageResource(R.mipmap.icon_order_vip_small);
                // Every VIP row uses the same bundled small icon and cover, whatever the order
                // data holds.
                Glide.with(context).load(R.mipmap.icon_order_vip_big).into(((ViewHolderVip) holder).imgCover);

            ((ViewHolderVip) holder).tvTitle.setText(source.getTitle());
            ((ViewHolderVip) holder).tvState.setText(source.getStatus_name());
            ((ViewHolderVip) holder).tvCourseTitle.setText(source.getTitle());
            ((ViewHolderVip) holder).tvCoursePrice.setText("¥" + Utils.changeMoney(source.getPrice()));

            String time[] = dataList.get(position).getCreated_at().split(" ");
            ((ViewHolderVip) holder).tvTime.setText(time[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataList.get(position).getOrder_status() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",dataList.get(position).getId());
                        // Alongside the order id, this list always sends isOrderList as false;
                        // ConfirmVipOrderActivity decides what that flag changes.
                        bundle.putBoolean("isOrderList",false);
                        ActivityUtils.jumpToActivity((Activity) context, ConfirmVipOrderActivity.class,bundle);
                    }
                }
            });
        }
    }

    /**
     * Shared by statuses 1 and 8 of PaidQuestion rows. The id travels as a String under
     * questionId, so the receiver must read it with getString, not getInt.
     */
    private void jumpToQuestion(int id) {
        Bundle bundle = new Bundle();
        bundle.putString("questionId", String.valueOf(id));
        ActivityUtils.jumpToActivity((Activity) context, QuestionDetailActivity.class, bundle);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first substring match wins, so a source_type containing
        // both Service and Vip gets 1. The tests are case-sensitive contains calls: a value ending
        // in PaidQuestion returns 2, and one mentioning GeneProduct returns 4.
        if (dataList.get(position).getSource_type().contains("Service")) {
            return 1;
        } else if (dataList.get(position).getSource_type().contains("PaidQuestion")) {
            return 2;
        } else if (dataList.get(position).getSource_type().contains("CourseOrder") || dataList.get(position).getSource_type().contains("Course")) {
            return 3;
        } else if (dataList.get(position).getSource_type().contains("GeneProduct")) {
            return 4;
        } else if(dataList.get(position).getSource_type().contains("Vip")){
            return 5;
        }
        // Unmatched types return 0, which onCreateViewHolder treats like 3 and renders with the
        // media layout. A null source_type throws before reaching here.
        return 0;
    }

    /**
     * PaidQuestion row. ButterKnife.bind finds MyOrderAdapter$ViewHolder_ViewBinding through this
     * class's binary name, so renaming the class or changing an id must be matched in that binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_pirce)
        LinearLayout llPirce;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            // The Unbinder returned here is discarded, so these fields stay bound for the holder's
            // lifetime.
            ButterKnife.bind(ViewHolder.this, view);


        }
    }

    /**
     * Row for source types containing Service (viewType 1). Unlike ViewHolder it is an inner
     * class, so each instance also holds a reference to the adapter.
     */
    class ViewHolderZhen extends RecyclerView.ViewHolder {
        @BindView(R.id.img_da)
        ImageView imgDa;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.img_icon)
        RoundImageView imgIcon;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_service_type)
        TextView tvServiceType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolderZhen(View view) {
            super(view);
            ButterKnife.bind(ViewHolderZhen.this, view);
        }
    }

    /**
     * Shared by course rows and unmatched source types; imgIcon is a plain ImageView for the type
     * badge and imgCover is a RoundImageView.
     */
    class ViewHolderMedia extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolderMedia(View view) {
            super(view);
            ButterKnife.bind(ViewHolderMedia.this, view);
        }
    }

    /**
     * Row for GeneProduct types (viewType 4); the amount reaches the screen through tvType as
     * HTML.
     */
    class ViewHolderDetection extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.img_icon)
        RoundImageView imgIcon;
        @BindView(R.id.tv_detection_name)
        TextView tvDetectionName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolderDetection(View view) {
            super(view);
            ButterKnife.bind(ViewHolderDetection.this, view);
        }
    }

    /**
     * Row for Vip types (viewType 5). Its fields match ViewHolderMedia one for one, but its own
     * binding class fills them.
     */
    class ViewHolderVip extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolderVip(View view) {
            super(view);
            ButterKnife.bind(ViewHolderVip.this, view);
        }
    }

    /**
     * Must run before any status 0 PaidQuestion row is tapped, since the click handler calls the
     * listener without a null check.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
