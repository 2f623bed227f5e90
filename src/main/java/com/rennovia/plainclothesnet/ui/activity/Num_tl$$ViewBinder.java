/*
 * Attaches a Num_tl screen to its views. The InnerUnbinder constructor finds llP and eleven text
 * fields, including tlP, by resource id and writes them into the screen's fields. unbind sets
 * those same twelve fields back to null. bind must run before the screen touches any of these
 * fields, and unbind may run only once per binding.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class Num_tl$$ViewBinder<T extends Num_tl> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Keep the returned Unbinder; its unbind is what releases the view references stored in the
    // screen.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Num_tl> implements Unbinder {
    protected T target;

    /**
     * All lookups run eagerly here, so the target's fields are filled as soon as bind returns.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id, or a view of another class, makes the call fail,
      // with the quoted field name in the message.
      target.llP = finder.findRequiredViewAsType(source, R.id.ll_p, "field 'll_p'", LinearLayout.class);
      target.chang = finder.findRequiredViewAsType(source, R.id.chang, "field 'chang'", EditText.class);
      target.kuan = finder.findRequiredViewAsType(source, R.id.kuan, "field 'kuan'", EditText.class);
      target.gao = finder.findRequiredViewAsType(source, R.id.gao, "field 'gao'", EditText.class);
      target.fmG = finder.findRequiredViewAsType(source, R.id.fm_g, "field 'fm_g'", EditText.class);
      target.fmK = finder.findRequiredViewAsType(source, R.id.fm_k, "field 'fm_k'", EditText.class);
      target.fmS = finder.findRequiredViewAsType(source, R.id.fm_s, "field 'fm_s'", EditText.class);
      target.chG = finder.findRequiredViewAsType(source, R.id.ch_g, "field 'ch_g'", EditText.class);
      target.chK = finder.findRequiredViewAsType(source, R.id.ch_k, "field 'ch_k'", EditText.class);
      target.chS = finder.findRequiredViewAsType(source, R.id.ch_s, "field 'ch_s'", EditText.class);
      target.tlP = finder.findRequiredViewAsType(source, R.id.tl_p, "field 'tl_p'", EditText.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so a repeated call is caught here instead of
      // clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llP = null;
      target.chang = null;
      target.kuan = null;
      target.gao = null;
      target.fmG = null;
      target.fmK = null;
      target.fmS = null;
      target.chG = null;
      target.chK = null;
      target.chS = null;
      target.tlP = null;
      target.price = null;

      this.target = null;
    }
  }
}
