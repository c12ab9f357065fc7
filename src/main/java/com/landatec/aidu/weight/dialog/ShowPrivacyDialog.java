/*
 * Builds the consent text as one spannable string in which the two bracketed titles are clickable
 * spans, each opening the agreement page with its own type. Back and outside taps are disabled, so
 * the dialog ends only through one of its two buttons. Agree stores the flag through SPUtils
 * before it dismisses and calls the listener. Disagree dismisses and finishes the activity.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.landatec.aidu.R;
import com.landatec.aidu.activity.AgreemetDetailActivity;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;

/**
 * First-start dialog asking the user to accept the user agreement and privacy policy.
 * "同意" stores the consent flag ("isShowPrivacyDialog") and calls the agree listener;
 * "不同意" closes the dialog and its activity. The two titles open the agreement pages
 * (AgreemetDetailActivity type 1 = user agreement, 2 = privacy policy).
 */
public class ShowPrivacyDialog extends Dialog {

    private Activity activity;
    /**
     * Optional. When it is null, agreeing only stores the flag and closes the dialog.
     */
    private AgreementLisener agreementLisener;

    public ShowPrivacyDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        initView();
    }

    public void setAgreeListener(AgreementLisener agreementLisener) {
        this.agreementLisener = agreementLisener;
    }

    private void initView() {
        setContentView(R.layout.dialog_show_privacy);
        // With both switches off, back presses and outside taps leave the dialog showing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);

        TextView tvContent = findViewById(R.id.tv_privacy_content);
        String start = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请仔细阅读";
        String user = "《用户协议》";
        String and = "和";
        String privacy = "《隐私政策》";
        String end = "，我们将严格按照上述协议为您提供服务，保护您的信息安全。点击“同意”即表示您已阅读并同意全部条款。";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(start);
        // Span bounds come from builder.length() before and after each append, so they follow the
        // text. For example, if start were 10 characters long, the user span would cover 10 to 16.
        int userStart = builder.length();
        builder.append(user);
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after a title, such as 和, out of its span.
        builder.setSpan(new AgreementSpan(1), userStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(and);
        int privacyStart = builder.length();
        builder.append(privacy);
        builder.setSpan(new AgreementSpan(2), privacyStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(end);
        tvContent.setText(builder);
        // LinkMovementMethod routes taps on the text to the spans' onClick. Without it the titles
        // would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that would otherwise flash on the pressed
        // span.
        tvContent.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.tv_privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before dismiss and before the listener, so it is already
                // stored when the listener runs.
                SPUtils.setChatParam(activity, "isShowPrivacyDialog", true);
                dismiss();
                if (agreementLisener != null) {
                    agreementLisener.agree();
                }
            }
        });
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Disagreeing closes the hosting activity as well as the dialog.
                activity.finish();
            }
        });
    }

    private class AgreementSpan extends ClickableSpan {
        /**
         * Either 1 or 2, passed unchanged as the "type" extra to AgreemetDetailActivity.
         */
        private int type;

        AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            ActivityUtils.jumpToActivity(activity, AgreemetDetailActivity.class, bundle);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Sets the link colour and turns off the underline that ClickableSpan draws by
            // default.
            ds.setColor(Color.parseColor("#1F8EFA"));
            ds.setUnderlineText(false);
        }
    }

    public interface AgreementLisener {
        void agree();
    }
}
