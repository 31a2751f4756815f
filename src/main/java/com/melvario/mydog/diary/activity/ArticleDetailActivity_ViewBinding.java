/*
 * Fills ArticleDetailActivity's topBar, webView and bannerView fields from the given source view,
 * looking each one up as a required view of the named type, so the activity can use them once
 * binding has run.
 */
package com.melvario.mydog.diary.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvario.mydog.diary.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * The bound fields are left as they are on unbind.
   */
  @Override
  public void unbind() {
  }
}
