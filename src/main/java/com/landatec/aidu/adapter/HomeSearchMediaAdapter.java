/*
 * Lists broadcast search results as rows with a cover, a highlighted title and a highlighted
 * description. Only the first two rows show unless setData turns on the expanded mode. Tapping a
 * row records an analytics event and opens the broadcast detail screen with the item id.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.BroadCastDetailsActivity;
import com.landatec.aidu.bean.HomeSearchMediaBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchMediaAdapter extends RecyclerView.Adapter<HomeSearchMediaAdapter.ViewHolder> {

    Context context;
    /**
     * Empty until setData is called, so getItemCount returns 0 before then.
     */
    List<HomeSearchMediaBean.DataBeanX.DataBean> mediaList = new ArrayList<>();
    boolean isMediaExpand = false;

    public HomeSearchMediaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_home_search_media, parent, false);
        return new HomeSearchMediaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeSearchMediaAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(mediaList.get(position).getCover_url()).into(holder.imgCover);
        holder.tvTitle.setText(Html.fromHtml(getText(mediaList.get(position).getSubject())));
        // Both subject and content go through getText, so <em> hits in either one show in blue
        // bold.
        holder.tvDescription.setText(Html.fromHtml(getText(mediaList.get(position).getContent())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.MobEvent(context, "entrance_broadcasting_page");
                Bundle bundle = new Bundle();
                // The id goes through String.valueOf because the bundle stores it as a String.
                bundle.putString("id", String.valueOf(mediaList.get(position).getId()));
                // The cast requires the constructor's context to be an Activity.
                ActivityUtils.jumpToActivity((Activity) context, BroadCastDetailsActivity.class, bundle);
            }
        });
    }

    private String getText(String txt){
        return txt.replace("<em>", "<font color='#589FFF'><b>").replace("</em>", "</b></font>");
    }

    @Override
    public int getItemCount() {
        // Collapsed mode shows min(size, 2) rows; e.g. 3 items show 2.
        return isMediaExpand ? mediaList.size() : (mediaList.size() > 2 ? 2 : mediaList.size());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

    /**
     * Keeps the caller's list reference and the expand flag for later binds.
     */
    public void setData(List<HomeSearchMediaBean.DataBeanX.DataBean> mediaList, boolean isMediaExpand){
        this.mediaList = mediaList;
        this.isMediaExpand = isMediaExpand;
    }
}
