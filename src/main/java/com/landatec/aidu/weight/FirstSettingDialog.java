/*
 * Non-cancelable first-login form that gathers avatar, nickname, gender and birthday into paramMap
 * and hands the map to a FirstLoginCallback. The avatar key arrives from outside through
 * setImagePath after the caller handles the photo. Gender comes from a bottom sheet and birthday
 * from a date picker built once in the constructor; the name is read from the text field only on
 * confirm. updateMessage checks the keys and reports the first missing one. The photo click and
 * the confirm result both go through the callback, so setCallBack must be called before either
 * click.
 */
package com.landatec.aidu.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.Interface.FirstLoginCallback;
import com.landatec.aidu.R;
import com.landatec.aidu.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FirstSettingDialog extends Dialog {

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    String imgPath;
    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;
    Context mContext;
    /**
     * Parameters built up across separate user actions; the keys used here are avatar, gender,
     * birthday and name.
     */
    Map<String, String> paramMap = new HashMap<>();
    private TimePickerView pickerView;

    FirstLoginCallback firstLoginCallback;

    public FirstSettingDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    /**
     * initView must run first so the views are bound before the picker or any click handler
     * touches them.
     */
    public FirstSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
        initTimeSelector();
    }

    private void initView() {

        setContentView(R.layout.dialog_first_setting);
        // Back and outside taps do not close the dialog; the skip button calls dismiss from
        // within.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_sex, R.id.tv_age, R.id.tv_sure, R.id.tv_jump, R.id.img_user_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                ShowPopWindow();
                break;
            case R.id.tv_age:
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.tv_sure:

                updateMessage();
                break;
            case R.id.tv_jump:
                dismiss();
                break;
            case R.id.img_user_photo:
                // Picking the photo happens in the callback, and its result comes back through
                // setImagePath.
                firstLoginCallback.imgClick();
                break;
        }
    }

    /**
     * 上传用户修改信息， 头像上传在外面回调完成并获得到url
     */
    private void updateMessage() {
        // Checks run in a fixed order and stop at the first gap: with no avatar set, only the
        // avatar prompt shows, even if every other field is empty.
        if (TextUtils.isEmpty(paramMap.get("avatar"))) {
            ToastUtil.show("请设置头像");
        } else if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.show("请输入昵称");
        } else if (TextUtils.isEmpty(paramMap.get("gender"))) {
            ToastUtil.show("请选择性别");

        } else if (TextUtils.isEmpty(paramMap.get("birthday"))) {
            ToastUtil.show("请选择生日");
        } else {
            // The name is stored only when all other checks pass, overwriting any value from an
            // earlier confirm.
            paramMap.put("name", tvName.getText().toString());
            //上传修改之后的内容
            firstLoginCallback.btnSure(paramMap);

        }
    }

    /**
     * 性别弹框
     */
    private void ShowPopWindow() {
        new AlertViewBottomDialog.Builder()
                .setContext(mContext)
                .setCancel(false)
                .setTitle("请选择性别")
                .setData(new String[]{"男", "女"})
                .setOnItemClickListener(new AlertViewBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Positions follow the data array: 0 is the first option and stores gender
                        // "2", and 1 is the second and stores "1".
                        switch (pos) {
                            case 0:
                                tvSex.setText("男");
                                paramMap.put("gender", "2");
                                break;
                            case 1:
                                tvSex.setText("女");
                                paramMap.put("gender", "1");
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build().show();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimeSelector() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar startDate = Calendar.getInstance();
        // The range starts on 1 January 1910 and ends on the date read from selectedDate, which is
        // also the default selection.
        startDate.set(1910, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatted as yyyy-MM-dd, for example 1990-05-01; it is both shown in the age
                // field and stored as birthday.
                String time = getTime(date);
                tvAge.setText(time);
                paramMap.put("birthday", time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择出生日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)//默认选中当前日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
    }

    /**
     * 设置上传照片的回调
     */
    public void setCallBack(FirstLoginCallback firstLoginCallback) {
        this.firstLoginCallback = firstLoginCallback;
    }

    /**
     * 设置头像路径用以上传, String url为下载路径
     */
    public void setImagePath(String imgPath, String url) {
        // The avatar key is stored only while the image view is bound, which the constructor has
        // already done. imgPath goes into the map, while url is what Glide shows, cropped to a
        // circle, with the default photo as placeholder and on error.
        this.imgPath = imgPath;
        if (null != img_user_photo) {
            paramMap.put("avatar", imgPath);
            Glide.with(mContext).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto)
                            .error(R.mipmap.default_userphoto)).into(img_user_photo);
        }
    }

    private String getTime(Date date) {
        // A new formatter on each call means no formatter state is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
