/*
 * Converts between calendar fields and epoch milliseconds, and formats epoch milliseconds as text,
 * using the device's default time zone.
 */
package com.landatec.aidu.michat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {
    /**
     * 将本地日期转换成 UTC日期
     */
    public static long local2UTC(int year,int month,int day,int hourOfDay,int minute) {
        Calendar cd=Calendar.getInstance();
        // Calendar months start at 0, so May 3 is passed as month 4.
        GregorianCalendar dt=new GregorianCalendar(year,month,day,hourOfDay,minute);
        cd.setTime(dt.getTime());
        return cd.getTimeInMillis();

    }

    public static String utc2Local(long t) {
        // Formatting uses the default zone: t = 0 gives "1970-01-01 00:00:00" when that zone is
        // UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(t));
    }
}
