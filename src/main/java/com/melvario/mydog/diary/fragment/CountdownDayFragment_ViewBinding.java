/*
 * Looks up the eight views CountdownDayFragment uses by id and stores each one in its matching
 * field, cast to the field's type. Each lookup throws with the quoted field name if the layout
 * lacks that id. A layout change that drops one of these views therefore fails at binding time,
 * not later inside the fragment. unbind is empty, so the fields are not cleared.
 */
package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import jinavb.com.rzolkwhudy.R;

public class CountdownDayFragment_ViewBinding implements Unbinder {

    @UiThread
    public CountdownDayFragment_ViewBinding(CountdownDayFragment target, View source) {

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        // These header views are the ones updateHeader writes to.
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.matterBeforeText = Utils.findRequiredViewAsType(source, R.id.matter_before_text, "field 'matterBeforeText'", TextView.class);
        target.matterContent = Utils.findRequiredViewAsType(source, R.id.matter_content, "field 'matterContent'", TextView.class);
        target.matterAfterText = Utils.findRequiredViewAsType(source, R.id.matter_after_text, "field 'matterAfterText'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
