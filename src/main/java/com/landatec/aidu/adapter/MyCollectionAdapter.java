/*
 * Shows collected items as RecyclerView rows with a cover image, a title and a category-plus-date
 * line, and opens the matching detail screen when a row is tapped. The list given to the
 * constructor is used directly by getItemCount and onBindViewHolder. Each tap builds a Bundle from
 * the tapped item and hands it, with the target Activity class, to ActivityUtils.jumpToActivity.
 * Because the context is cast to Activity for that call, the adapter must be built with an
 * Activity.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.PlayBroadCastActivity;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.AnswerDetailActivity;
import com.landatec.aidu.activity.BannerArticleDetailsActivity;
import com.landatec.aidu.activity.ExperienceCircleDetailActivity;
import com.landatec.aidu.bean.BroadCastListDetailBean;
import com.landatec.aidu.bean.MusicChapterBean;
import com.landatec.aidu.bean.MyCollectionBean;
import com.landatec.aidu.utils.ActivityUtils;

import java.util.List;

/**
 * Row adapter for collected items. source_type is matched by substring in the order Media,
 * Article, Answer, Experience, and the first match wins. A type matching none clears the texts and
 * the click listener.
 */
public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

    Context context;
    /**
     * Must be non-null, since getItemCount calls size() on it.
     */
    List<MyCollectionBean.DataBeanXX.DataBeanX.DataBean> dataList;

    public MyCollectionAdapter(Context context,  List<MyCollectionBean.DataBeanXX.DataBeanX.DataBean> dataList){
        this.context=context;
        this.dataList=dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_adapter_my_collection,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Hidden first so a recycled holder never shows an old cover. It stays hidden in the
        // unmatched case, and in the Media case when info is null or logo_url is empty.
        viewHolder.imgCover.setVisibility(View.GONE);
        // source_type must be non-null for contains to run, and it is matched as a substring, not
        // compared as a whole value.
        if(dataList.get(position).getSource_type().contains("Media")){  //广播
           // With info null the texts keep the recycled holder's values, yet a click listener is
           // still attached that then does nothing.
           if(dataList.get(position).getInfo()!=null) {
               if (!TextUtils.isEmpty(dataList.get(position).getInfo().getLogo_url())) {
                   viewHolder.imgCover.setVisibility(View.VISIBLE);
                   Glide.with(context).load(dataList.get(position).getInfo().getLogo_url()).into(viewHolder.imgCover);
               }
               viewHolder.tvTitle.setText(dataList.get(position).getInfo().getTitle());
               // Only the part before the first space is shown, so a date-and-time value keeps
               // only its date part. A value with no space is shown whole.
               String[] s1 = dataList.get(position).getCreated_at().split(" ");
               viewHolder.tvMsg.setText("电台快报" + "  " + s1[0]);
           }
          // Each click handler looks up dataList.get(position) when tapped, not when bound, so it
          // opens whatever item sits at that index at tap time.
          viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                  if(dataList.get(position).getInfo()!=null) {
                      MyCollectionBean.DataBeanXX.DataBeanX.DataBean.InfoBean infoBean = dataList.get(position).getInfo();
                      // Wraps the collected item as the only playable chapter: no list, a
                      // MusicChapterBean marked as collected and filled from info, and refresh and
                      // load-more pages both starting at 1.
                      BroadCastListDetailBean.DataBeanX detailBean = new BroadCastListDetailBean.DataBeanX();
                      detailBean.setList(null);

                      MusicChapterBean musicChapterBean = new MusicChapterBean();
                      musicChapterBean.setCollected(true);
                      musicChapterBean.setLogo_url(infoBean.getLogo_url());
                      musicChapterBean.setId(infoBean.getId());
                      musicChapterBean.setTitle(infoBean.getTitle());
                      musicChapterBean.setShare_url(infoBean.getShare_url());
                      musicChapterBean.setMedia_url(infoBean.getMedia_url());
                      musicChapterBean.setDuration(infoBean.getDuration());
                      musicChapterBean.setPlayStates(infoBean.getPlaystate());
                      detailBean.setPlayBean(musicChapterBean);
                      detailBean.setLogo_url(infoBean.getLogo_url());

                      detailBean.setRefreshPage(1);
                      detailBean.setLoadMorePage(1);
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("databean",detailBean);
                      bundle .putString("from","detail");
                      ActivityUtils.jumpToActivity((Activity) context, PlayBroadCastActivity.class,bundle);
                  }
              }
          });
        }else if(dataList.get(position).getSource_type().contains("Article")){ //文章
            // Articles reuse the experience icon as their cover.
            viewHolder.imgCover.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.icon_collection_experience).into(viewHolder.imgCover);
            viewHolder.tvTitle.setText(dataList.get(position).getInfo().getTitle());
            String[] s1=dataList.get(position).getCreated_at().split(" ");
            // Any type other than 1, 2 or 3 sets no text, so tvMsg keeps what the recycled holder
            // last showed.
            switch (dataList.get(position).getInfo().getType()){ //type 1=>抗癌资讯  2=>癌症科普 3=>抗癌故事
                 case 1:
                     viewHolder.tvMsg.setText("抗癌资讯"+"  "+s1[0]);
                     break;
                 case 2:
                     viewHolder.tvMsg.setText("癌症科普"+"  "+s1[0]);
                     break;
                 case 3:
                     viewHolder.tvMsg.setText("抗癌故事"+"  "+s1[0]);
                     break;
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleID", String.valueOf(dataList.get(position).getInfo().getId()));
                    ActivityUtils.jumpToActivity((Activity) context, BannerArticleDetailsActivity.class, bundle);
                }
            });
        }else if(dataList.get(position).getSource_type().contains("Answer")){ //话题
            viewHolder.imgCover.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.icon_collection_topic).into(viewHolder.imgCover);
            viewHolder.tvTitle.setText(dataList.get(position).getInfo().getQuestion_title());
            String[] s1=dataList.get(position).getCreated_at().split(" ");
            viewHolder.tvMsg.setText("话题"+"  "+s1[0]);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAnswered", true);
                    bundle.putString("answerId", String.valueOf(dataList.get(position).getInfo().getId()));
                    ActivityUtils.jumpToActivity((Activity) context, AnswerDetailActivity.class, bundle);
                }
            });
        }else if(dataList.get(position).getSource_type().contains("Experience")) { //病友经验
            viewHolder.imgCover.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.icon_collection_experience).into(viewHolder.imgCover);
            viewHolder.tvTitle.setText(dataList.get(position).getInfo().getTitle());
            String[] s1=dataList.get(position).getCreated_at().split(" ");
            // Label and date are joined with no spaces here, while the other branches put two
            // spaces between them.
            viewHolder.tvMsg.setText("病友经验" + s1[0]);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    // The Article and Answer branches pass the id as a String, but this one passes
                    // it as an int under experienceId.
                    bundle.putInt("experienceId",dataList.get(position).getInfo().getId());
                    ActivityUtils.jumpToActivity((Activity) context, ExperienceCircleDetailActivity.class,bundle);
                }
            });
        }else{
            // imgCover stays hidden from the reset at the top of this method.
            viewHolder.tvTitle.setText("");
            viewHolder.tvMsg.setText("");
            viewHolder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three @BindView fields through
            // MyCollectionAdapter$ViewHolder_ViewBinding before any bind call.
            ButterKnife.bind(this, itemView);
        }
    }
}
