/*
 * Shows recommended experience posts in a RecyclerView, one row per bean in the supplied list.
 * onCreateViewHolder inflates the row and ViewHolder binds its views by annotation.
 * onBindViewHolder fills the author, title, summary, image thumbnails, patient tags and counters,
 * and attaches click handlers. Row taps and comment-count taps report an analytics event and open
 * the detail activity with the post id. Taps on the collect area toggle the checkbox, adjust the
 * bean's collection count in place, and then notify the listener.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.ExperienceCircleDetailActivity;
import com.landatec.aidu.bean.ExperienceListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.GlideRoundTransform2;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.ExperienceTagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendExperienceAdapter extends RecyclerView.Adapter<RecommendExperienceAdapter.ViewHolder> {
    /**
     * Must be an Activity: the click handlers cast it to Activity before starting the detail
     * screen.
     */
    Context context;
    /**
     * Set only through setOnItemClick. The collect handler calls it directly, so it has to be set
     * before any collect tap.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Held by reference, not copied, so changes the caller makes to this list show on the next
     * bind and in getItemCount.
     */
    List<ExperienceListBean.DataBeanXX.DataBeanX.DataBean> dataList;

    public RecommendExperienceAdapter(Context context, List<ExperienceListBean.DataBeanXX.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_recommend_experience, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ExperienceListBean.DataBeanXX.DataBeanX.DataBean dataBean = dataList.get(position);
        holder.tvTitle.setContentAndTag(dataList.get(position).getTitle());//体验标题

        holder.tvContent.setText(dataList.get(position).getSummary());//简短的内容

        // When the post has no user, the row shows the bundled default avatar, a fixed name, and
        // hides the user title line. Otherwise the user's avatar URL is loaded and cropped to a
        // circle.
        if (dataBean.getUser() != null) {
            Glide.with(context).load(dataList.get(position).getUser().getAvatar_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imgAvatar);
            holder.tvUserName.setText(dataList.get(position).getUser().getName());
            holder.tvUserTitle.setVisibility(View.VISIBLE);

        } else {
            Glide.with(context).load(R.mipmap.icon_home_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imgAvatar);
            holder.tvUserName.setText("癌度");
            holder.tvUserTitle.setVisibility(View.GONE);
        }


        //显示图片
        if (dataBean.getImages() != null && dataBean.getImages().size() > 1) {
            holder.rlShowPic.setVisibility(View.VISIBLE);
            holder.imgOnePic.setVisibility(View.GONE);
            holder.rlMorePic.setVisibility(View.VISIBLE);
            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add(holder.imgPicOne);
            imageViews.add(holder.imgPicTwo);
            imageViews.add(holder.imgPicThree);
            int size;
            // Example: five images show three thumbnails and the label "+2". Two images show two
            // thumbnails and hide the label.
            if (dataBean.getImages().size() <= 3) {
                holder.tvMorePic.setVisibility(View.GONE);
                size = dataBean.getImages().size();
            } else {
                holder.tvMorePic.setVisibility(View.VISIBLE);
                holder.tvMorePic.setText("+" + (dataBean.getImages().size() - 3));
                size = 3;
            }

            // All three thumbnails are hidden first, so a recycled holder that last showed three
            // hides the ones this row doesn't use.
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < size; i++) {
                imageViews.get(i).setVisibility(View.VISIBLE);

                // split[0] is the URL up to its first "?" (the whole URL if there is none). Any
                // existing query is dropped and replaced by resize parameters: a fill to the pixel
                // size Utils.dp2px gives for 113 dp each way, at quality 80.
                String[] split = dataBean.getImages().get(i).split("\\?");
                //阿里云图片地址处理
                float w = 113.0F;
                float h = 113.0F;
                String params = "?x-oss-process=image/resize,w_" + Utils.dp2px(w) + ",h_" + Utils.dp2px(h) + ",m_fill/quality,q_80";
                Glide.with(context).load(split[0] + params)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(0)))
                        .centerCrop()
                        .into(imageViews.get(i));
            }
        } else if (dataBean.getImages() != null && dataBean.getImages().size() == 1) {
            holder.rlShowPic.setVisibility(View.VISIBLE);
            holder.rlMorePic.setVisibility(View.GONE);
            holder.imgOnePic.setVisibility(View.VISIBLE);
            PicUtils.loadThumb(context, holder.imgOnePic, dataBean.getImages().get(0));
        } else {
            holder.rlShowPic.setVisibility(View.GONE);
        }


        // The handler captures the position passed to this bind and reads dataList at that index
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsUtils.reportEvent(context,"e_experience_click_recommend_item", "attr", String.valueOf(dataList.get(position).getId()));

                Bundle bundle = new Bundle();
                bundle.putInt("experienceId", dataList.get(position).getId());
                ActivityUtils.jumpToActivity((Activity) context, ExperienceCircleDetailActivity.class, bundle);
            }
        });

        //添加tag数据
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Tags are built in a fixed order: cancer, stage, gene, treatment. Each one becomes a
        // TextView inflated from tv_experience_tag.
        if (dataBean.getPatient() != null) {
            holder.mFlowlayout.setVisibility(View.VISIBLE);
            List<String> tags = new ArrayList<>();
            tags.add(dataBean.getPatient().getCancer());
            tags.add(dataBean.getPatient().getCancer_stage());
            tags.add(dataBean.getPatient().getGene());
            tags.add(dataBean.getPatient().getTreatment());
            TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflating against the flow layout without attaching gives each tag view
                    // layout params suited to that parent.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_experience_tag, holder.mFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            holder.mFlowlayout.setAdapter(tagAdapter);
        } else {
            holder.mFlowlayout.setVisibility(View.GONE);
        }

        //多少人看过
        holder.tvSeeNum.setText(dataBean.getShow_views() + " 人看过");

        holder.tvCollectionNum.setText(String.valueOf(dataBean.getShow_collections()));

        // The checkbox shows the bean's collected flag. The collect handler below then toggles the
        // checkbox itself rather than reading the flag again.
        holder.checkCollection.setChecked(dataBean.isCollected());

        holder.tvCommentNum.setText(String.valueOf(dataBean.getComments()));

        //收藏
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置收藏人数界面跟随改变
                holder.checkCollection.setChecked(!holder.checkCollection.isChecked());

                if (holder.checkCollection.isChecked()) {
                    dataBean.setShow_collections(dataBean.getShow_collections() + 1);

                } else {
                    dataBean.setShow_collections(dataBean.getShow_collections() - 1);

                }

                holder.tvCollectionNum.setText(String.valueOf(dataBean.getShow_collections()));
                onItemClickListener.onItemClick(position);
            }
        });

        //评论
        holder.tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsUtils.reportEvent(context,"e_experience_click_recommend_item", "attr", String.valueOf(dataList.get(position).getId()));

                Bundle bundle = new Bundle();
                bundle.putInt("experienceId", dataList.get(position).getId());
                ActivityUtils.jumpToActivity((Activity) context, ExperienceCircleDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces any earlier listener. It is needed before the first tap on a collect area.
     */
    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields through the matching
     * binding class, so each field's type must match its view in the row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_title)
        TextView tvUserTitle;
        @BindView(R.id.tv_title)
        ExperienceTagTextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_one_pic)
        ImageView imgOnePic;
        @BindView(R.id.img_pic_one)
        RoundImageView imgPicOne;
        @BindView(R.id.img_pic_two)
        RoundImageView imgPicTwo;
        @BindView(R.id.img_pic_three)
        RoundImageView imgPicThree;
        @BindView(R.id.tv_more_pic)
        TextView tvMorePic;
        @BindView(R.id.rl_more_pic)
        RelativeLayout rlMorePic;
        @BindView(R.id.rl_show_pic)
        RelativeLayout rlShowPic;
        @BindView(R.id.tv_see_num)
        TextView tvSeeNum;
        @BindView(R.id.check_collection)
        CheckBox checkCollection;
        @BindView(R.id.tv_collection_num)
        TextView tvCollectionNum;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.mFlowlayout)
        TagFlowLayout mFlowlayout;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
