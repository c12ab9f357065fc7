package com.landatec.aidu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.base.BaseTransparentActivity;

/**
 * 问诊支付成功界面. SelectServiceTypeActivity opens it after a paid (or free) consultation order and
 * then closes the booking screens. img_notification (bound with the toolbar by the committed
 * PayDoctorSuccessActivity_ViewBinding) asks the user to turn on notifications, so the doctor's
 * reply is not missed; it shows only while they are off and opens the app's notification settings.
 */
public class PayDoctorSuccessActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.img_notification)
    ImageView imgNotification;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_doctor_success;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "支付成功", true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on return from the settings screen.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        imgNotification.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.img_notification)
    public void onViewClicked() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }
}
