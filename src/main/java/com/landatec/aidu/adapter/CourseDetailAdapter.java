/*
 * Lists course chapters from setData. The list stays null until then, which counts as zero rows.
 * Each bind writes the title, the duration formatted by formatDuration, a colour picked from the
 * bean's selection flag, and the free-preview mark. Taps only report the position through
 * CourseDetailCallBack.getposition; changing which chapter is selected is left to the caller.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.CourseDetailCallBack;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CourseDetailBean;

import java.util.List;
import java.util.Locale;

/**
 * Chapters of a course: title, length and a free-preview mark, the playing one highlighted; a tap
 * is reported to the screen.
 */
public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.ViewHolder> {

    private Activity context;
    private List<CourseDetailBean.DataBean.ChaptersBean> dataList;
    /**
     * This callback is optional. With none set, taps do nothing.
     */
    private CourseDetailCallBack itemClickCallBack;

    public void setItemClickCallBack(CourseDetailCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    /** seconds as mm:ss */
    private static String formatDuration(int seconds) {
        // Minutes are not capped at 59 and no hour part is added: 75 gives "01:15" and 3725 gives
        // "62:05". Locale.CHINA is fixed so the formatted digits do not depend on the device
        // locale.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public CourseDetailAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<CourseDetailBean.DataBean.ChaptersBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CourseDetailBean.DataBean.ChaptersBean bean = dataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSub.setText(formatDuration(bean.getDuration()));
        // The highlight comes only from the bean's flag, and this adapter never sets it. To move
        // the highlight, the screen must update the flags and then call setData or a notify
        // method.
        holder.tvTitle.setTextColor(bean.getisSelect() ? Color.parseColor("#589FFF") : Color.parseColor("#333333"));
        // An is_free value of 1 shows "试看". Any other value sets empty text, which also clears the
        // mark a recycled row may still carry.
        holder.tvFree.setText(bean.getIs_free() == 1 ? "试看" : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickCallBack != null) {
                    // The position is read at tap time through getAdapterPosition.
                    itemClickCallBack.getposition(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSub;
        TextView tvFree;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvFree = itemView.findViewById(R.id.tv_free);
        }
    }
}
