/*
 * Builds a bigkoo TimePickerView set up as a year-month-day picker with Chinese title, buttons and
 * labels. It is limited to dates from 1910-01-01 up to today and opens on the current date. The
 * chosen date goes to the listener passed in; nothing here displays the picker, so the caller
 * decides when to show it.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器工具类
 */

public class TimeSelectorUtil {


    /**
     * The setType flags stand for year, month, day, hour, minute and second, so only the three
     * date wheels appear even though six labels are set.
     */
    public static TimePickerView initTimeSelector(Context context, OnTimeSelectListener listener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1910, 0, 1);//设置起始时间：1910年01月01日
        Calendar endDate = Calendar.getInstance();
        Calendar curDate = Calendar.getInstance();
        // Only the year, month and day are copied from now, so the range ends on today's date.
        endDate.set(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH));//设置结束时间：当前日期
        //时间选择器
        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.GRAY)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }


    /**
     * Formats as yyyy-MM-dd with the default locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
