/*
 * Binds the two tab labels and two title icons of the community screen into fields of an
 * IntoCommunity and later clears them. bind passes the work to InnerUnbinder, which looks up each
 * id through the Finder and stores it on the target. unbind sets the fields to null and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class IntoCommunity$$ViewBinder<T extends IntoCommunity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends IntoCommunity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The tab fields take different names from their ids: map comes from tv_map and special from
      // tv_special.
      target.map = finder.findRequiredViewAsType(source, R.id.tv_map, "field 'map'", TextView.class);
      target.special = finder.findRequiredViewAsType(source, R.id.tv_special, "field 'special'", TextView.class);
      target.left_iv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.map = null;
      target.special = null;
      target.left_iv = null;
      target.right_iv = null;

      // After this the target is null, which is what the check at the top of unbind detects on a
      // repeated call.
      this.target = null;
    }
  }
}
