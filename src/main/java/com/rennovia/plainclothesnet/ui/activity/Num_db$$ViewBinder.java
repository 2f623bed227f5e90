/*
 * Connects Num_db to its layout: bind returns an InnerUnbinder whose constructor finds six views
 * by ID in source, casts each one to its declared type and stores it in the activity's
 * package-private fields. unbind later clears those fields. The lookup must finish before the
 * activity touches the fields, and unbind works only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class Num_db$$ViewBinder<T extends Num_db> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The binder itself keeps no state; the returned Unbinder owns the target reference.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Num_db> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_p = finder.findRequiredViewAsType(source, R.id.ll_p, "field 'll_p'", LinearLayout.class);
      target.chang = finder.findRequiredViewAsType(source, R.id.chang, "field 'chang'", EditText.class);
      target.kuan = finder.findRequiredViewAsType(source, R.id.kuan, "field 'kuan'", EditText.class);
      target.dz_chang = finder.findRequiredViewAsType(source, R.id.dz_chang, "field 'dz_chang'", EditText.class);
      target.dz_kuan = finder.findRequiredViewAsType(source, R.id.dz_kuan, "field 'dz_kuan'", EditText.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_p = null;
      target.chang = null;
      target.kuan = null;
      target.dz_chang = null;
      target.dz_kuan = null;
      target.price = null;

      this.target = null;
    }
  }
}
