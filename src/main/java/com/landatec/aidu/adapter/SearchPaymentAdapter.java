/*
 * Shows paid-course search results as a RecyclerView list, with one inflated row per course.
 * setData replaces the course list and the row count together and triggers a full rebind.
 * onBindViewHolder then copies title, description, cover image, chapter and sales counts, first
 * tag, purchase flag and price from the course at that position into the holder. Tapping a row
 * sends that course's id on to the course player screen. The row count comes from the separately
 * passed num, so num must not exceed the list size or binding indexes past its end.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.bean.ClassBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class SearchPaymentAdapter extends RecyclerView.Adapter<SearchPaymentAdapter.ViewHolder> {

    /**
     * Used for inflation, image loading and navigation; the click handler casts it to Activity, so
     * it must be an Activity or the tap throws ClassCastException.
     */
    Context context;
    List<ClassBean.DataBeanXX.CoursesBean.DataBean> data = new ArrayList<>();
    List<Integer> imgList = new ArrayList<>();
    /**
     * Row count reported by getItemCount, set only through setData; it is zero until then, so the
     * list shows no rows before the first call.
     */
    int num = 0;


    public SearchPaymentAdapter(Context context) {
        this.context = context;
    }


    @Override
    public SearchPaymentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_class_payment_adapter, viewGroup, false);
        return new SearchPaymentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.tvTitle.setText(data.get(position).getTitle());
        viewHolder.tvContent.setText(data.get(position).getDescription());
        // Center-crops first, then applies the project's rounding transform to the cover image.
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 10));
        Glide.with(context).load(data.get(position).getLogo_url()).apply(options).into(viewHolder.imgIcon);
        // Wraps the chapter count in fixed text; for example 12 chapters gives "共12集".
        viewHolder.tvClassNum.setText("共" + String.valueOf(data.get(position).getChapters()) + "集");
        viewHolder.tvStudyNum.setText(String.valueOf(data.get(position).getSales()) + "人已学习");

        // Only the first tag is shown; a course without tags gets an empty label.
        if (!data.get(position).getTagged().isEmpty() && data.get(position).getTagged().get(0).getTag_name() != null) {
            viewHolder.tvLabel.setText(data.get(position).getTagged().get(0).getTag_name());
        } else {
            viewHolder.tvLabel.setText("");
        }
        // Zero hides the badge and any other value shows it; both branches set visibility because
        // a recycled holder keeps the previous row's state.
        if (data.get(position).getIsPurchased() == 0) {
            viewHolder.tvIsBuy.setText("未购");
            viewHolder.tvIsBuy.setVisibility(View.GONE);
        } else {
            viewHolder.tvIsBuy.setText("已购");
            viewHolder.tvIsBuy.setVisibility(View.VISIBLE);
        }
        // For example, a price of 99 displays as "¥99".
        viewHolder.tvMoney.setText(String.valueOf("¥" + data.get(position).getPrice()));
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the event key to Utils.MobEvent before navigating.
                Utils.MobEvent(context, "entrance_classroom_page");

                Bundle args = new Bundle();
                // Uses the position captured at bind time; the id is sent as a string under the
                // key "id".
                args.putString("id", String.valueOf(data.get(position).getId()));
                ActivityUtils.jumpToActivity((Activity) context, PlayCourseActivity.class, args);
            }
        });
    }

    @Override
    public int getItemCount() {
        return num;
    }

    /**
     * Stores the passed list reference itself and takes num as the row count, then rebinds every
     * visible row.
     */
    public void setData(List<ClassBean.DataBeanXX.CoursesBean.DataBean> list, int num) {
        this.data = list;
        this.num = num;
        if (imgList.size() == 0) {
            addImg();
        }
        notifyDataSetChanged();
    }

    private void addImg() {
        imgList.add(R.drawable.one);
        imgList.add(R.drawable.two);
        imgList.add(R.drawable.three);
        imgList.add(R.drawable.four);
        imgList.add(R.drawable.five);
        imgList.add(R.drawable.six);
        imgList.add(R.drawable.seven);
        imgList.add(R.drawable.eight);
        imgList.add(R.drawable.nine);
        imgList.add(R.drawable.ten);
    }


    /**
     * Inner class rather than static, so each holder keeps a reference to its adapter; ButterKnife
     * fills the annotated fields in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_study_num)
        TextView tvStudyNum;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_class_num)
        TextView tvClassNum;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_isBuy)
        TextView tvIsBuy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
