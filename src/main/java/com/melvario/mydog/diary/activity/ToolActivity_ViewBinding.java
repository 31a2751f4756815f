/*
 * Binds the tool screen's icon list and its back and start buttons by id into the activity's
 * fields. Their click listeners are set in ToolActivity.initData, not here. A missing id or a
 * wrong view type makes the constructor throw, and unbind releases nothing.
 */
package com.melvario.mydog.diary.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import jinavb.com.rzolkwhudy.R;

public class ToolActivity_ViewBinding implements Unbinder {
  @UiThread
  public ToolActivity_ViewBinding(ToolActivity target, View source) {
    target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
    target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    target.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
