package com.melvario.mydog.diary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

/**
 * Assigns the three views onto the activity's fields; each id and type must agree with the
 * BindView annotations in AboutActivity.
 */
public class AboutActivity_ViewBinding implements Unbinder {

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {

    target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

    target.version = c.c(source, R.id.version, "field 'version'", TextView.class);

    target.id = c.c(source, R.id.id, "field 'id'", TextView.class);
  }
}
