/*
 * Binds the five views of an ActivityResult from a Finder source and nulls them on unbind.
 * InnerUnbinder's constructor performs the required lookups by id and type. Its target reference
 * is cleared at the end of unbind, which makes a second unbind throw.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityResult$$ViewBinder<T extends ActivityResult> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target only until unbind; null afterwards signals that bindings are gone.
   */
  protected static class InnerUnbinder<T extends ActivityResult> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so the layout must contain all five ids with views of the cast
      // types: ll as a LinearLayout and the rest as TextViews.
      target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
      target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
      target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.num = null;
      target.price = null;
      target.ll = null;
      target.tv_num = null;
      target.tv_price = null;

      target = null;
    }
  }
}
