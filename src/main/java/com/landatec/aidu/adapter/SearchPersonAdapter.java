/*
 * Lists people found by a search; each row shows name, city, gender, age, a circular avatar and a
 * follow-state icon. setData swaps in a new list and rebinds all rows, and onBindViewHolder fills
 * a holder from the entry at its position. Taps on the row and on the follow icon are not handled
 * here. They are forwarded, with the position, to the MyClickCallBack given through
 * setClickListener, so the caller decides what follows.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.SearchPersonBean;

import java.util.ArrayList;
import java.util.List;

public class SearchPersonAdapter extends RecyclerView.Adapter<SearchPersonAdapter.ViewHolder> {

    List<SearchPersonBean.DataBeanX.UserBean.DataBean> dataList = new ArrayList<>();
    /**
     * Must be set through setClickListener before the user taps a row or the icon, since both
     * click handlers call it without a null check.
     */
    MyClickCallBack myClickCallBack;
    Context context;

    public SearchPersonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_my_attention, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvUserName.setText(dataList.get(position).getName());
        viewHolder.tvUserCity.setText(dataList.get(position).getCity());
        // Gender 1 gives one label, and every other value, including 0, gives the other.
        if (dataList.get(position).getGender() == 1) {
            viewHolder.tvUserSex.setText("女");
        } else {
            viewHolder.tvUserSex.setText("男");
        }
        // For example, age 25 shows as "25岁".
        viewHolder.tvUserAge.setText(dataList.get(position).getAge() + "岁");

        // Loads the avatar cropped to a circle; the default user photo is shown while loading and
        // when loading fails.
        Glide.with(context)
                .load(dataList.get(position).getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto))
                .into(viewHolder.imgUserHead);


        // isIsFollowed and isEach_followed pick one of three icons: both true, followed without
        // each_followed, or not followed at all. Every path sets an icon, so a recycled holder
        // never keeps the previous row's icon.
        if (dataList.get(position).isIsFollowed()) {
            if (dataList.get(position).isEach_followed()) {
                viewHolder.mButton.setImageResource(R.mipmap.img_attention_all);
            } else if (!dataList.get(position).isEach_followed()) {
                viewHolder.mButton.setImageResource(R.mipmap.img_attention_yes);
            }
        } else {
            viewHolder.mButton.setImageResource(R.mipmap.img_attention_no);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands back the position captured at bind time, and the callback must look it up
                // in its own copy of the list.
                myClickCallBack.ItemClick(position);
            }
        });

        viewHolder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickCallBack.btnClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the passed list itself rather than a copy, then rebinds every row.
     */
    public void setData(List<SearchPersonBean.DataBeanX.UserBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_head)
        ImageView imgUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_city)
        TextView tvUserCity;
        @BindView(R.id.tv_user_sex)
        TextView tvUserSex;
        @BindView(R.id.tv_user_age)
        TextView tvUserAge;
        @BindView(R.id.mButton)
        ImageView mButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by whoever calls setClickListener; ItemClick fires for a tap on the row and
     * btnClick for a tap on the follow icon.
     */
    public interface MyClickCallBack {
        void ItemClick(int position);

        void btnClick(int position);
    }

}
