/*
 * Gives today's date in the device's time zone as a four-digit year, a two-digit month and a
 * two-digit day separated by dots.
 */
package com.melvario.mydog.diary.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileSizeFormat {
    // 今天的日期，与倒数日卡片同一格式
    public static String todayText() {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date());
    }
}
