// Stand-in for wheelpicker's TimePicker: a Dialog around a TimeWheelLayout with cancel/OK buttons.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class TimePicker extends Dialog {
    private final TimeWheelLayout wheelLayout;
    private final Button okView;
    private OnTimePickedListener listener;

    public TimePicker(Activity activity) {
        super(activity);
        wheelLayout = new TimeWheelLayout(activity);
        Button cancelView = new Button(activity);
        cancelView.setText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        okView = new Button(activity);
        okView.setText("确定");
        okView.setOnClickListener(v -> {
            // Tapping OK before setOnTimePickedListener throws a NullPointerException in this
            // stub, whereas the library's picker checks the listener for null first.
            listener.onTimePicked(wheelLayout.getSelectedHour(), wheelLayout.getSelectedMinute(),
                    wheelLayout.getSelectedSecond());
            dismiss();
        });
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(okView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheelLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        this.listener = listener;
    }

    public Button getOkView() {
        return okView;
    }
}
