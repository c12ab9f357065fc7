/*
 * Shows a list of people as RecyclerView rows, each with a name, a round avatar, a follow-state
 * button and either basic profile text or a certificate line. setData swaps in the list and
 * redraws all rows, and onBindViewHolder reads only that shared dataList. Row and button taps
 * forward their bound position to the MyClickCallBack given to setClickListener. That callback
 * must be set before any row is tapped, because the handlers call it directly.
 */
package com.landatec.aidu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.MyAttentionBean;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData supplies a list.
     */
    List<MyAttentionBean.DataBeanX.DataBeanXX.DataBean> dataList=new ArrayList<>();
    Context context;
    MyClickCallBack myClickCallBack;
    /**
     * Fixed at construction. When false every row hides mButton, though its image and click
     * listener are still set.
     */
    boolean isShowbtn;

    public MyAttentionAdapter(Context context,boolean isShowbtn) {
        this.context = context;
        this.isShowbtn=isShowbtn;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_my_attention, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder viewHolder, final int position) {
        // Every branch below calls getInfo() on the item, so each item must carry an info object.
        viewHolder.tvUserName.setText(dataList.get(position).getInfo().getName());

        if(isShowbtn){
            viewHolder.mButton.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mButton.setVisibility(View.GONE);
        }
        //这里用于判断 从获取到的数据里，获取info字段，然后判断该字段恩数据内容的类型，若是字符串，则表示是基本信息，反之则表示显示证书信息
        if(dataList.get(position).getInfo().getInfo() instanceof String){ //基本信息

            viewHolder.llBaseMsg.setVisibility(View.VISIBLE);  //显示基本信息布局
            viewHolder.tvDoctorMsg.setVisibility(View.GONE);  //不显示证书信息布局
            viewHolder.imgDoctor.setVisibility(View.GONE);      //不显示标注是否是癌度船长的图片
            viewHolder.imgIcon.setVisibility(View.GONE);        //不显示证书图标

            viewHolder.tvUserCity.setText(dataList.get(position).getInfo().getCity());
            if (dataList.get(position).getInfo().getGender() == 1)    //性别  1为女
                viewHolder.tvUserSex.setText("女");
            else
                viewHolder.tvUserSex.setText("男");
            viewHolder.tvUserAge.setText(dataList.get(position).getInfo().getAge() + "岁");

        } else {

            // Serialising the untyped info value back to JSON and parsing it as
            // CertificateInfoBean turns whatever structure it holds into the typed bean that
            // getRole, getHospital, getSchool and getTitle read.
            Gson gson=new Gson();
            CertificateInfoBean certificateInfoBean=gson.fromJson(gson.toJson(dataList.get(position).getInfo().getInfo()), CertificateInfoBean.class);

            // These resets come before the switch because holders are recycled. A role outside 1
            // to 4 keeps exactly this state and leaves tvDoctorMsg's text as it was.
            viewHolder.llBaseMsg.setVisibility(View.GONE);          //不显示基础信息布局
            viewHolder.tvDoctorMsg.setVisibility(View.VISIBLE);      //显示医生信息布局
            viewHolder.imgDoctor.setVisibility(View.GONE);          //不显示标注是否是癌度船长 的图片
            viewHolder.imgIcon.setVisibility(View.GONE);        //不显示证书图标

            int role_type=certificateInfoBean.getRole();

            // Role 1 shows a fixed label with the captain badge. Role 2 shows hospital and title
            // with the doctor badge and certificate icon. Role 3 shows school and title, and role
            // 4 a fixed prefix and title, both with the icon only. For example, role 2 with
            // hospital "A" and title "B" shows "A B".
            switch (role_type){
                case 1:
                    viewHolder.imgDoctor.setVisibility(View.VISIBLE);
                    viewHolder.tvDoctorMsg.setText("癌度船长");
                    viewHolder.imgDoctor.setImageResource(R.mipmap.icon_attention_captain);
                    viewHolder.llBaseMsg.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.tvDoctorMsg.setText(certificateInfoBean.getHospital() + " " + (certificateInfoBean.getTitle()));
                    viewHolder.imgDoctor.setVisibility(View.VISIBLE);
                    viewHolder.imgDoctor.setImageResource(R.mipmap.img_question_doctor); //医生
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_topic_certificate_small);  //icon要显示
                    viewHolder.imgIcon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder.tvDoctorMsg.setText(certificateInfoBean.getSchool() + " " + (certificateInfoBean.getTitle()));
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_topic_certificate_small);  //icon要显示
                    viewHolder.imgIcon.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewHolder.tvDoctorMsg.setText("患者服务专员 " + (certificateInfoBean.getTitle()));
                    viewHolder.imgIcon.setImageResource(R.mipmap.icon_topic_certificate_small);  //icon要显示
                    viewHolder.imgIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // The avatar is cropped to a circle, and default_userphoto shows while it loads and if
        // loading fails.
        Glide.with(context).load(dataList.get(position).getInfo().getAvatar_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error(R.mipmap.default_userphoto)).into(viewHolder.imgUserHead);

        // Not followed shows img_attention_no. When followed, each_follow 1 shows
        // img_attention_all and 0 shows img_attention_yes; any other value keeps the image the
        // recycled holder last had.
        if(dataList.get(position).isFollowed()){

            if(dataList.get(position).getEach_follow()==1){ //我关注你，你也关注我，全关注
                viewHolder.mButton.setImageResource(R.mipmap.img_attention_all);
            }else if(dataList.get(position).getEach_follow()==0){  //我关注你，但是你未必关注我
                viewHolder.mButton.setImageResource(R.mipmap.img_attention_yes);
            }

        }else{
            viewHolder.mButton.setImageResource(R.mipmap.img_attention_no);
        }

        // Both listeners are replaced on every bind and capture the bound position. They stay in
        // step with the list because setData redraws every row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickCallBack.ItemClick(position);
            }
        });

        viewHolder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickCallBack.btnClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.img_doctor)
        ImageView imgDoctor;
        @BindView(R.id.ll_base_msg)
        LinearLayout llBaseMsg;
        @BindView(R.id.tv_doctor_msg)
        TextView tvDoctorMsg;
        @BindView(R.id.img_icon)
        ImageView imgIcon;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // MyAttentionAdapter$ViewHolder_ViewBinding, so each field is non-null once
            // construction returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is kept by reference, not copied, and must be non-null, since getItemCount calls
     * size() on it.
     */
    public void setData(List<MyAttentionBean.DataBeanX.DataBeanXX.DataBean> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    public void setClickListener(MyClickCallBack myClickCallBack){
        this.myClickCallBack=myClickCallBack;
    }

  /**
   * Each position passed is the index in the list last given to setData, captured when the row was
   * bound.
   */
  public   interface MyClickCallBack {
        void ItemClick(int position);
        void btnClick(int position);
    }
}
