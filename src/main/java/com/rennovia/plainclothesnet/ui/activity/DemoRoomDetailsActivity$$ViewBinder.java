/*
 * Binds the sample-room screen's nine view fields by resource id and clears them again. bind hands
 * the work to InnerUnbinder: its constructor looks up every view at once, and its unbind sets the
 * same fields back to null. The caller must keep the returned Unbinder to undo the binding.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rennovia.plainclothesnet.R;

public class DemoRoomDetailsActivity$$ViewBinder<T extends DemoRoomDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DemoRoomDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. If a view is missing or has another type, the Finder throws with
      // the quoted field name, so binding stops at the first absent view.
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.tv_bname = finder.findRequiredViewAsType(source, R.id.tv_bname, "field 'tv_bname'", TextView.class);
      target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
      target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
      target.tv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
      target.llImg = finder.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
      target.go_here = finder.findRequiredViewAsType(source, R.id.go_here, "field 'go_here'", LinearLayout.class);
      target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works only once. A second call finds target already null and throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.name = null;
      target.tv_bname = null;
      target.size = null;
      target.tv_price = null;
      target.tv_address = null;
      target.tv_note = null;
      target.llImg = null;
      target.go_here = null;
      target.mBanner = null;

      // Clearing target last is what lets the check above detect a repeated call.
      this.target = null;
    }
  }
}
