/*
 * Holds a fixed table of twelve rows with three public strings each, built by getData for callers
 * to show or look up. The first field is a two-digit sequence number from "01" to "12", the second
 * is a month.day start-end range, and the third is an escaped text label. The fields stay mutable
 * after construction, so a caller can change any row it gets.
 */
package com.melvario.mydog.diary.entity;

import java.util.ArrayList;
import java.util.List;

public class XingZuoModel {
    public String title1, title2, title3;

    public XingZuoModel(String title1, String title2, String title3) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }

    /**
     * Builds a new ArrayList on every call, so one caller's edits never reach another. The ranges
     * follow on day by day in number order, and the last one, "12.22-1.19", wraps past the year
     * end, so any lookup that compares start and end as plain numbers has to treat it separately.
     */
    public static List<XingZuoModel> getData() {
        List<XingZuoModel> data = new ArrayList<>();
        data.add(new XingZuoModel("01", "1.20-2.18", "\u6c34\u74f6\u5ea7"));
        data.add(new XingZuoModel("02", "2.19-3.20", "\u53cc\u9c7c\u5ea7"));
        data.add(new XingZuoModel("03", "3.21-4.19", "\u767d\u7f8a\u5ea7"));
        data.add(new XingZuoModel("04", "4.20-5.20", "\u91d1\u725b\u5ea7"));
        data.add(new XingZuoModel("05", "5.21-6.21", "\u53cc\u5b50\u5ea7"));
        data.add(new XingZuoModel("06", "6.22-7.22", "\u5de8\u87f9\u5ea7"));
        data.add(new XingZuoModel("07", "7.23-8.22", "\u72ee\u5b50\u5ea7"));
        data.add(new XingZuoModel("08", "8.23-9.22", "\u5904\u5973\u5ea7"));
        data.add(new XingZuoModel("09", "9.23-10.23", "\u5929\u79e4\u5ea7"));
        data.add(new XingZuoModel("10", "10.24-11.22", "\u5929\u874e\u5ea7"));
        data.add(new XingZuoModel("11", "11.23-12.21", "\u5c04\u624b\u5ea7"));
        data.add(new XingZuoModel("12", "12.22-1.19", "\u6469\u7faf\u5ea7"));

        return data;
    }
}
