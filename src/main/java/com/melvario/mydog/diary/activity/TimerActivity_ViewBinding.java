/*
 * Binds the countdown screen's views and sends clicks on the set label, the start button and the
 * reset button to TimerActivity.onClick, where handlePendingClick tells them apart by id. A
 * missing id or a wrong view type makes the constructor throw, naming the field or method.
 */
package com.melvario.mydog.diary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

public class TimerActivity_ViewBinding implements Unbinder {
  @UiThread
  public TimerActivity_ViewBinding(TimerActivity target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_start, "field 'qibStart' and method 'onClick'");
    target.qibStart = Utils.castView(view, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // The reset button only gets a click listener and is not kept in a field.
    view = Utils.findRequiredView(source, R.id.qib_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here; the listeners stay attached to the views.
   */
  @Override
  public void unbind() {
  }
}
