/*
 * Connects Num_cl to its layout: bind returns an InnerUnbinder whose constructor looks up five
 * views by ID in source and writes them into the activity's fields, and unbind later clears them.
 * Binding must come before any use of those fields, and unbind may run only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class Num_cl$$ViewBinder<T extends Num_cl> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the only reference to target that this binder keeps.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Num_cl> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_p = finder.findRequiredViewAsType(source, R.id.ll_p, "field 'll_p'", LinearLayout.class);
      target.chang = finder.findRequiredViewAsType(source, R.id.chang, "field 'chang'", EditText.class);
      target.kuan = finder.findRequiredViewAsType(source, R.id.kuan, "field 'kuan'", EditText.class);
      target.fm_g = finder.findRequiredViewAsType(source, R.id.fm_g, "field 'fm_g'", EditText.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind target is null, so a second call throws here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_p = null;
      target.chang = null;
      target.kuan = null;
      target.fm_g = null;
      target.price = null;

      this.target = null;
    }
  }
}
