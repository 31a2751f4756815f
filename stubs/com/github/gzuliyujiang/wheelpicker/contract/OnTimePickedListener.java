// Stand-in for wheelpicker's OnTimePickedListener: called by TimePicker's OK button; only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
