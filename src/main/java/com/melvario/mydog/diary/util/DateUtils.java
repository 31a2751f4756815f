/*
 * Counts whole calendar days from today to a given date, positive for the future and negative for
 * the past. Only day-of-year and year numbers are compared, so the time of day never matters.
 */
package com.melvario.mydog.diary.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    // 计算今天到指定日期相差的天数
    public static long daysFromToday(Date date) {
        Date today = new Date();
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(today);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);

        int todayDay = todayCal.get(Calendar.DAY_OF_YEAR);
        int dateDay = dateCal.get(Calendar.DAY_OF_YEAR);
        int todayYear = todayCal.get(Calendar.YEAR);
        int dateYear = dateCal.get(Calendar.YEAR);
        if(todayYear == dateYear) {
            return dateDay - todayDay;
        } else {
            // Adds the length of each year from today's year up to the target year, then the
            // day-of-year difference. For example, today on day 364 of a 365-day year and a target
            // on day 2 of the next year gives 365 + (2 - 364) = 3.
            int days = 0;
            int start = todayYear;
            int end = dateYear;
            while (start < end) {
                if (isLeapYear(start)) {
                    days += 366;
                } else {
                    days += 365;
                }

                ++start;
            }
            // A target in an earlier year counts those years back.
            while (start > end) {
                --start;
                days -= isLeapYear(start) ? 366 : 365;
            }

            return days + (dateDay - todayDay);
        }
    }

    private static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }
}
