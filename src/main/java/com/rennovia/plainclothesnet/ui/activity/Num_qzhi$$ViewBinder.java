/*
 * Attaches a Num_qzhi screen to its views. The InnerUnbinder constructor finds llP and five text
 * fields by resource id and stores them in the screen, and unbind sets the same six fields back to
 * null. A binding can be undone only once; a second unbind throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class Num_qzhi$$ViewBinder<T extends Num_qzhi> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Num_qzhi> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails, naming the quoted field, if the id is missing or its view is not of the
      // requested class.
      target.llP = finder.findRequiredViewAsType(source, R.id.ll_p, "field 'll_p'", LinearLayout.class);
      target.chang = finder.findRequiredViewAsType(source, R.id.chang, "field 'chang'", EditText.class);
      target.kuan = finder.findRequiredViewAsType(source, R.id.kuan, "field 'kuan'", EditText.class);
      target.gao = finder.findRequiredViewAsType(source, R.id.gao, "field 'gao'", EditText.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
      target.fmG = finder.findRequiredViewAsType(source, R.id.fm_g, "field 'fm_g'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, which makes this check catch a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llP = null;
      target.chang = null;
      target.kuan = null;
      target.gao = null;
      target.price = null;
      target.fmG = null;

      this.target = null;
    }
  }
}
