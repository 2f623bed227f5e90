/*
 * Binds the seven views of the goods detail screen into fields of a GoodsDetailActivity and later
 * clears them. bind passes the work to InnerUnbinder, whose constructor looks up each id in source
 * through the Finder and stores the view on the target. unbind sets the same fields to null and
 * drops the target reference, so the bindings can be cleared only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GoodsDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType expects a view with this id and type in source; the quoted field
      // name is the description used when the lookup fails.
      target.tv_commodity_name = finder.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
      target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_primary_price = finder.findRequiredViewAsType(source, R.id.tv_primary_price, "field 'tv_primary_price'", TextView.class);
      target.discount_tv = finder.findRequiredViewAsType(source, R.id.discount_tv, "field 'discount_tv'", TextView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.llImg = finder.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
      target.tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tag'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only a second call reaches this throw, because the first call sets target to null at the
      // end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_commodity_name = null;
      target.tv_price = null;
      target.tv_primary_price = null;
      target.discount_tv = null;
      target.tv_content = null;
      target.llImg = null;
      target.tag = null;

      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
