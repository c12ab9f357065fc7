/*
 * Feeds a RecyclerView with a mixed home recommendation feed, where each item's source_type string
 * and whether it carries play info decide which of six row layouts it gets. getItemViewType maps
 * an item to a type code, and onCreateViewHolder turns that code into an inflated layout and
 * matching holder. onBindViewHolder then fills the holder by checking its class and attaches a
 * click listener that records statistics and opens a detail screen. The same ordered substring
 * checks on source_type (Ad, Experience, Tweet, Live, Chapter, otherwise article) appear in
 * getItemViewType, the click handler and setStatistics, so all three must be kept in step. The
 * adapter reads the list passed in at construction and never copies it.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.BannerDetailActivity;
import com.landatec.aidu.activity.ExperienceCircleDetailActivity;
import com.landatec.aidu.activity.PlayCourseActivity;
import com.landatec.aidu.activity.PlayPreviouslyLiveActivity;
import com.landatec.aidu.activity.TikTokActivity;
import com.landatec.aidu.activity.TimeRecordDetailActivity;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.HomeRecommendBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.DataStatisticsUtils;
import com.landatec.aidu.utils.GlideRoundTransform2;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. They only
     * need to be distinct; any code not matched there falls back to the article layout, which is
     * how TYPE_ARTICLE itself is served.
     */
    int TYPE_ARTICLE = 0;//文章
    int TYPE_EXPERIENCE = 1;//癌症经验
    int TYPE_DAILY = 2;//小日常
    int TYPE_VIDEO = 3;//视频Tweet

    int TYPE_AD = 4;//广告

    int TYPE_COURSE = 6;//课程视频
    Context context;
    /**
     * The caller's list, held by reference. Adding or removing items through it needs a matching
     * notify call on this adapter, because getItemCount and every bind read it directly.
     */
    List<HomeRecommendBean.DataBeanX.DataBean> data;

    /**
     * context is used for inflating, for Glide, and as the Activity that launches detail screens
     * from clicks, so it must be an Activity for clicks to work.
     */
    public HomeRecommendAdapter(Context context, List<HomeRecommendBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Branches are matched against the codes from getItemViewType. Inflating with attachToRoot
        // false lets the RecyclerView add the row itself while still applying the parent's layout
        // params.
        if (viewType == TYPE_AD) {
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_advertising, parent, false);
            viewHolder = new ViewHolderAD(view);
        } else if (viewType == TYPE_EXPERIENCE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_cancer_experience, parent, false);
            viewHolder = new ViewHolderExperience(view);
        } else if (viewType == TYPE_VIDEO) {
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_type_video, parent, false);
            viewHolder = new ViewHolderVideo(view);
        } else if (viewType == TYPE_DAILY) {
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_daily, parent, false);
            viewHolder = new ViewHolderDaily(view);
        } else if (viewType == TYPE_COURSE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_course, parent, false);
            viewHolder = new ViewHolderCourse(view);
        } else {
            // Reached for TYPE_ARTICLE (0) and for any unlisted code.
            view = LayoutInflater.from(context).inflate(R.layout.item_adapter_homepage_articles, parent, false);
            viewHolder = new ViewHolderArticle(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // source is read once for the whole bind and is also captured by the click listener below.
        // The holder's class, not the view type number, picks the branch; this stays consistent
        // because onCreateViewHolder builds exactly one holder class per layout.
        HomeRecommendBean.DataBeanX.DataBean.SourceBean bean = data.get(position).getSource();
        if (holder instanceof ViewHolderArticle) {
            ViewHolderArticle viewHolderArticle = (ViewHolderArticle) holder;
            //文章类型显示
            viewHolderArticle.tvUserName.setText(bean.getAuthor());
            // Article rows always show the same default avatar resource rather than a per-author
            // image.
            Glide.with(context).load(R.mipmap.icon_default_article_avatar).circleCrop().into(viewHolderArticle.imgAvatar);
            // TextUtils.isEmpty treats null and "" alike, so both hide the cover. The VISIBLE call
            // in the else branch is needed because a recycled row may still carry GONE from an
            // earlier item.
            if (TextUtils.isEmpty(bean.getCover_url())) {
                viewHolderArticle.imgCover.setVisibility(View.GONE);
            } else {
                viewHolderArticle.imgCover.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getCover_url()).into(viewHolderArticle.imgCover);
            }
            viewHolderArticle.tvTitle.setText(bean.getTitle());
            viewHolderArticle.tvContent.setText(bean.getSummary());
        } else if (holder instanceof ViewHolderAD) {
            //广告类型显示
            Glide.with(context).load(bean.getLogo_url()).into(((ViewHolderAD) holder).imgAdvertising);
        } else if (holder instanceof ViewHolderExperience) {
            //癌症经验类型显示
            if (data.get(position).getUser() != null) {
                // Glide shows the default avatar while loading and again if the load fails, and
                // circleCrop crops the image to a circle.
                Glide.with(context).load(data.get(position).getUser().getAvatar_url()).circleCrop().placeholder(R.mipmap.icon_home_default_avatar).error(R.mipmap.icon_home_default_avatar).into(((ViewHolderExperience) holder).imgAvatar);
                ((ViewHolderExperience) holder).tvUserName.setText(data.get(position).getUser().getName());
                // info arrives either as a String or as a structured object; a String value is
                // treated as having no certificate and hides the badge.
                if (data.get(position).getUser().getInfo() instanceof String){
                    ((ViewHolderExperience) holder).imgCaptain.setVisibility(View.GONE);
                }else{
                    // Any other object is serialized back to JSON and parsed as
                    // CertificateInfoBean, which turns the untyped info value into the typed bean.
                    // Only role 1 shows the captain badge.
                    Gson gson=new Gson();
                    CertificateInfoBean certificateInfoBean=gson.fromJson(gson.toJson(data.get(position).getUser().getInfo()),CertificateInfoBean.class);
                    if (certificateInfoBean.getRole()==1){
                        ((ViewHolderExperience) holder).imgCaptain.setVisibility(View.VISIBLE);
                    }else{
                        ((ViewHolderExperience) holder).imgCaptain.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without a user, the name and badge are reset explicitly so a recycled row does
                // not keep the previous author's values.
                Glide.with(context).load(R.mipmap.icon_home_default_avatar).circleCrop().into(((ViewHolderExperience) holder).imgAvatar);
                ((ViewHolderExperience) holder).tvUserName.setText("");
                ((ViewHolderExperience) holder).imgCaptain.setVisibility(View.GONE);
            }

            ((ViewHolderExperience) holder).tvTitle.setText("【病友经验】"+bean.getTitle());
            ((ViewHolderExperience) holder).tvContent.setText(bean.getSummary());
            // The picture layout depends on the image count: more than one uses the three-slot
            // grid, exactly one uses the single large view, and null or empty hides the picture
            // area.
            if (bean.getImages() != null && bean.getImages().size() > 1) {
                //多张图片
                ((ViewHolderExperience) holder).rlShowPic.setVisibility(View.VISIBLE);
                ((ViewHolderExperience) holder).imgOnePic.setVisibility(View.GONE);
                ((ViewHolderExperience) holder).rlMorePic.setVisibility(View.VISIBLE);
                // count becomes min(size, 3). For example, five images give count 3 and the label
                // "+2"; two images give count 2, with the label hidden and the third slot left
                // GONE.
                int count = 3;
                List<ImageView> imgs = new ArrayList<>();
                imgs.add(((ViewHolderExperience) holder).imgPicOne);
                imgs.add(((ViewHolderExperience) holder).imgPicTwo);
                imgs.add(((ViewHolderExperience) holder).imgPicThree);
                //判断几张显示
                if (bean.getImages().size() <= 3) {
                    ((ViewHolderExperience) holder).tvMorePic.setVisibility(View.GONE);
                    count = bean.getImages().size();
                } else {
                    ((ViewHolderExperience) holder).tvMorePic.setVisibility(View.VISIBLE);
                    ((ViewHolderExperience) holder).tvMorePic.setText("+" + (bean.getImages().size() - 3));
                    count = 3;
                }
                //隐藏所有的图片，再展示需要的
                for (int j = 0; j < imgs.size(); j++) {
                    imgs.get(j).setVisibility(View.GONE);
                }
                // Only the first count slots are turned back on, in order, so image i always lands
                // in slot i.
                for (int i = 0; i < count; i++) {
                    imgs.get(i).setVisibility(View.VISIBLE);
                    // The existing query string is dropped by keeping only the part before the
                    // first "?" (escaped, because split takes a regex). A fixed x-oss-process
                    // query is then appended, asking for a square of Utils.dp2px(113f) pixels,
                    // fill-cropped, at quality 80. A URL without "?" is used whole.
                    String[] imageInfo = bean.getImages().get(i).split("\\?");
                    String params = "?x-oss-process=image/resize,w_" + Utils.dp2px(113f) + ",h_" + Utils.dp2px(113f) + ",m_fill/quality,q_80";
                    Glide.with(context).load(imageInfo[0] + params)
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(0)))
                            .centerCrop().into(imgs.get(i));
                }
            } else if (bean.getImages() != null && bean.getImages().size() == 1) {
                //一张图片
                ((ViewHolderExperience) holder).rlShowPic.setVisibility(View.VISIBLE);
                ((ViewHolderExperience) holder).rlMorePic.setVisibility(View.GONE);
                ((ViewHolderExperience) holder).imgOnePic.setVisibility(View.VISIBLE);
                // A single image goes through PicUtils.loadThumb instead of the resize query used
                // for the grid.
                PicUtils.loadThumb(context,
                        ((ViewHolderExperience) holder).imgOnePic, bean.getImages().get(0));
            } else {
                //无图片
                ((ViewHolderExperience) holder).rlShowPic.setVisibility(View.GONE);
                ((ViewHolderExperience) holder).rlMorePic.setVisibility(View.GONE);
                ((ViewHolderExperience) holder).imgOnePic.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderDaily) {
            //日常类型显示
            ((ViewHolderDaily) holder).tvUserName.setText(data.get(position).getUser().getName());
            ((ViewHolderDaily) holder).tvTitle.setText(data.get(position).getSource().getContent());
            Glide.with(context).load(data.get(position).getUser().getAvatar_url()).circleCrop().placeholder(R.mipmap.icon_home_default_avatar).error(R.mipmap.icon_home_default_avatar).into(((ViewHolderDaily) holder).imgAvatar);
            // Uses the same String-versus-object test as the experience branch, but here it
            // controls the user note line, which is filled from the role as described below.
            if (data.get(position).getUser().getInfo() instanceof String) {
                ((ViewHolderDaily) holder).tvUserMsg.setVisibility(View.GONE);
            } else {
                ((ViewHolderDaily) holder).tvUserMsg.setVisibility(View.VISIBLE);
                // The Gson round trip converts the untyped info value to CertificateInfoBean so
                // its role and text fields can be read.
                Gson gson = new Gson();
                CertificateInfoBean certificateInfoBean = gson.fromJson(gson.toJson(data.get(position).getUser().getInfo()), CertificateInfoBean.class);
                // Role 1 shows the captain label, 2 hospital plus office, 3 school plus title, and
                // 4 the service-staff prefix plus title. Any other role clears the text.
                if (certificateInfoBean.getRole() == 1) {
                    ((ViewHolderDaily) holder).tvUserMsg.setText("癌度船长");
                } else if (certificateInfoBean.getRole() == 2) {
                    ((ViewHolderDaily) holder).tvUserMsg.setText(certificateInfoBean.getHospital() + " " + certificateInfoBean.getOffice());
                } else if (certificateInfoBean.getRole() == 3) {
                    ((ViewHolderDaily) holder).tvUserMsg.setText(certificateInfoBean.getSchool() + " " + certificateInfoBean.getTitle());
                } else if (certificateInfoBean.getRole() == 4) {
                    ((ViewHolderDaily) holder).tvUserMsg.setText("患者服务专员·" + certificateInfoBean.getTitle());
                } else {
                    ((ViewHolderDaily) holder).tvUserMsg.setText("");
                }
            }

            // The branch order sets the priority: any images win over a link, so a post with both
            // shows only pictures. The link card appears only with zero or null images and a
            // non-null link. Every branch also sets rlLink, since a recycled row can carry it over
            // from an earlier item.
            if (bean.getImages() != null && bean.getImages().size() > 1) {
                //多张图片
                ((ViewHolderDaily) holder).rlShowPic.setVisibility(View.VISIBLE);
                ((ViewHolderDaily) holder).imgOnePic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).rlMorePic.setVisibility(View.VISIBLE);
                ((ViewHolderDaily) holder).rlLink.setVisibility(View.GONE);
                // Uses the same slot logic as the experience grid: count is min(size, 3), and "+N"
                // shows size minus 3 when there are more than three images.
                int count = 3;
                List<ImageView> imgs = new ArrayList<>();
                imgs.add(((ViewHolderDaily) holder).imgPicOne);
                imgs.add(((ViewHolderDaily) holder).imgPicTwo);
                imgs.add(((ViewHolderDaily) holder).imgPicThree);
                //判断几张显示
                if (bean.getImages().size() <= 3) {
                    ((ViewHolderDaily) holder).tvMorePic.setVisibility(View.GONE);
                    count = bean.getImages().size();
                } else {
                    ((ViewHolderDaily) holder).tvMorePic.setVisibility(View.VISIBLE);
                    ((ViewHolderDaily) holder).tvMorePic.setText("+" + (bean.getImages().size() - 3));
                    count = 3;
                }
                //隐藏所有的图片，再展示需要的
                for (int j = 0; j < imgs.size(); j++) {
                    imgs.get(j).setVisibility(View.GONE);
                }
                for (int i = 0; i < count; i++) {
                    imgs.get(i).setVisibility(View.VISIBLE);
                    String[] imageInfo = bean.getImages().get(i).split("\\?");
                    String params = "?x-oss-process=image/resize,w_" + Utils.dp2px(113f) + ",h_" + Utils.dp2px(113f) + ",m_fill/quality,q_80";
                    Glide.with(context).load(imageInfo[0] + params)
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(0)))
                            .centerCrop().into(imgs.get(i));
                }
            } else if (bean.getImages() != null && bean.getImages().size() == 1) {
                //一张图片
                ((ViewHolderDaily) holder).rlShowPic.setVisibility(View.VISIBLE);
                ((ViewHolderDaily) holder).rlMorePic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).imgOnePic.setVisibility(View.VISIBLE);
                ((ViewHolderDaily) holder).rlLink.setVisibility(View.GONE);
                PicUtils.loadThumb(context,
                        ((ViewHolderDaily) holder).imgOnePic, bean.getImages().get(0));
            } else if (bean.getLink() != null) {
                //链接样式
                ((ViewHolderDaily) holder).rlShowPic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).rlMorePic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).imgOnePic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).rlLink.setVisibility(View.VISIBLE);
                ((ViewHolderDaily) holder).tvLinkTitle.setText(bean.getLink().getTitle());
                ((ViewHolderDaily) holder).tvLinkDescription.setText(bean.getLink().getDescription());
            } else {
                //无图片
                ((ViewHolderDaily) holder).rlShowPic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).rlMorePic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).imgOnePic.setVisibility(View.GONE);
                ((ViewHolderDaily) holder).rlLink.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderVideo) {
            //视频类型显示
            //获取缩略图高宽
            if (bean.getHeight() == 0 || bean.getWidth() == 0) {
                // When the source itself has no width or height (either is 0), the size of the
                // first entry in the play info list is used instead; the cover URL is the same in
                // both calls.
                PicUtils.loadVideThumb(context, ((ViewHolderVideo) holder).imgThumbHeng, ((ViewHolderVideo) holder).imgThumbShu,
                        ((ViewHolderVideo) holder).rlVideo,
                        bean.getPlayInfo().getVideoBase().getCoverURL(),
                        bean.getPlayInfo().getPlayInfoList().getPlayInfo().get(0).getWidth(),
                        bean.getPlayInfo().getPlayInfoList().getPlayInfo().get(0).getHeight());
            } else {
                PicUtils.loadVideThumb(context, ((ViewHolderVideo) holder).imgThumbHeng, ((ViewHolderVideo) holder).imgThumbShu,
                        ((ViewHolderVideo) holder).rlVideo,
                        bean.getPlayInfo().getVideoBase().getCoverURL(),
                        bean.getWidth(),
                        bean.getHeight());
            }
            // Video rows serve both Experience and Tweet items that carry play info. Experience
            // items get the fixed prefix plus their title; the others show the post content.
            if (data.get(position).getSource_type().contains("Experience")) {
                ((ViewHolderVideo) holder).tvTitle.setText("【病友经验】" + bean.getTitle());
            } else {
                ((ViewHolderVideo) holder).tvTitle.setText(bean.getContent());
            }
            ((ViewHolderVideo) holder).tvUserName.setText(data.get(position).getUser().getName());
            Glide.with(context).load(data.get(position).getUser().getAvatar_url()).circleCrop().placeholder(R.mipmap.icon_home_default_avatar).error(R.mipmap.icon_home_default_avatar).into(((ViewHolderVideo) holder).imgAvatar);
            // Uses the same role-to-note mapping as the daily branch.
            if (data.get(position).getUser().getInfo() instanceof String) {
                ((ViewHolderVideo) holder).tvUserMsg.setVisibility(View.GONE);
            } else {
                ((ViewHolderVideo) holder).tvUserMsg.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                CertificateInfoBean certificateInfoBean = gson.fromJson(gson.toJson(data.get(position).getUser().getInfo()), CertificateInfoBean.class);
                if (certificateInfoBean.getRole() == 1) {
                    ((ViewHolderVideo) holder).tvUserMsg.setText("癌度船长");
                } else if (certificateInfoBean.getRole() == 2) {
                    ((ViewHolderVideo) holder).tvUserMsg.setText(certificateInfoBean.getHospital() + " " + certificateInfoBean.getOffice());
                } else if (certificateInfoBean.getRole() == 3) {
                    ((ViewHolderVideo) holder).tvUserMsg.setText(certificateInfoBean.getSchool() + " " + certificateInfoBean.getTitle());
                } else if (certificateInfoBean.getRole() == 4) {
                    ((ViewHolderVideo) holder).tvUserMsg.setText("患者服务专员·" + certificateInfoBean.getTitle());
                } else {
                    ((ViewHolderVideo) holder).tvUserMsg.setText("");
                }
            }
        } else if (holder instanceof ViewHolderCourse) {
            //课程视频类型显示
            ((ViewHolderCourse) holder).imgAvatar.setImageResource(R.mipmap.icon_default_article_avatar);
            ((ViewHolderCourse) holder).tvTitle.setText(bean.getTitle());
            // Live items take their cover from logo_url, and chapter items take it from the video
            // base cover URL in the play info.
            if (data.get(position).getSource_type().contains("Live")) {//直播
                Glide.with(context).load(bean.getLogo_url()).into(((ViewHolderCourse) holder).imgCover);
            } else {
                Glide.with(context).load(bean.getPlayInfo().getVideoBase().getCoverURL()).into(((ViewHolderCourse) holder).imgCover);
            }
        }
        // A new listener replaces the previous one each time the row is bound, so a recycled view
        // always acts for the item it now shows. It captures position and bean from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statistics are sent before the navigation branch runs, so every click is counted
                // once, whatever type it resolves to.
                setStatistics(data, position);
                // Checks run in the same order as in getItemViewType, but the play info refinement
                // is not repeated here, so an Experience item shown as a video row still opens the
                // experience detail screen. Event type codes are 4 for ad, 1 for experience, 3 for
                // daily, 2 for live, 5 for chapter and 0 for article.
                if (data.get(position).getSource_type().contains("Ad")) {//广告
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.get(position).getSource().getUrl());
                    bundle.putString("title", data.get(position).getSource().getTitle());
                    // The cast requires context to be an Activity.
                    ActivityUtils.jumpToActivity((Activity) context, BannerDetailActivity.class, bundle);
                    DataStatisticsUtils.reportEvent(context, "e_home_info", "type", "4");
                } else if (data.get(position).getSource_type().contains("Experience")) {//抗癌经验
                    DataStatisticsUtils.reportEvent(context, "e_home_info", "type", "1");
                    Bundle bundle = new Bundle();
                    bundle.putInt("experienceId", bean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, ExperienceCircleDetailActivity.class, bundle);
                } else if (data.get(position).getSource_type().contains("Tweet")) {//小日常
                    DataStatisticsUtils.reportEvent(context, "e_home_info", "type", "3");
                    Bundle bundle = new Bundle();
                    bundle.putInt("recordId", bean.getId());
                    // Tweets with play info open the short-video screen and plain ones open the
                    // record detail screen, mirroring the split between video and daily rows.
                    if (data.get(position).getSource().getPlayInfo() != null) {//带有播放地址--短视频明细
                        ActivityUtils.jumpToActivity((Activity) context, TikTokActivity.class, bundle);
                    } else {//不带有播放地址--明细页面
                        ActivityUtils.jumpToActivity((Activity) context, TimeRecordDetailActivity.class, bundle);
                    }
                } else if (data.get(position).getSource_type().contains("Live")) {//直播
                    DataStatisticsUtils.reportEvent(context, "e_home_info", "type", "2");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getId());
                    ActivityUtils.jumpToActivity((Activity) context, PlayPreviouslyLiveActivity.class, bundle);
                }else if (data.get(position).getSource_type().contains("Chapter")) {//课程视频
                    DataStatisticsUtils.reportEvent(context, "e_home_info", "type", "5");
                    Bundle bundle = new Bundle();
                    // Both ids are passed as strings: chapterId is the item's own id, and id is
                    // its course_id.
                    bundle.putString("chapterId", String.valueOf(bean.getId()));
                    bundle.putString("id", String.valueOf(bean.getCourse_id()));
                    ActivityUtils.jumpToActivity((Activity) context, PlayCourseActivity.class, bundle);
                } else {
                    //文章详情
                    Bundle bundle = new Bundle();
                    // The article id is passed as a string, unlike the int ids used for
                    // experience, daily and live items.
                    bundle.putString("articleID", String.valueOf(bean.getId()));
                    ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
                    DataStatisticsUtils.reportEvent(context, "e_home_info", "type", "0");
                }

            }
        });
    }

    /*设置统计属性*/
    private void setStatistics(List<HomeRecommendBean.DataBeanX.DataBean> list, int i) {
        // Builds the properties for one show_recommendation event and sends them through
        // Utils.MobEventValue. They are a Chinese category label, chosen by the same ordered
        // source_type checks as the click handler, plus the source id and title.
        Map<String, String> params = new HashMap<>();
        if (list.get(i).getSource_type().contains("Ad")) {//广告
            params.put("source_type", "广告");
        } else if (list.get(i).getSource_type().contains("Experience")) {//抗癌经验
            params.put("source_type", "抗癌经验");
        } else if (list.get(i).getSource_type().contains("Tweet")) {//小日常
            params.put("source_type", "小日常");
        } else if (list.get(i).getSource_type().contains("Live")) {//直播
            params.put("source_type", "直播");
        } else if (list.get(i).getSource_type().contains("Chapter")) {//课程视频
            params.put("source_type", "课程视频");
        } else {
            params.put("source_type", "文章");
        }
        // source_id is converted to a string because the map holds only strings.
        params.put("source_id", String.valueOf(list.get(i).getSource().getId()));
        params.put("source_title", list.get(i).getSource().getTitle());
        Utils.MobEventValue(context, "show_recommendation", params);
    }


    @Override
    public int getItemViewType(int position) {
        // Substring checks run in a fixed order, and "Ad" is tested first, so a source_type
        // containing both "Ad" and another keyword becomes an ad row. Experience and Tweet split
        // on play info (present gives TYPE_VIDEO), Live and Chapter share TYPE_COURSE, and
        // anything else is an article. Matching is case sensitive.
        if (data.get(position).getSource_type().contains("Ad")) {
            return TYPE_AD;
        } else if (data.get(position).getSource_type().contains("Experience")) {
            if (data.get(position).getSource().getPlayInfo() != null) {
                return TYPE_VIDEO;
            } else {
                return TYPE_EXPERIENCE;
            }

        } else if (data.get(position).getSource_type().contains("Tweet")) {
            if (data.get(position).getSource().getPlayInfo() != null) {
                return TYPE_VIDEO;
            } else {

                return TYPE_DAILY;
            }
        }else if (data.get(position).getSource_type().contains("Live")) {
            return TYPE_COURSE;
        }else if (data.get(position).getSource_type().contains("Chapter")) {
            return TYPE_COURSE;
        }else {
            return TYPE_ARTICLE;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, so it reflects changes made through the shared
        // list.
        return data.size();
    }

    static class ViewHolderAD extends RecyclerView.ViewHolder {
        @BindView(R.id.img_advertising)
        ImageView imgAdvertising;

        ViewHolderAD(View view) {
            super(view);
            //绑定
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Used for TYPE_ARTICLE and for any unmatched view type code.
     */
    static class ViewHolderArticle extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.img_captain)
        ImageView imgCaptain;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_cover)
        RoundImageView imgCover;

        ViewHolderArticle(View view) {
            super(view);
            //绑定
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Experience row holder; imgOnePic and the grid slots switch visibility for each item
     * depending on its image count.
     */
    static class ViewHolderExperience extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.img_captain)
        ImageView imgCaptain;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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

        ViewHolderExperience(View view) {
            super(view);
            //绑定
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Daily row holder. Besides the picture views, it carries the link card container and its two
     * text views, which are used when a post has no images but does have a link.
     */
    static class ViewHolderDaily extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_msg)
        TextView tvUserMsg;
        @BindView(R.id.tv_title)
        TextView tvTitle;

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
        @BindView(R.id.rl_link)
        RelativeLayout rlLink;
        @BindView(R.id.rl_show_pic)
        RelativeLayout rlShowPic;


        @BindView(R.id.tv_link_title)
        TextView tvLinkTitle;
        @BindView(R.id.tv_link_description)
        TextView tvLinkDescription;

        ViewHolderDaily(View view) {
            super(view);
            //绑定
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Video row holder shared by Experience and Tweet items with play info; the two thumbnail
     * views and rlVideo are passed together to PicUtils.loadVideThumb.
     */
    static class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_msg)
        TextView tvUserMsg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_play_button)
        ImageView imgPlayButton;

        @BindView(R.id.img_thumb_heng)
        ImageView imgThumbHeng;
        @BindView(R.id.img_thumb_shu)
        ImageView imgThumbShu;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;

        ViewHolderVideo(View view) {
            super(view);
            //绑定
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Course row holder shared by Live and Chapter items; binding sets its avatar, title and
     * cover.
     */
    static class ViewHolderCourse extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.img_play_button)
        ImageView imgPlayButton;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;

        ViewHolderCourse(View view) {
            super(view);
            //绑定
            ButterKnife.bind(this, view);
        }
    }
}
