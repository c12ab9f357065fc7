/*
 * Collects a link, a title and a description in a bottom sheet and passes them to a
 * SendLinkCallBack. On creation, and on each initContent call, judgeIsHttp reads the clipboard's
 * first item, extracts a candidate URL into content and shows img_use_http when isHttpUrl accepts
 * it. The paste image copies content into the link field. tv_add checks that all three fields are
 * filled, hands them to the callback and dismisses. content is the state shared between the
 * clipboard check and the paste action.
 */
package com.landatec.aidu.weight.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landatec.aidu.R;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发送图文链接
 */
public class SendLinkDialog extends BottomSheetDialog {
    Context context;
    SendLinkCallBack sendLinkCallBack;
    /**
     * Starts empty, so paste does nothing until the clipboard yields text.
     */
    String content = "";
    private BottomSheetBehavior mDialogBehavior;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.edit_link)
    EditText editLink;
    @BindView(R.id.img_paste)
    ImageView imgPaste;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_descript)
    EditText editDescript;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.img_use_http)
    ImageView imgUseHttp;

    public SendLinkDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public SendLinkDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheetdialog_send_link, null, false);
        setContentView(view);
        // view.getParent() is the bottom sheet container created by setContentView, so
        // BottomSheetBehavior.from can only run after that call.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The peek height is nearly the whole screen, so the sheet opens tall while still in the
        // collapsed state.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        ButterKnife.bind(this, view);
        // Runs after binding, because judgeIsHttp changes imgUseHttp's visibility.
        judgeIsHttp();
    }

    private void judgeIsHttp() {
        // Nothing changes when the clipboard is empty or unreadable; content keeps its previous
        // value and imgUseHttp its previous visibility.
        if(!TextUtils.isEmpty(getClipboardContent(context))){
            String clipboard = getClipboardContent(context);
            content = "";
            if(clipboard.contains("http://")||clipboard.contains("https://")){
                // Text that already starts with a scheme is taken whole, spaces and all.
                if(clipboard.startsWith("http://")||clipboard.startsWith("https://")){
                    content=clipboard;
                }else{
                    int index = clipboard.indexOf("http");
                    String newUrl = clipboard.substring(index);
                    newUrl = newUrl.split(" ")[0];
                    content=newUrl;
                }
            }else{
                // Text without a scheme is kept as it is, so paste can still insert it; isHttpUrl
                // then decides whether the hint shows.
                content = clipboard;
            }

            if(isHttpUrl(content)){
                imgUseHttp.setVisibility(View.VISIBLE);
            }else{
                imgUseHttp.setVisibility(View.GONE);
            }
        }
    }

    private int getWindowHeight() {
        Resources res = context.getResources();
        // Utils.dp2px converts 200 dp to pixels before the subtraction. On a 2000 px tall screen
        // where that comes to 600 px, the peek is 1400 px.
        return res.getDisplayMetrics().heightPixels - Utils.dp2px(200.0F);
    }


    public static boolean isHttpUrl(String urls) {
        boolean isurl = false;
        // The scheme group is optional, and path segments may not contain commas, semicolons or
        // characters from the Chinese character range.
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        Pattern pat = Pattern.compile(regex.trim());//比对
        Matcher mat = pat.matcher(urls.trim());
        // matches() requires the whole trimmed string to fit the pattern, so text around a URL
        // makes it fail.
        isurl = mat.matches();//判断是否匹配
        if (isurl) {
            isurl = true;
        }
        return isurl;

    }
    /**
     * 获取剪贴板里的文字
     */
    public static String getClipboardContent(Context context) {
        // Gets a handle to the Clipboard Manager
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Stays null when there is no clipboard service, no clip, no items or no text. Callers
        // must allow for null, and judgeIsHttp does so through TextUtils.isEmpty.
        String text = null;
        // 检查剪贴版
        if (clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();

            if (clipData != null && clipData.getItemCount() > 0) {
                // 从数据集中获取（粘贴）第一条文本数据
                ClipData.Item item = clipData.getItemAt(0);

                if (item != null) {
                    // coerceToText turns a non-text item, such as a URI or an intent, into text,
                    // so the first item yields a string whenever it can.
                    CharSequence itemText = item.coerceToText(context);
                    if (itemText != null) {
                        text = itemText.toString();
                    }

                }
            }
        }

        return text;
    }


    @OnClick({R.id.img_use_http,R.id.img_paste, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_use_http:
                // Tapping the hint only hides it; content is kept for a later paste.
                imgUseHttp.setVisibility(View.GONE);
                break;
            case R.id.img_paste:
                imgUseHttp.setVisibility(View.GONE);
                // The paste replaces whatever the link field held with the extracted URL, or with
                // the whole clipboard text when it had no scheme.
                if(!TextUtils.isEmpty(content)){
                    editLink.setText(content);
                }
                break;
            case R.id.tv_add:
                // Fields are checked in the order link, title, description, and only the first
                // empty one is reported. Text is not trimmed, so spaces alone pass.
                if (TextUtils.isEmpty(editLink.getText().toString())) {
                    ToastUtil.show("请输入链接地址");
                } else if (TextUtils.isEmpty(editTitle.getText().toString())) {
                    ToastUtil.show("请输入链接标题");
                } else if (TextUtils.isEmpty(editDescript.getText().toString())) {
                    ToastUtil.show("请输入链接描述");
                } else {
                    // Only the link is trimmed before sending; the title and description go as
                    // typed.
                    sendLinkCallBack.sendLink(editLink.getText().toString().trim(), editTitle.getText().toString(), editDescript.getText().toString());
                    dismiss();
                }
                break;
        }
    }

    public void setSendLinkCallBack(SendLinkCallBack sendLinkCallBack) {
        this.sendLinkCallBack = sendLinkCallBack;
    }

    public interface SendLinkCallBack {
        void sendLink(String url, String title, String desc);
    }

    /**
     * Re-reads the clipboard, which the constructor checks only once; call it before showing a
     * reused dialog again.
     */
    public void initContent() {
        judgeIsHttp();
    }
}
