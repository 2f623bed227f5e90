/*
 * Binds seven views of a LetterTradeDetail screen to its fields and later clears them. bind
 * creates an InnerUnbinder, and its constructor looks up each view by id in the source and assigns
 * it to the target. unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.view.CircleImageView;

public class LetterTradeDetail$$ViewBinder<T extends LetterTradeDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LetterTradeDetail> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a view id absent from the layout fails at bind time instead of
     * leaving a null field. The quoted name appears in that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.headImage = finder.findRequiredViewAsType(source, R.id.fragment_mine_head_image, "field 'headImage'", CircleImageView.class);
      target.tv_nick = finder.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
      target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_qm = finder.findRequiredViewAsType(source, R.id.tv_qm, "field 'tv_qm'", TextView.class);
      target.grid_hotbrand = finder.findRequiredViewAsType(source, R.id.grid_hotbrand, "field 'grid_hotbrand'", GridView.class);
      target.tv_commit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
      target.mScroll = finder.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind, since the target reference is cleared at the end of the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.headImage = null;
      target.tv_nick = null;
      target.tv_num = null;
      target.tv_qm = null;
      target.grid_hotbrand = null;
      target.tv_commit = null;
      target.mScroll = null;

      this.target = null;
    }
  }
}
