/*
 * Lists a course's chapters, highlights the selected one, shows each duration as mm:ss, and marks
 * free chapters of an unbought paid course with a trial badge. Selection lives in the isSelect
 * flags of the chapter beans, which are shared with the caller's list. A click moves the
 * selection, calls the listener and redraws all rows. The purchase state comes from setIsBuy and
 * the price from the constructor, and both are read during binding and on clicks.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CourseDetailBean;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.LoginUtils;

import java.util.List;

/**
 * 课程大纲列表Adapter
 */
public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ViewHolder> {


    Context context;
    /**
     * The adapter keeps the caller's list, and clicks write isSelect flags back into these beans.
     */
    List<CourseDetailBean.DataBean.ChaptersBean> chapters;
    OnItemClickListener onItemClickListener;

    /**
     * 1 means the course is bought; any other value counts as not bought.
     */
    int isPurchased = 0;
    /**
     * Zero marks a free course: no trial badges are shown, and any chapter can be selected without
     * the login check.
     */
    int price;//课程价格

    public ChaptersAdapter(Context context, List<CourseDetailBean.DataBean.ChaptersBean> chapters, int price) {
        this.context = context;
        this.chapters = chapters;
        this.price = price;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_chapters, null, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //背景样式
        if (chapters.get(position).getisSelect()) {
            // The selected chapter gets the highlighted background and blue text; the playing
            // label is hidden in both states.
            holder.rlBg.setBackgroundResource(R.drawable.shape_chapter_selected);
            holder.tvPlaying.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(Color.parseColor("#598AFF"));
            holder.tvTime.setTextColor(Color.parseColor("#598AFF"));
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.shape_chapter_normal);
            holder.tvPlaying.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(Color.parseColor("#232830"));
            holder.tvTime.setTextColor(Color.parseColor("#8894AB"));
        }

        holder.tvTitle.setText(chapters.get(position).getTitle());

        //分秒


        String minute = String.valueOf(chapters.get(position).getDuration() / 60);
        // Duration is in seconds. For 125, the minute is 2 and the second is 5, padded below to
        // "02:05". Minutes above 99 are shown as they are, so 6000 gives "100:00".
        String second = String.valueOf(chapters.get(position).getDuration() % 60);

        if (Integer.parseInt(minute) < 10) {
            minute = "0" + minute;
        }
        if (Integer.parseInt(second) < 10) {
            second = "0" + second;
        }

        holder.tvTime.setText(minute + ":" + second);

        // The badge shows only when the course is not bought, the price is nonzero and the
        // chapter's is_free is 1; in every other case it is hidden.
        if (isPurchased == 1) {
            holder.tvTrySee.setVisibility(View.GONE);
        } else {
            if (price == 0) {
                holder.tvTrySee.setVisibility(View.GONE);
            } else {
                if (chapters.get(position).getIs_free() == 1) {
                    holder.tvTrySee.setVisibility(View.VISIBLE);

                } else {
                    holder.tvTrySee.setVisibility(View.GONE);
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection changes only for a free course or when LoginUtils.isNotNeedLogin
                // returns true. The event report below runs on every click either way.
                if (price == 0 || LoginUtils.isNotNeedLogin(context)) {
                    //选中之后不让选了
                    if (!chapters.get(position).getisSelect()) {
                        // Clicking the chapter that is already selected does nothing. Otherwise
                        // exactly one chapter ends up selected: clicking row 2 of 4 clears rows 0,
                        // 1 and 3.
                        for (int i = 0; i < chapters.size(); i++) {
                            if (i == position) {
                                chapters.get(i).setisSelect(true);
                            } else {
                                chapters.get(i).setisSelect(false);
                            }
                        }
                        // The listener must be set through setOnItemClickListener before a
                        // selecting click. It receives the position before all rows redraw.
                        onItemClickListener.onItemClick(position);
                        notifyDataSetChanged();
                    }
                }
                // Reports the clicked chapter's id as the event attribute.
                DataStatisticsUtils.reportEvent(context,"e_course_module_play_item","attr",String.valueOf(chapters.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setIsBuy(int isbuy) {
        this.isPurchased = isbuy;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_playing)
        TextView tvPlaying;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.tv_try_see)
        TextView tvTrySee;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
