/*
 * Attaches the thirteen view references an EnterpriseDetail screen uses, and later detaches them.
 * bind passes the work to InnerUnbinder. Its constructor looks up each required view by resource
 * id in source through the Finder, casts the view to the expected widget type and stores it on the
 * matching field of the target. unbind nulls those same fields and then drops the target, so the
 * unbinder can release the views only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rennovia.plainclothesnet.R;

public class EnterpriseDetail$$ViewBinder<T extends EnterpriseDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned unbinder is the only handle that can later clear these fields, so the caller
    // has to keep it until the screen's views go away.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EnterpriseDetail> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses null here to mean the bindings are
     * already released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The text argument names the field in the error raised when the id is missing from source
      // or the view is not the requested type, so a layout without any one of these ids fails at
      // bind time.
      target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
      target.tv_jf = finder.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
      target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
      target.tv_max = finder.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
      target.ll_bm = finder.findRequiredViewAsType(source, R.id.ll_bm, "field 'll_bm'", LinearLayout.class);
      target.tv_commit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
      target.edt_mobile = finder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
      target.edt_name = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBanner = null;
      target.tv_name = null;
      target.tv_status = null;
      target.tv_jf = null;
      target.tv_num = null;
      target.tv_note = null;
      target.tv_max = null;
      target.tv_time = null;
      target.tv_address = null;
      target.ll_bm = null;
      target.tv_commit = null;
      target.edt_mobile = null;
      target.edt_name = null;

      // Dropping the target last lets this unbinder stop holding the screen and marks the bindings
      // as released.
      this.target = null;
    }
  }
}
