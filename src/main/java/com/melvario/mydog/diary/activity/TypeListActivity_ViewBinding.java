/*
 * Binds only the banner container by id into TypeListActivity; the activity finds the back button
 * and the list itself. unbind releases nothing.
 */
package com.melvario.mydog.diary.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jinavb.com.rzolkwhudy.R;

public class TypeListActivity_ViewBinding implements Unbinder {
  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
