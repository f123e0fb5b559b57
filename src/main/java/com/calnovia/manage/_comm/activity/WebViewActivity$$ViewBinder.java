/*
 * Attaches WebViewActivity's webView and progressBar fields to their layout views on bind and
 * clears both on unbind. Binding fails if either id is missing.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Only the field references are cleared, and the WebView itself is not destroyed here.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
  }
}
