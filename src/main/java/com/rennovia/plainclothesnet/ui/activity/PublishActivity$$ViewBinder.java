/*
 * Wires the views of the publish screen into the activity's fields and releases them again. bind
 * creates an InnerUnbinder, whose constructor does every lookup at once, so the fields are set as
 * soon as bind returns. unbind later nulls the same eleven fields and drops the held target, after
 * which a second unbind call throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.lsh.XXRecyclerview.XXRecycleView;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object is the only handle for clearing these bindings, so the caller must keep
    // it to call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublishActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type makes
      // findRequiredViewAsType fail, and the quoted field name is what that failure reports.
      target.mXxrePics = finder.findRequiredViewAsType(source, R.id.xxre_pics, "field 'mXxrePics'", XXRecycleView.class);
      target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
      target.edt_name = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
      target.tv_commit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
      target.edt_content = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
      target.edt_price_1 = finder.findRequiredViewAsType(source, R.id.edt_price_1, "field 'edt_price_1'", EditText.class);
      target.edt_price_2 = finder.findRequiredViewAsType(source, R.id.edt_price_2, "field 'edt_price_2'", EditText.class);
      target.tv_new = finder.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
      target.tv_1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
      target.tv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
      target.tv_3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already released, so unbind can succeed only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXxrePics = null;
      target.tv_type = null;
      target.edt_name = null;
      target.tv_commit = null;
      target.edt_content = null;
      target.edt_price_1 = null;
      target.edt_price_2 = null;
      target.tv_new = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.tv_3 = null;

      this.target = null;
    }
  }
}
