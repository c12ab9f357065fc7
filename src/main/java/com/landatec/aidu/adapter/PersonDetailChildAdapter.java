/*
 * Shows a user's timeline records in a RecyclerView, with one of five row layouts per record.
 * getItemViewType classifies each record by which of play_info, images, content and link it
 * carries, and onCreateViewHolder turns that code into a layout and a holder. onBindViewHolder
 * fills the views specific to the row, calls setTime for the date labels and content, then
 * attaches a click handler. A click either goes to the camera callback or opens a circle or video
 * detail activity with the record's id and creation time. Every step shares the record list and
 * context, and the callback must be set through setCameraClick.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.CircleDetailActivity;
import com.landatec.aidu.activity.PersonalDetailActivity;
import com.landatec.aidu.activity.VideoRecordDetailActivity;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * 用户主页详情子页面adapter
 */
public class PersonDetailChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and for Glide loads, and cast to Activity when a row is clicked, so it
     * must be an Activity for navigation to work.
     */
    Context context;
    /**
     * Held by reference, not copied, so the item count and every lookup follow later changes the
     * caller makes to this list.
     */
    List<TimeRecordBean.DataBeanX.DataBean> dataList;
    /**
     * Stays null until setCameraClick is called; camera-type rows call it on click, so it must be
     * set before those rows can be tapped.
     */
    PersonalDetailActivity.CameraClickCallback cameraClickCallback;

    public PersonDetailChildAdapter(Context context, List<TimeRecordBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes come from getItemViewType: 1 video, 2 pictures, 3 camera, 4 link. Code 0 and
        // any other value fall to the text layout, and each layout must contain every id its
        // holder binds.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_detail_video, parent, false);
            return new ViewHolderVideo(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_detail_img, parent, false);
            return new ViewHolderPic(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_detail_camera, parent, false);
            return new ViewHolderCamera(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_detail_link, parent, false);
            return new ViewHolderLink(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_detail_text, parent, false);
            return new ViewHolderText(view);
        }
    }

    /**
     * Position is final because the click listener created below reads it when the row is tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This branch fills only the views that exist in that row's layout; the date and content
        // are written afterwards by setTime.
        if (holder instanceof ViewHolderPic) {
            ( (ViewHolderPic) holder ).tvPicNum.setText("共" + dataList.get(position).getImages().size() + "张");
            // Size 0 never reaches here, because getItemViewType gives type 2 only to non-empty
            // image lists. One image uses the single large view and hides the grid, and more
            // images use the grid.
            if (dataList.get(position).getImages().size() == 1) {
                ( (ViewHolderPic) holder ).imgOne.setVisibility(View.VISIBLE);
                ( (ViewHolderPic) holder ).llMorePic.setVisibility(View.GONE);
                // Each thumbnail URL drops everything from the first '?' onward and appends
                // "-thumb", so "a.jpg?w=1" loads "a.jpg-thumb".
                Glide.with(context).load(dataList.get(position).getImages().get(0).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgOne);

            } else {
                ( (ViewHolderPic) holder ).imgOne.setVisibility(View.GONE);
                ( (ViewHolderPic) holder ).llMorePic.setVisibility(View.VISIBLE);
                // Every slot's visibility is set in each branch because holders are recycled: a
                // holder last showing four images and then rebound with two must hide slots three
                // and four.
                if (dataList.get(position).getImages().size() == 2) {
                    Glide.with(context).load(dataList.get(position).getImages().get(0).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicOne);
                    Glide.with(context).load(dataList.get(position).getImages().get(1).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicTwo);
                    ( (ViewHolderPic) holder ).imgPicOne.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicTwo.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicThree.setVisibility(View.GONE);
                    ( (ViewHolderPic) holder ).imgPicFour.setVisibility(View.GONE);
                } else if (dataList.get(position).getImages().size() == 3) {
                    Glide.with(context).load(dataList.get(position).getImages().get(0).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicOne);
                    Glide.with(context).load(dataList.get(position).getImages().get(1).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicTwo);
                    Glide.with(context).load(dataList.get(position).getImages().get(2).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicThree);
                    ( (ViewHolderPic) holder ).imgPicOne.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicTwo.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicThree.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicFour.setVisibility(View.GONE);
                } else if (dataList.get(position).getImages().size() >= 4) {
                    // Five or more images still show only the first four, while tvPicNum carries
                    // the full count, e.g. "共7张" for seven.
                    Glide.with(context).load(dataList.get(position).getImages().get(0).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicOne);
                    Glide.with(context).load(dataList.get(position).getImages().get(1).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicTwo);
                    Glide.with(context).load(dataList.get(position).getImages().get(2).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicThree);
                    Glide.with(context).load(dataList.get(position).getImages().get(3).split("\\?")[0] + "-thumb").into(( (ViewHolderPic) holder ).imgPicFour);
                    ( (ViewHolderPic) holder ).imgPicOne.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicTwo.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicThree.setVisibility(View.VISIBLE);
                    ( (ViewHolderPic) holder ).imgPicFour.setVisibility(View.VISIBLE);
                }
            }

        } else if (holder instanceof ViewHolderVideo) {
            // A null anywhere along getPlay_info().getVideoBase().getCoverURL() throws here. It is
            // caught and logged, and the cover view is cleared.
            try {
                Glide.with(context).load(dataList.get(position).getPlay_info().getVideoBase().getCoverURL()).into(( (ViewHolderVideo) holder ).imgVideo);
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(context).load((String) null).into(( (ViewHolderVideo) holder ).imgVideo);
            }
        } else if (holder instanceof ViewHolderText) {

        } else if (holder instanceof ViewHolderLink) {
            ( (ViewHolderLink) holder ).tvTitle.setText(dataList.get(position).getLink().getTitle());
            ( (ViewHolderLink) holder ).tvDescribe.setText(dataList.get(position).getLink().getDescription());
        }
        // Runs for every holder type after the type-specific binding and writes the date labels,
        // plus the content for picture, video and text rows.
        setTime(holder, position);

        // The listener is replaced on every bind, so a recycled row always acts on the record from
        // its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same test as type 3 in getItemViewType: no video, null images and
                // empty content. Such rows pass the click to cameraClickCallback instead of
                // opening a page.
                if (dataList.get(position).getPlay_info() == null && dataList.get(position).getImages() == null && TextUtils.isEmpty(dataList.get(position).getContent())) {

                    cameraClickCallback.clickCamera();
                } else {
                    // Records without play_info open CircleDetailActivity with the keys "id" and
                    // "createTime". Video records open VideoRecordDetailActivity with "recordId"
                    // and "createTime", so the receiving screens must read those exact keys.
                    if (dataList.get(position).getPlay_info() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataList.get(position).getId());
                        bundle.putString("createTime", dataList.get(position).getCreated_at());
                        ActivityUtils.jumpToActivity((Activity) context, CircleDetailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("recordId", dataList.get(position).getId());
                        bundle.putString("createTime", dataList.get(position).getCreated_at());
                        ActivityUtils.jumpToActivity((Activity) context, VideoRecordDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * One pattern is repeated per holder type because the date TextViews are separate fields of
     * unrelated holder classes. pushTime must split on '-' into at least three parts, or indexing
     * times[2] throws.
     */
    private void setTime(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderPic) {
            // A row whose pushTime equals the previous row's gets white date text, so in a run of
            // equal times only the first row uses the dark colours; position 0 is never compared.
            // Both branches set both colours because a recycled holder may still carry the colours
            // from an earlier bind.
            if (position != 0 && dataList.get(position).getPushTime().equals(dataList.get(position - 1).getPushTime())) {
                ( (ViewHolderPic) holder ).tvDay.setTextColor(Color.WHITE);
                ( (ViewHolderPic) holder ).tvMonth.setTextColor(Color.WHITE);
                // For a pushTime "A-B-C", the month label reads "B月" and the day label reads "C";
                // any parts after the third are ignored.
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderPic) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderPic) holder ).tvDay.setText(times[2]);
            } else {
                ( (ViewHolderPic) holder ).tvDay.setTextColor(Color.parseColor("#333333"));
                ( (ViewHolderPic) holder ).tvMonth.setTextColor(Color.parseColor("#000000"));
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderPic) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderPic) holder ).tvDay.setText(times[2]);

            }
            ( (ViewHolderPic) holder ).tvContent.setText(dataList.get(position).getContent());
        } else if (holder instanceof ViewHolderVideo) {
            if (position != 0 && dataList.get(position).getPushTime().equals(dataList.get(position - 1).getPushTime())) {
                ( (ViewHolderVideo) holder ).tvDay.setTextColor(Color.WHITE);
                ( (ViewHolderVideo) holder ).tvMonth.setTextColor(Color.WHITE);
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderVideo) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderVideo) holder ).tvDay.setText(times[2]);
            } else {
                ( (ViewHolderVideo) holder ).tvDay.setTextColor(Color.parseColor("#333333"));
                ( (ViewHolderVideo) holder ).tvMonth.setTextColor(Color.parseColor("#000000"));
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderVideo) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderVideo) holder ).tvDay.setText(times[2]);

            }
            ( (ViewHolderVideo) holder ).tvContent.setText(dataList.get(position).getContent());
        } else if (holder instanceof ViewHolderText) {
            if (position != 0 && dataList.get(position).getPushTime().equals(dataList.get(position - 1).getPushTime())) {
                ( (ViewHolderText) holder ).tvDay.setTextColor(Color.WHITE);
                ( (ViewHolderText) holder ).tvMonth.setTextColor(Color.WHITE);
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderText) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderText) holder ).tvDay.setText(times[2]);
            } else {
                ( (ViewHolderText) holder ).tvDay.setTextColor(Color.parseColor("#333333"));
                ( (ViewHolderText) holder ).tvMonth.setTextColor(Color.parseColor("#000000"));
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderText) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderText) holder ).tvDay.setText(times[2]);

            }
            ( (ViewHolderText) holder ).tvContent.setText(dataList.get(position).getContent());
        } else if (holder instanceof ViewHolderCamera) {
            // Camera rows have no content text, so only the date labels are set.
            if (position != 0 && dataList.get(position).getPushTime().equals(dataList.get(position - 1).getPushTime())) {
                ( (ViewHolderCamera) holder ).tvDay.setTextColor(Color.WHITE);
                ( (ViewHolderCamera) holder ).tvMonth.setTextColor(Color.WHITE);
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderCamera) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderCamera) holder ).tvDay.setText(times[2]);
            } else {
                ( (ViewHolderCamera) holder ).tvDay.setTextColor(Color.parseColor("#333333"));
                ( (ViewHolderCamera) holder ).tvMonth.setTextColor(Color.parseColor("#000000"));
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderCamera) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderCamera) holder ).tvDay.setText(times[2]);

            }
        } else if (holder instanceof ViewHolderLink) {
            // Link rows also skip content here; their title and description were already set in
            // onBindViewHolder.
            if (position != 0 && dataList.get(position).getPushTime().equals(dataList.get(position - 1).getPushTime())) {
                ( (ViewHolderLink) holder ).tvDay.setTextColor(Color.WHITE);
                ( (ViewHolderLink) holder ).tvMonth.setTextColor(Color.WHITE);
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderLink) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderLink) holder ).tvDay.setText(times[2]);
            } else {
                ( (ViewHolderLink) holder ).tvDay.setTextColor(Color.parseColor("#333333"));
                ( (ViewHolderLink) holder ).tvMonth.setTextColor(Color.parseColor("#000000"));
                String times[] = dataList.get(position).getPushTime().split("-");
                ( (ViewHolderLink) holder ).tvMonth.setText(times[1] + "月");
                ( (ViewHolderLink) holder ).tvDay.setText(times[2]);

            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Branch order decides overlaps. A record with play_info is a video even if it has images, and
     * a record with null images and empty content is a camera row even when its link is set. An
     * empty but non-null images list with no link falls through to text (0).
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getPlay_info() != null) {
            //视频
            return 1;
        } else if (dataList.get(position).getImages() != null && dataList.get(position).getImages().size() > 0) {
            //图片
            return 2;
        } else if (dataList.get(position).getPlay_info() == null && dataList.get(position).getImages() == null && TextUtils.isEmpty(dataList.get(position).getContent())) {
            //摄像头
            return 3;
        } else if (dataList.get(position).getLink() != null) {
            // Reached only when play_info is null, images is null or empty, and either images is
            // non-null or content is non-empty.
            return 4;
        } else {
            //文章
            return 0;
        }
    }

    /**
     * Must be called before any camera row is clicked; the callback is only stored here, not
     * invoked.
     */
    public void setCameraClick(PersonalDetailActivity.CameraClickCallback callback) {
        cameraClickCallback = callback;
    }


    class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolderVideo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for text rows and for any unrecognised view type; setTime writes its content.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        ViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for picture rows: imgOne is used for exactly one image and the four imgPic views for
     * two or more, and llMorePic is toggled opposite to imgOne.
     */
    class ViewHolderPic extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.img_pic_one)
        ImageView imgPicOne;
        @BindView(R.id.img_pic_two)
        ImageView imgPicTwo;
        @BindView(R.id.img_pic_three)
        ImageView imgPicThree;
        @BindView(R.id.img_pic_four)
        ImageView imgPicFour;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_pic_num)
        TextView tvPicNum;
        @BindView(R.id.img_one)
        ImageView imgOne;
        @BindView(R.id.ll_more_pic)
        LinearLayout llMorePic;

        ViewHolderPic(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for camera rows, which show only the date labels.
     */
    static class ViewHolderCamera extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        ViewHolderCamera(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for link rows; the title and description come from the record's link.
     */
    static class ViewHolderLink extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;

        ViewHolderLink(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
