/*
 * Lists gene test search results as rows with a cover, a highlighted title and a price. By default
 * at most two rows show, and setData can switch to showing all of them. Tapping a row records an
 * analytics event and opens the service detail screen with the item's content and id.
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
import com.landatec.aidu.activity.ServiceDetailActivity;
import com.landatec.aidu.bean.HomeSearchGene;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchGeneAdapter extends RecyclerView.Adapter<HomeSearchGeneAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so the adapter shows no rows until setData supplies a list.
     */
    List<HomeSearchGene.DataBeanX.DataBean> geneList = new ArrayList<>();
    /**
     * When false, getItemCount caps the rows at two.
     */
    boolean isGeneExpand = false;

    public HomeSearchGeneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_home_search_gene, parent, false);
        return new HomeSearchGeneAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeSearchGeneAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(geneList.get(position).getCover()).into(holder.imgCover);
        // getText turns <em> hit markers into blue bold font tags, which Html.fromHtml renders.
        holder.tvTitle.setText(Html.fromHtml(getText(geneList.get(position).getSubject())));
        holder.tvPrice.setText("¥" + geneList.get(position).getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the named event through Utils.MobEvent before navigating.
                Utils.MobEvent(context, "entrance_geneDetection_page");
                Bundle bundle = new Bundle();
                bundle.putString("content", geneList.get(position).getContent());
                // Appending "" turns the id into the String the bundle expects.
                bundle.putString("id", geneList.get(position).getId() + "");
                // isDialog is passed as false to the detail screen.
                bundle.putBoolean("isDialog", false);
                // context is cast to Activity here, so it must be an Activity.
                ActivityUtils.jumpToActivity((Activity) context, ServiceDetailActivity.class, bundle);
            }
        });
    }

    private String getText(String txt){
        return txt.replace("<em>", "<font color='#589FFF'><b>").replace("</em>", "</b></font>");
    }

    @Override
    public int getItemCount() {
        // For 5 items, collapsed gives 2 and expanded gives 5. For 1 item, both give 1.
        return isGeneExpand ? geneList.size() : (geneList.size() > 2 ? 2 : geneList.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_cover)
        RoundImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;


        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

    /**
     * Stores the given list reference and flag; only later binds and count queries read them.
     */
    public void setData(List<HomeSearchGene.DataBeanX.DataBean> geneList, boolean isGeneExpand){
        this.geneList = geneList;
        this.isGeneExpand = isGeneExpand;
    }
}
