package com.landatec.aidu.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.landatec.aidu.R;

/**
 * Base of the app's screens: BaseActivity's template and network helpers, plus a transparent
 * status bar over the window background with dark icons, and the toolbar of layout
 * include_toolbar (back icon → onToolBarBack(), right-hand word or icon → onToolExecute()).
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    @Override
    protected void onBeforeSetContentView() {
        setStatusBarTransparent();
    }

    /**
     * The toolbar holds @id/title (centred title), @id/tv_right (a word at the right) and
     * @id/img_right (an icon at the right), see layout include_toolbar. With isBack the navigation
     * icon shows and calls onToolBarBack(). Unless hideRight, img_right shows the share icon and
     * calls onToolExecute().
     */
    public void initToolBar(Toolbar toolbar, boolean isBack, String title, boolean hideRight) {
        setupToolBar(toolbar, isBack, title);
        ImageView imgRight = toolbar.findViewById(R.id.img_right);
        if (imgRight != null) {
            if (hideRight) {
                imgRight.setVisibility(View.GONE);
            } else {
                imgRight.setImageResource(R.drawable.icon_group_share);
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onToolExecute();
                    }
                });
            }
        }
    }

    /**
     * tv_right shows rightText and calls onToolExecute(); an empty rightText leaves it hidden.
     */
    public void initToolBar(Toolbar toolbar, boolean isBack, String title, String rightText) {
        setupToolBar(toolbar, isBack, title);
        TextView tvRight = toolbar.findViewById(R.id.tv_right);
        if (tvRight != null) {
            if (TextUtils.isEmpty(rightText)) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setText(rightText);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onToolExecute();
                    }
                });
            }
        }
    }

    /**
     * Back icon and title, with img_right showing the given icon and calling onToolExecute().
     */
    public void initImgToolBar(Toolbar toolbar, String title, int imgRes) {
        setupToolBar(toolbar, true, title);
        ImageView imgRight = toolbar.findViewById(R.id.img_right);
        if (imgRight != null) {
            imgRight.setImageResource(imgRes);
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolExecute();
                }
            });
        }
    }

    /**
     * Only makes the toolbar the action bar, without title, back icon or right-hand views; the
     * screen handles its own buttons.
     */
    public void settoolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * 修改标题
     */
    public void setToolBarTitle(Toolbar toolbar, String title) {
        TextView tvTitle = toolbar.findViewById(R.id.title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    private void setupToolBar(Toolbar toolbar, boolean isBack, String title) {
        setToolBarTitle(toolbar, title);
        settoolBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (isBack && actionBar != null) {
            // The theme's up arrow; set after setSupportActionBar, which installs its own listener.
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolBarBack();
                }
            });
        }
    }

    /**
     * toolbar的回退方法; subclasses finish or ask first.
     */
    public void onToolBarBack() {
        Log.e("ToolBar：", "点击了返回按钮");
    }

    /**
     * toolbar右侧按钮的执行方法
     */
    public void onToolExecute() {
        Log.e("ToolBar：", "点击了右侧按钮");
    }

    /**
     * 状态栏透明：the bar shows the window background behind dark icons; the content stays below it.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(this, true);
    }

    /**
     * dark: dark status-bar icons (API 23 and up); otherwise light ones. Replaces the decor view's
     * system UI flags.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 获得状态栏高度
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 让 editText 获取焦点并弹出软键盘
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

}
