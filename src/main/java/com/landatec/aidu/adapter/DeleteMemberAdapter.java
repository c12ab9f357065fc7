/*
 * Renders group members as rows in a RecyclerView for choosing whom to remove. onBindViewHolder
 * reads the member at the row's position from the shared list and shows the avatar, the display
 * name and a role or certification badge. It then sets the checkbox from the member's check flag.
 * Owner and Admin rows are shown with a cleared checkbox and the extra view visible, and taps on
 * them are ignored. Taps on other rows flip the checkbox and report the position through the
 * listener given to setItemClickListener.
 */
package com.landatec.aidu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.bean.GroupMemberBean;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.util.List;

public class DeleteMemberAdapter extends RecyclerView.Adapter<DeleteMemberAdapter.ViewHolder> {

    Context context;
    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear on the
     * next bind.
     */
    List<GroupMemberBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public DeleteMemberAdapter(Context context, List<GroupMemberBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_group_member_management, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The avatar is loaded with a rounded-corner transform, and the default avatar shows while
        // loading and if the load fails.
        Glide.with(context).load(dataList.get(position).getFaceUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 6))).placeholder(R.drawable.img_default_avatar).error(R.drawable.img_default_avatar).into(holder.imgAvatar);
        // The group name card wins over the account name. TextUtils.isEmpty treats both null and
        // an empty string as missing.
        if (!TextUtils.isEmpty(dataList.get(position).getNameCard())) {
            holder.tvUserName.setText(dataList.get(position).getNameCard());
        } else {
            holder.tvUserName.setText(dataList.get(position).getName());
        }
        // Role is compared case-sensitively, so only the exact strings Owner and Admin get the
        // group badge. Of these two, only Admin also shows imgAuthentication.
        if (dataList.get(position).getRole().equals("Owner")) {
            //群主
            holder.tvAuthentication.setVisibility(View.VISIBLE);
            holder.tvAuthentication.setText("群主");
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_admin);
            holder.imgAuthentication.setVisibility(View.GONE);
        } else if (dataList.get(position).getRole().equals("Admin")) {
            //管理员
            holder.tvAuthentication.setVisibility(View.VISIBLE);
            holder.tvAuthentication.setText("管理员");
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_admin);
            holder.imgAuthentication.setVisibility(View.VISIBLE);
        } else {
            //普通用户  不需要再显示管理员 群主
            holder.tvAuthentication.setVisibility(View.GONE);
            holder.tvAuthentication.setText("");
            // The badge was just hidden and blanked, so a recycled holder keeps no earlier text.
            // An appRole outside 0 to 4 leaves the badge hidden.
            switch (dataList.get(position).getAppRole()) {
                case 0:
                    holder.tvAuthentication.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    holder.tvAuthentication.setText("癌度船长");
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_captain);

                    break;
                case 2:
                    //医生 医院/科室/ 医生的职称
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    // Info arrives either as a String or as a structured object. Only the object
                    // form becomes badge text. For a String, the badge text is left empty.
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        // The untyped info object is written to JSON and read back to get a typed
                        // CertificateInfoBean. Example: hospital H, office O and title T give HOT,
                        // with no separators.
                        Gson gson = new Gson();
                        CertificateInfoBean infoBean = gson.fromJson(gson.toJson(dataList.get(position).getUser().getInfo()), CertificateInfoBean.class);
                        holder.tvAuthentication.setText(infoBean.getHospital() + infoBean.getOffice() + infoBean.getTitle());
                    }
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_doctor);

                    break;
                case 3:
                    //教育部门实名认证  学校 + 职称
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    // As in case 2, a String info keeps the blank text set before the switch.
                    // Otherwise school and title are joined directly.
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        CertificateInfoBean infoBean = gson.fromJson(gson.toJson(dataList.get(position).getUser().getInfo()), CertificateInfoBean.class);
                        holder.tvAuthentication.setText(infoBean.getSchool() + infoBean.getTitle());
                    }
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_education);

                    break;
                case 4:
                    //肿瘤相关认证   患者服务专员 + 职称
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    // Only the title comes from the info object. It follows the fixed label and
                    // its middle dot.
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        CertificateInfoBean infoBean = gson.fromJson(gson.toJson(dataList.get(position).getUser().getInfo()), CertificateInfoBean.class);
                        holder.tvAuthentication.setText("患者服务专员·" + infoBean.getTitle());
                    }
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_work);

                    break;
            }
            // Ordinary members never show imgAuthentication, whatever their appRole.
            holder.imgAuthentication.setVisibility(View.GONE);
        }

        // For ordinary members the checkbox mirrors isCheck. The block after this overrides Owner
        // and Admin rows with an unchecked box and the extra view shown, whatever their check
        // flag. Together the blocks set both widgets on every bind, so a recycled holder carries
        // nothing over.
        if (dataList.get(position).isCheck() && !dataList.get(position).getRole().equals("Admin") && !dataList.get(position).getRole().equals("Owner")) {
            //选中的普通成员
            holder.mCheckbox.setChecked(true);
            holder.view.setVisibility(View.GONE);
        } else if (!dataList.get(position).isCheck() && !dataList.get(position).getRole().equals("Admin") && !dataList.get(position).getRole().equals("Owner")) {
            holder.mCheckbox.setChecked(false);
            holder.view.setVisibility(View.GONE);
        }

        if (dataList.get(position).getRole().equals("Admin") || dataList.get(position).getRole().equals("Owner")) {
            holder.mCheckbox.setChecked(false);
            holder.view.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Owner and Admin rows ignore taps. For other rows the box is set to the inverse
                // of isCheck, but the member's flag itself is not changed here. The position used
                // is the one captured at bind time.
                if (!dataList.get(position).getRole().equals("Admin") && !dataList.get(position).getRole().equals("Owner")) {
                    holder.mCheckbox.setChecked(!dataList.get(position).isCheck());
                    onItemClickListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, which assigns
     * them directly, so they stay package-visible.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCheckbox)
        CheckBox mCheckbox;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_authentication)
        TextView tvAuthentication;
        @BindView(R.id.img_authentication)
        ImageView imgAuthentication;
        @BindView(R.id.ll_authentication)
        LinearLayout llAuthentication;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.view)
        View view;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClick calls this listener without a null check, so it must be set before an ordinary row
     * can be tapped.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
