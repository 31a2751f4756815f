/*
 * Orders Matter items by the days from today to their target date, so past dates, being negative,
 * come first; today is read again on each compare.
 */
package com.melvario.mydog.diary.util;

import com.melvario.mydog.diary.entity.Matter;

import java.util.Comparator;

// 按目标日期距今天的天数升序排列
public class MatterDateComparator implements Comparator<Matter> {
    @Override
    public int compare(Matter matter1, Matter matter2) {
        long days1 = DateUtils.daysFromToday(matter1.getTargetDate());
        long days2 = DateUtils.daysFromToday(matter2.getTargetDate());
        if (days1 > days2) {
            return 1;
        } else if(days1 == days2) {
            return 0;
        } else {
            return -1;
        }
    }
}
