/*
 * Binds SubscribeActivity's form fields to views by id, and clears them again. bind returns an
 * InnerUnbinder whose constructor performs all six lookups. unbind nulls those fields and can run
 * only once; a second call throws IllegalStateException.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class SubscribeActivity$$ViewBinder<T extends SubscribeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SubscribeActivity> implements Unbinder {
    protected T target;

    /**
     * Each required lookup fails with the given field description if its id is missing from the
     * layout or the view is not the expected type. So once this constructor returns, all six of
     * the activity's fields are set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.user_name = finder.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
      target.user_phone = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
      target.edt_mark = finder.findRequiredViewAsType(source, R.id.edt_mark, "field 'edt_mark'", EditText.class);
      target.btn_commit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
      target.user_address = finder.findRequiredViewAsType(source, R.id.user_address, "field 'user_address'", EditText.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.user_name = null;
      target.user_phone = null;
      target.edt_mark = null;
      target.btn_commit = null;
      target.user_address = null;
      target.tv_time = null;

      this.target = null;
    }
  }
}
