/*
 * Shows group members with an avatar, a display name, a role label and a selection checkbox, and
 * reports taps on ordinary members to an OnItemClickListener. Owner and Admin rows get a fixed
 * label, stay checked, show the extra view and ignore taps. Other members get a label chosen by
 * appRole and a checkbox that mirrors their isCheck flag. The adapter never flips isCheck itself:
 * a tap only toggles the checkbox and calls the listener, and a later bind reads the bean again.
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

/**
 * Function: 成员管理Adapter
 */
public class MemberManagementAdapter extends RecyclerView.Adapter<MemberManagementAdapter.ViewHolder> {

    Context context;
    List<GroupMemberBean.DataBeanX.DataBean> dataList;
    OnItemClickListener onItemClickListener;

    public MemberManagementAdapter(Context context, List<GroupMemberBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_group_member_management, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The avatar uses radius-6 rounding and shows the default avatar while loading and when
        // the load fails, for example on an unreachable URL.
        Glide.with(context).load(dataList.get(position).getFaceUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 6))).placeholder(R.drawable.img_default_avatar).error(R.drawable.img_default_avatar).into(holder.imgAvatar);

        // nameCard is used when it is non-null and non-empty; otherwise the row falls back to
        // name.
        if (!TextUtils.isEmpty(dataList.get(position).getNameCard())) {

            holder.tvUserName.setText(dataList.get(position).getNameCard());
        } else {
            holder.tvUserName.setText(dataList.get(position).getName());
        }



        // The role is compared by calling equals on getRole(), so a member with a null role throws
        // NullPointerException here.
        if (dataList.get(position).getRole().equals("Owner")) {


            holder.tvAuthentication.setVisibility(View.VISIBLE);
            holder.tvAuthentication.setText("群主");
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_admin);

            holder.imgAuthentication.setVisibility(View.GONE);

        } else if (dataList.get(position).getRole().equals("Admin")) {


            holder.tvAuthentication.setVisibility(View.VISIBLE);
            holder.tvAuthentication.setText("管理员");
            holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_admin);

            // Admin differs from Owner only in its text and in showing imgAuthentication; both use
            // the same label background.
            holder.imgAuthentication.setVisibility(View.VISIBLE);
        } else {

            // appRole 0 hides the label, and 1 to 4 each set their own background. Any other value
            // leaves the label hidden and empty.
            holder.tvAuthentication.setVisibility(View.GONE);
            holder.tvAuthentication.setText("");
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
                    holder.tvAuthentication.setVisibility(View.VISIBLE);

                    // When info is a String, no certificate is parsed and the text stays
                    // empty. Otherwise the untyped info is written back to JSON and read as
                    // CertificateInfoBean. Hospital, office and title are joined with no
                    // separator.
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        String jsonText = gson.toJson(dataList.get(position).getUser().getInfo());
                        // A null info is not a String, so it also reaches this point. toJson then
                        // gives "null", fromJson returns null, and the next line throws
                        // NullPointerException.
                        CertificateInfoBean bean = gson.fromJson(jsonText, CertificateInfoBean.class);
                        holder.tvAuthentication.setText(bean.getHospital() + bean.getOffice() + bean.getTitle());
                    }
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_doctor);
                    break;

                case 3:

                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    // This is the same parse as appRole 2, but the text is the school followed by
                    // the title. A null field is printed as the text "null".
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        String jsonText = gson.toJson(dataList.get(position).getUser().getInfo());
                        CertificateInfoBean bean = gson.fromJson(jsonText, CertificateInfoBean.class);
                        holder.tvAuthentication.setText(bean.getSchool() + bean.getTitle());
                    }

                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_education);
                    break;

                case 4:
                    holder.tvAuthentication.setVisibility(View.VISIBLE);
                    // This is the same parse again. The fixed prefix ends in a middle dot and is
                    // followed by the title, so a null title shows as that prefix plus "null".
                    if (!(dataList.get(position).getUser().getInfo() instanceof String)) {
                        Gson gson = new Gson();
                        String jsonText = gson.toJson(dataList.get(position).getUser().getInfo());
                        CertificateInfoBean bean = gson.fromJson(jsonText, CertificateInfoBean.class);
                        holder.tvAuthentication.setText("患者服务专员·" + bean.getTitle());
                    }
                    holder.tvAuthentication.setBackgroundResource(R.drawable.shape_authentication_work);
                    break;
            }

            // Every row that is neither Owner nor Admin hides the role icon, which undoes an
            // earlier Admin bind on a recycled holder.
            holder.imgAuthentication.setVisibility(View.GONE);
        }

        // The first two branches differ only in the checked state. For ordinary members the
        // checkbox therefore equals isCheck and the extra view is hidden, and the following if
        // overrides both for Owner and Admin.
        if (dataList.get(position).isCheck() && !dataList.get(position).getRole().equals("Admin") && !dataList.get(position).getRole().equals("Owner")) {

            holder.mCheckbox.setChecked(true);
            holder.view.setVisibility(View.GONE);
        } else if (!dataList.get(position).isCheck() && !dataList.get(position).getRole().equals("Admin") && !dataList.get(position).getRole().equals("Owner")) {

            holder.mCheckbox.setChecked(false);
            holder.view.setVisibility(View.GONE);
        }

        // Owner and Admin always appear checked with the extra view shown, whatever their isCheck
        // holds.
        if (dataList.get(position).getRole().equals("Admin") || dataList.get(position).getRole().equals("Owner")) {

            holder.mCheckbox.setChecked(true);
            holder.view.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Owner and Admin taps do nothing; the empty branch keeps them from being toggled
                // or reported.
                if (dataList.get(position).getRole().equals("Admin") || dataList.get(position).getRole().equals("Owner")) {


                } else {

                    // The checkbox is set to the opposite of isCheck before the listener runs. A
                    // later bind reads isCheck again, so unless the listener flips it in the bean,
                    // the checkbox returns to its old state.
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
     * Must be set before the first tap on an ordinary member, since onClick calls it directly.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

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
        /**
         * Visible only on Owner and Admin rows, and hidden for every other member on each bind.
         */
        @BindView(R.id.view)
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
