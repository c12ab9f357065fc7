/*
 * Shows course search results as rows with a cover image, a highlighted title and description, and
 * a price, and opens the course player when a row is tapped. onBindViewHolder reads every field
 * from courseData at the given position, so the list passed to the constructor is the one
 * displayed, and getItemCount follows its size. The tap handler builds a Bundle with the row id
 * and hands it to ActivityUtils.jumpToActivity.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.bean.HomeSearchCourseBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

/**
 * 搜索筛选课程
 */

public class SearchCourseAdapter extends RecyclerView.Adapter<SearchCourseAdapter.ViewHolder> {

    Context context;
    List<HomeSearchCourseBean.DataBeanX.DataBean> courseData;

    public SearchCourseAdapter(Context context, List<HomeSearchCourseBean.DataBeanX.DataBean> courseData) {
        this.context = context;
        this.courseData = courseData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_search_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cover URL is loaded with GlideRoundTransform(context, 6) applied as a bitmap
        // transform; Glide.with(context) ties the load to that context.
        Glide.with(context).load(courseData.get(position).getLogo_url())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 6)))
                .into(holder.imgCourseCover);
        // Title and description pass through getText first, so the search hit markers become
        // styled text once Html.fromHtml parses them.
        holder.tvCourseTitle.setText(Html.fromHtml(getText(courseData.get(position).getSubject())));
        holder.tvCourseDescription.setText(Html.fromHtml(getText(courseData.get(position).getContent())));
        // Only the exact string "0" shows the free-course label. Any other price must parse as an
        // int, which is multiplied by 100 before Utils.changeMoney; for example, "25" becomes
        // 2500, and the text is "¥" followed by whatever changeMoney returns.
        if (courseData.get(position).getPrice().equals("0")) {
            holder.tvCoursePrice.setText("免费领课");
        } else {
            holder.tvCoursePrice.setText("¥" + Utils.changeMoney(Integer.parseInt(courseData.get(position).getPrice()) * 100));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id travels as a String under the key "id". context is cast to Activity, so
                // the adapter must be built with an Activity context or the tap throws
                // ClassCastException.
                bundle.putString("id", String.valueOf(courseData.get(position).getId()));
                ActivityUtils.jumpToActivity((Activity) context, PlayCourseActivity.class, bundle);
            }
        });

    }

    //后台返回的数据中带有<em>高亮标签，替换为蓝色加粗显示
    private String getText(String text) {
        // Example: "a <em>b</em>" becomes "a <font color='#589FFF'><b>b</b></font>"; text without
        // markers comes back unchanged.
        return text.replace("<em>", "<font color='#589FFF'><b>").replace("</em>", "</b></font>");
    }

    @Override
    public int getItemCount() {
        return courseData.size();
    }

    /**
     * ButterKnife.bind fills these fields through SearchCourseAdapter$ViewHolder_ViewBinding when
     * the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_course_cover)
        ImageView imgCourseCover;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_description)
        TextView tvCourseDescription;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
