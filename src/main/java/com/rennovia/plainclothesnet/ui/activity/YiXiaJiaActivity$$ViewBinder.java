/*
 * Wires YiXiaJiaActivity's five view fields to views found by id in the given source, and clears
 * them again on unbind. bind creates an InnerUnbinder whose constructor does every lookup at once.
 * It keeps the target so that unbind can null the same fields later.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YiXiaJiaActivity$$ViewBinder<T extends YiXiaJiaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends YiXiaJiaActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses the required variant, so a layout lacking any of these ids fails here
     * instead of leaving a null field. The quoted field names only label that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rlAboutUs = finder.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.xrecycler_view_recycler, "field 'recyclerView'", XRecyclerView.class);
      target.llTitlebar = finder.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled last, so a second unbind call throws here instead of repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlAboutUs = null;
      target.recyclerView = null;
      target.llTitlebar = null;
      target.leftIv = null;
      target.right_iv = null;

      this.target = null;
    }
  }
}
