// Stand-in for wheelpicker's TimeWheelLayout: three android.widget.NumberPicker wheels (hour, minute, second), 24h.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

public class TimeWheelLayout extends LinearLayout {
    /** Mode with hour, minute and second wheels; any other mode hides the second wheel. */
    public static final int MODE_HOUR_MINUTE_SECOND = 1;

    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker secondWheel;
    private int timeMode = MODE_HOUR_MINUTE_SECOND;

    public TimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = addWheel(23);
        minuteWheel = addWheel(59);
        secondWheel = addWheel(59);
    }

    private NumberPicker addWheel(int max) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(0);
        p.setMaxValue(max);
        p.setFormatter(v -> String.format(Locale.US, "%02d", v));
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    public void setTimeMode(int mode) {
        timeMode = mode;
        secondWheel.setVisibility(mode == MODE_HOUR_MINUTE_SECOND ? View.VISIBLE : View.GONE);
    }

    /** Moves the wheels (values are clamped by the pickers). */
    public void setSelectedTime(int hour, int minute, int second) {
        hourWheel.setValue(hour);
        minuteWheel.setValue(minute);
        secondWheel.setValue(second);
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    /** 0 when the second wheel is hidden. */
    public int getSelectedSecond() {
        return timeMode == MODE_HOUR_MINUTE_SECOND ? secondWheel.getValue() : 0;
    }
}
