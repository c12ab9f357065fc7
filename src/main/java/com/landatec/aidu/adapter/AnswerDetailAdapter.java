/*
 * Shows a list of answers, one item per entry of the caller's list, each with an author header, an
 * HTML body in a web view, a publish time, support, collect and follow toggles, and a nested list
 * of comments. onBindViewHolder fills the holder from the entry and wires click listeners. Those
 * listeners flip flags on the entry and its views and report the position to the listener passed
 * to setAdapterListener, which must be set before any click. initWebview and imgReset load the
 * body and shrink its images, and setShowTime turns the creation time into relative text.
 */
package com.landatec.aidu.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.landatec.aidu.Interface.AnswerDetailListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.AnswerDetailBean;
import com.landatec.aidu.bean.CertificateInfoBean;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.LollipopFixedWebView;

import java.util.List;
import java.util.Map;

public class AnswerDetailAdapter extends RecyclerView.Adapter<AnswerDetailAdapter.ViewHolder> {

    Context context;

    /**
     * The caller's list itself, kept as passed. Binds and clicks read and change its entries by
     * index, so flag and count changes made here are visible to the caller.
     */
    List<AnswerDetailBean.DataBean> dataList;

    /**
     * Null until setAdapterListener is called; every click handler calls it without a check.
     */
    AnswerDetailListener answerDetailListener;

