/*
 * Connects Num_dz to its layout: bind hands back an InnerUnbinder that finds six views by ID in
 * source and assigns each one, cast to its declared type, to the matching field of the activity.
 * unbind nulls those fields and drops the target. The fields are usable only between these two
 * steps, and a second unbind is rejected.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class Num_dz$$ViewBinder<T extends Num_dz> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // bind keeps nothing itself; the InnerUnbinder holds the target until unbind releases it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Num_dz> implements Unbinder {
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
      // Clearing this.target at the end of unbind is what makes a repeat call land here and throw.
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
