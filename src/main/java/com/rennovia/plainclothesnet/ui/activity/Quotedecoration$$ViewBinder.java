/*
 * Wires the views of a Quotedecoration screen to its fields and clears them again. bind returns an
 * InnerUnbinder, whose constructor looks up each view by its resource id in source and assigns it
 * to the matching target field. unbind later sets the same fields to null and drops the target
 * reference. So unbind must follow bind, and it can succeed only once per binding.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class Quotedecoration$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.Quotedecoration> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in the constructor, so a view missing from the layout fails at
    // bind time rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.Quotedecoration> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
      // and the quoted string names the field in that error message. Every lookup below follows
      // the same pattern.
      target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
      target.house = finder.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
      target.style = finder.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
      target.price_1 = finder.findRequiredViewAsType(source, R.id.price_1, "field 'price_1'", TextView.class);
      target.price_2 = finder.findRequiredViewAsType(source, R.id.price_2, "field 'price_2'", TextView.class);
      target.tv_bj = finder.findRequiredViewAsType(source, R.id.tv_bj, "field 'tv_bj'", TextView.class);
      target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
      target.sure = finder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
      target.img_item = finder.findRequiredViewAsType(source, R.id.img_item, "field 'img_item'", ImageView.class);
      target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.ll_zx = finder.findRequiredViewAsType(source, R.id.ll_zx, "field 'll_zx'", LinearLayout.class);
      target.ll_buid = finder.findRequiredViewAsType(source, R.id.ll_buid, "field 'll_buid'", LinearLayout.class);
      target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
      target.ll_button = finder.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.address = null;
      target.size = null;
      target.house = null;
      target.style = null;
      target.price_1 = null;
      target.price_2 = null;
      target.tv_bj = null;
      target.cancel = null;
      target.sure = null;
      target.img_item = null;
      target.logo = null;
      target.tv_name = null;
      target.ll_zx = null;
      target.ll_buid = null;
      target.tv_type = null;
      target.ll_button = null;

      // Clearing the reference is what the null check above relies on to detect an earlier unbind.
      this.target = null;
    }
  }
}