    public AnswerDetailAdapter(Context context, List<AnswerDetailBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_ attributes are not applied, and the layout
        // manager gives the item its default params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_answer_detail, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        initWebview(holder.mWebview, dataList.get(position));
        // Example: an answer created three hours ago in the current year shows its clock time,
        // HH:mm, between the fixed prefix and suffix; see setShowTime.
        holder.tvTime.setText("发布于 " + setShowTime(dataList.get(position)) + " · 著作权归作者所有");
        // The more-comments link appears only when the entry carries exactly two comments. A null
        // list, or zero, one or three comments, hides it.
        if (dataList.get(position).getComments() != null && dataList.get(position).getComments().size() == 2) {
            holder.tvLookMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvLookMore.setVisibility(View.GONE);
        }
        // The listeners in this method capture the bind-time position and look the entry up in
        // dataList when clicked.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerDetailListener.comment(position);
            }
        });
        holder.tvUserName.setText(dataList.get(position).getAnswer().getUser().getName());

        Glide.with(context)
                .load(dataList.get(position).getAnswer().getUser().getAvatar_url())
                .error(R.mipmap.default_userphoto)
                .placeholder(R.mipmap.default_userphoto)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imgUserPhoto);

        // The comment-box avatar is the photo URL stored with SPUtils under the key photo, so it
        // is the same for every item.
        String photoUrl = (String) SPUtils.getParam(context, "photo", "");
        Glide.with(context)
                .load(photoUrl)
                .error(R.mipmap.default_userphoto)
                .placeholder(R.mipmap.default_userphoto)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imgCommentPhoto);

        if (dataList.get(position).getAnswer().getUser().isIsFollowed()) {
            holder.imgAttention.setImageResource(R.mipmap.img_topic_attention);
        } else {
            holder.imgAttention.setImageResource(R.mipmap.img_topic_no_attention);
        }

        //有用按钮显示
        if (dataList.get(position).getAnswer().isIsSupported()) {
            // Only the supported state shows the count. For example, supported with 12 supports
            // gives the label 有用 12, while unsupported shows 有用 alone.
            holder.checkUseable.setChecked(true);
            holder.checkUseable.setText("有用 "+dataList.get(position).getAnswer().getSupports());
        } else {
            holder.checkUseable.setChecked(false);
            holder.checkUseable.setText("有用");
        }
        holder.rlHaveUseable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before the entry changes, so it sees the old isSupported
                // value. Example: unsupported with 4 supports becomes checked with 5 supports and
                // the label 有用 5; a second click goes back to 4 and the bare label.
                answerDetailListener.haveUsable(position);
                if (dataList.get(position).getAnswer().isIsSupported()) {
                    dataList.get(position).getAnswer().setSupports(dataList.get(position).getAnswer().getSupports()-1);
                    holder.checkUseable.setChecked(false);
                    holder.checkUseable.setText("有用");
                } else {
                    holder.checkUseable.setChecked(true);
                    dataList.get(position).getAnswer().setSupports(dataList.get(position).getAnswer().getSupports()+1);
                    holder.checkUseable.setText("有用 "+dataList.get(position).getAnswer().getSupports());
                }
                // The flag flips last, after the count branch above has read the old value.
                dataList.get(position).getAnswer().setIsSupported(!dataList.get(position).getAnswer().isIsSupported());
            }
        });

        //收藏按钮显示
        holder.checkCollect.setChecked(dataList.get(position).getAnswer().isIsCollected());
        holder.rlCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with support, the listener runs before the collected flag flips, and the
                // checkbox then mirrors the new flag.
                answerDetailListener.collect(position);
                dataList.get(position).getAnswer().setIsCollected(!dataList.get(position).getAnswer().isIsCollected());
                holder.checkCollect.setChecked(dataList.get(position).getAnswer().isIsCollected());
            }
        });

        holder.tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerDetailListener.lookComment(position);
            }
        });

        // Tapping the add-comment field calls lookComment, the same callback as the more-comments
        // link, not comment.
        holder.editAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerDetailListener.lookComment(position);
            }
        });

        if (dataList.get(position).getAnswer().getUser().isIsFollowed()) {
            holder.imgAttention.setImageResource(R.mipmap.img_topic_attention);
        } else {
            holder.imgAttention.setImageResource(R.mipmap.img_topic_no_attention);
        }
        holder.imgAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike support and collect, the follow flag flips first and the listener is
                // called last, so the listener sees the new value.
                dataList.get(position).getAnswer().getUser().setIsFollowed(!dataList.get(position).getAnswer().getUser().isIsFollowed());
                if (dataList.get(position).getAnswer().getUser().isIsFollowed()) {
                    holder.imgAttention.setImageResource(R.mipmap.img_topic_attention);
                } else {
                    holder.imgAttention.setImageResource(R.mipmap.img_topic_no_attention);
                }
                answerDetailListener.attentionUser(position);
            }
        });


        //按认证角色显示用户信息，角色2显示医生标识
        holder.imgDoctor.setVisibility(View.GONE);
        // The doctor badge is hidden just above on every bind, so a recycled holder does not keep
        // it from an earlier item. A String info hides the line. Any other object is written to
        // JSON with Gson and read back as CertificateInfoBean so its fields can be read through
        // getters.
        if (dataList.get(position).getAnswer().getUser().getInfo() instanceof String) {
            holder.tvUserMsg.setVisibility(View.GONE);
        } else {

            holder.tvUserMsg.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            String jsonText = gson.toJson(dataList.get(position).getAnswer().getUser().getInfo());
            CertificateInfoBean certificateInfoBean = gson.fromJson(jsonText, CertificateInfoBean.class);

            // Roles 1 to 4 each set their own text, and only role 2 also shows the doctor badge.
            // Any other role leaves the line visible without setting new text.
            if (certificateInfoBean.getRole() == 1) {
                holder.tvUserMsg.setText("癌度船长");
            } else if (certificateInfoBean.getRole() == 2) {
                holder.tvUserMsg.setText(certificateInfoBean.getHospital() + " " + certificateInfoBean.getOffice());
                holder.imgDoctor.setVisibility(View.VISIBLE);
            } else if (certificateInfoBean.getRole() == 3) {
                holder.tvUserMsg.setText(certificateInfoBean.getSchool() + " " + certificateInfoBean.getTitle());
            } else if (certificateInfoBean.getRole() == 4) {
                holder.tvUserMsg.setText(certificateInfoBean.getOffice() + " " + certificateInfoBean.getTitle());
            }
        }
        // A new layout manager and TopicCommentAdapter are created on every bind, for the entry's
        // comments list.
        holder.mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        TopicCommentAdapter topicCommentAdapter = new TopicCommentAdapter(context, dataList.get(position).getComments());
        holder.mRecyclerview.setAdapter(topicCommentAdapter);


    }

    @Override
    public int getItemCount() {
        // The count follows the list size directly, so the list must not be null.
        return dataList.size();
    }

    /**
     * Must be called before the user can tap any item control, since the click handlers call the
     * listener without a null check.
     */
    public void setAdapterListener(AnswerDetailListener answerDetailListener) {
        this.answerDetailListener = answerDetailListener;
    }

    /**
     * Long presses are consumed, so the view shows no long-press menu. A non-empty body is loaded
     * with JavaScript on and the custom client. A null or empty body loads an empty page and
     * leaves the JavaScript setting and client as they were.
     */
    private void initWebview(final WebView mWebview, final AnswerDetailBean.DataBean dataBean) {
        //取消长按事件
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        if (!TextUtils.isEmpty(dataBean.getAnswer().getContent())) {
            mWebview.getSettings().setJavaScriptEnabled(true);//设置允许加载JavaScript
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //处理特定scheme
                    if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Images are resized only once the page has loaded, because the script acts on
                    // img elements already in the document.
                    imgReset(mWebview);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });
            // The answer body string is loaded as HTML in UTF-8, with an empty base URL.
            mWebview.loadDataWithBaseURL("", dataBean.getAnswer().getContent(), "text/html", "UTF-8", "");
        } else {
            mWebview.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
        }
    }

    /**
     * 处理webview中img标签的宽高，防止内容过大，宽度限制
     */
    private void imgReset(WebView view) {
        // The javascript: URL runs the script in the current page, which needs the JavaScript
        // setting that initWebview turns on for non-empty bodies. A max-width of 100% keeps each
        // image within the view width, and auto height keeps its aspect ratio.
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Holds one item's views. ButterKnife.bind fills the annotated fields from the item layout in
     * the constructor, so each id must exist in that layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_photo)
        ImageView imgUserPhoto;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_msg)
        TextView tvUserMsg;
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.mWebview)
        LollipopFixedWebView mWebview;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.mRecyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.tv_look_more)
        TextView tvLookMore;
        @BindView(R.id.edit_add_comment)
        TextView editAddComment;
        @BindView(R.id.check_useable)
        CheckBox checkUseable;
        @BindView(R.id.check_collect)
        CheckBox checkCollect;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.rl_have_useable)
        RelativeLayout rlHaveUseable;
        @BindView(R.id.rl_collection)
        RelativeLayout rlCollection;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.img_comment_photo)
        ImageView imgCommentPhoto;
        @BindView(R.id.img_doctor)
        ImageView imgDoctor;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * created_at is read in yyyy-MM-dd HH:mm:ss form, and its year is the text before the first
     * dash. An answer from another year gets the full date. Within the year, the day, hour and min
     * entries from Utils.dateDiff choose the text, and each must be present, because unboxing a
     * null Integer throws.
     */
    private String setShowTime(AnswerDetailBean.DataBean dataBean) {
        Map<String, Integer> map = Utils.dateDiff(dataBean.getAnswer().getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        String textYear = dataBean.getAnswer().getCreated_at().split("-")[0];
        if (textYear.equals(String.valueOf(Utils.getYear()))) {
            Integer day = map.get("day");
            Integer hour = map.get("hour");
            Integer min = map.get("min");
            // The cases are checked in order. Day 2 or more gives MM月dd日 HH:mm and day 1 gives 昨天.
            // Hour 3 to 23 gives the clock time, hour 2 or 1 gives the fixed hour text, hour 0
            // with min 5 to 59 gives text such as 17分钟前, and hour 0 with min under 5 gives 刚刚.
            if (day >= 2) {
                return Utils.changeTimeType(dataBean.getAnswer().getCreated_at(), "MM月dd日 HH:mm");
            } else if (day >= 1 && day < 2) {
                return "昨天";
            } else if ((hour >= 3 && hour < 24)) {
                return Utils.changeTimeType(dataBean.getAnswer().getCreated_at(), "HH:mm");
            } else if ((hour == 2 && min <= 59)) {
                return "2小时前";
            } else if ((hour == 1 && min <= 59)) {
                return "1小时前";
            } else if ((hour == 0 && min <= 59 && min >= 5)) {
                return min + "分钟前";
            } else if (hour == 0 && min < 5) {
                return "刚刚";
            }
            // Reached when no case above matches, such as hour 0 with min above 59 or a negative
            // value. The time then shows as empty text between the prefix and suffix.
            return "";
        } else {
            return Utils.changeTimeType(dataBean.getAnswer().getCreated_at(), "yyyy年MM月dd日 HH:mm");
        }
    }
}
