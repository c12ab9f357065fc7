/*
 * Shows the membership benefits for a user level and locks each benefit's link behind the level
 * the user actually holds. The adapter has two fixed layouts. When level is 4 it shows three rows
 * (courses, doctor consultation, holiday gift); any other level shows four rows, with a captain
 * application first. onBindViewHolder picks each row's icon, title and description by position
 * alone, and appends a tappable link span whose click checks realLevel before acting. Course links
 * go to the listener set through setSeeCourseListener, consultation links open an IM chat, the
 * captain link opens CaptainCertificationActivity, and gift rows have no link.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.CaptainCertificationActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class IntegralEquityAdapter extends RecyclerView.Adapter<IntegralEquityAdapter.ViewHolder> {
    /**
     * Used to inflate rows and start the chat screen, and cast to Activity to open the captain
     * page, so it must be an Activity.
     */
    Context context;
    /**
     * Level whose benefits are displayed: 4 selects the three-row layout, and any other value
     * selects the four-row layout.
     */
    int level;
    /**
     * Checked in each link's click handler. In the three-row layout a value of at least 4 unlocks
     * the links; in the four-row layout only exactly 5 does. Otherwise a toast is shown.
     */
    int realLevel;//真实等级
    /**
     * Receives course link taps, with the row position as argument.
     */
    OnItemClickListener onItemClickListener;

    public IntegralEquityAdapter(Context context, int level, int realLevel) {
        this.context = context;
        this.level = level;
        this.realLevel = realLevel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_integral_equity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each branch keys only on position, so the branches must match getItemCount: positions
        // 0-2 here and 0-3 below.
        if (level == 4) {
            if (position == 0) {
                holder.tvTitle.setText("付费课程免费观看");
                holder.imgIcon.setImageResource(R.mipmap.icon_integral_course);
                SpannableStringBuilder builder = new SpannableStringBuilder("癌度心理课、营养课、抗癌精品课等等都免费看喽，");
                SpannableString spannableString = new SpannableString("点我先去看看");
                // The link text is six characters long, so the range 0..6 covers all of it.
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6587F6"));
                spannableString.setSpan(foregroundColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // In this layout any real level of 4 or above unlocks the link, and the
                        // listener receives position 0.
                        if (realLevel >= 4) {
                            onItemClickListener.onItemClick(position);
                        } else {
                            ToastUtil.show("还未获取该权益");
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Sets the text to the paint's link color; together with the next line
                        // this replaces ClickableSpan's default drawing.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);    //去掉下划线
                    }
                };
                spannableString.setSpan(clickableSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                // Without LinkMovementMethod the TextView does not route taps to the
                // ClickableSpan, so the link would do nothing.
                holder.tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvDescribe.setText(builder);
            } else if (position == 1) {
                holder.tvTitle.setText("医生免费问诊");
                holder.imgIcon.setImageResource(R.mipmap.icon_integral_ask_doctor);
                SpannableStringBuilder builder = new SpannableStringBuilder("先和客服沟通一下，您想向哪位专家发起问诊，她会帮您安排的，");
                SpannableString spannableString = new SpannableString("点我和客服沟通");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6587F6"));
                // The range 0..7 matches the seven characters of this link text.
                spannableString.setSpan(foregroundColorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (realLevel >= 4) {
                            // Opens the support chat instead of calling the listener.
                            chatWithAssistant();
                        } else {
                            ToastUtil.show("还未获取该权益");
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);    //去掉下划线
                    }
                };
                spannableString.setSpan(clickableSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                holder.tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvDescribe.setText(builder);
            } else if (position == 2) {
                holder.imgIcon.setImageResource(R.mipmap.icon_integral_gift);
                holder.tvTitle.setText("节日礼物");
                // This row has no link. setText replaces the whole text, so spans left from a
                // recycled holder's earlier row do not carry over.
                SpannableStringBuilder builder = new SpannableStringBuilder("我们会在中秋、春节等传统节日，为您备一份节日好礼，愿您抗癌成功");
                holder.tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvDescribe.setText(builder);
            }
        } else {
            // Any level other than 4 lands here, including values below 4. The captain row comes
            // first and shifts the other rows down by one.
            if (position == 0) {
                holder.imgIcon.setImageResource(R.mipmap.icon_leve_five_captain);
                holder.tvTitle.setText("申请成为癌度船长");
                SpannableStringBuilder builder = new SpannableStringBuilder("您将成为癌度的抗癌英雄，引领病友抗癌防癌获得癌度船长权益和荣誉证书,");
                SpannableString spannableString = new SpannableString("点我申请");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6587F6"));
                // The range 0..4 covers the four-character link text.
                spannableString.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // In this layout only a real level of exactly 5 unlocks a link, so a real
                        // level above 5 also gets the toast.
                        if (realLevel == 5) {
                            ActivityUtils.jumpToActivity((Activity) context, CaptainCertificationActivity.class, null);
                        } else {
                            ToastUtil.show("还未获取该权益");
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);    //去掉下划线
                    }
                };
                spannableString.setSpan(clickableSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                holder.tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvDescribe.setText(builder);
            } else if (position == 1) {
                holder.tvTitle.setText("付费课程免费观看");
                holder.imgIcon.setImageResource(R.mipmap.icon_leve_five_course);
                SpannableStringBuilder builder = new SpannableStringBuilder("癌度心理课、营养课、抗癌精品课等等都免费看喽，");
                SpannableString spannableString = new SpannableString("点我先去看看");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6587F6"));
                spannableString.setSpan(foregroundColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (realLevel == 5) {
                            // Same listener call as in the three-row layout, but here the position
                            // passed is 1. A listener that reads it therefore sees different
                            // values for the same action.
                            onItemClickListener.onItemClick(position);
                        } else {
                            ToastUtil.show("还未获取该权益");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);    //去掉下划线
                    }
                };
                spannableString.setSpan(clickableSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                holder.tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvDescribe.setText(builder);
            } else if (position == 2) {
                holder.imgIcon.setImageResource(R.mipmap.icon_leve_five_ask_doctor);
                holder.tvTitle.setText("医生免费问诊");
                SpannableStringBuilder builder = new SpannableStringBuilder("先和客服沟通一下，您想向哪位专家发起问诊，她会帮您安排的，");
                SpannableString spannableString = new SpannableString("点我和客服沟通");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6587F6"));
                spannableString.setSpan(foregroundColorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (realLevel == 5) {
                            chatWithAssistant();
                        } else {
                            ToastUtil.show("还未获取该权益");
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);    //去掉下划线
                    }
                };
                spannableString.setSpan(clickableSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                holder.tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvDescribe.setText(builder);
            } else if (position == 3) {
                // Last row of the four-row layout, matching the count of 4 in getItemCount.
                holder.tvTitle.setText("节日礼物");
                holder.imgIcon.setImageResource(R.mipmap.icon_leve_five_gift);
                SpannableStringBuilder builder = new SpannableStringBuilder("我们会在中秋、春节等传统节日，为您备一份节日好礼，愿您抗癌成功");
                holder.tvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvDescribe.setText(builder);
            }
        }

    }

    /**
     * Builds a one-to-one conversation description with a fixed peer id and display name. It then
     * starts IMChatActivity with that description under the extra key "chatInfo".
     */
    private void chatWithAssistant() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        String id = "D6K84E";
        chatInfo.setId(id);
        chatInfo.setChatName("癌度助理");
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Must agree with the position branches in onBindViewHolder: level 4 binds positions 0-2,
        // and any other level binds 0-3.
        if (level == 4) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Call this before any course link can be tapped, because those click handlers call the
     * listener without a null check.
     */
    public void setSeeCourseListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds one row's icon, title and description. ButterKnife.bind in the constructor fills the
     * annotated fields through the generated binding class, so these ids must exist in
     * item_adapter_integral_equity.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
