/*
 * Binds YuYueDetail's nine view fields to views found by id in the given source, and clears them
 * on unbind. bind delegates to an InnerUnbinder whose constructor does all lookups at once. It
 * keeps the target so that unbind can later null exactly the same fields.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.view.CircleImageView;

public class YuYueDetail$$ViewBinder<T extends YuYueDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends YuYueDetail> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses the required variant, so a missing id or a view of another type fails
     * during binding instead of leaving a null field. The quoted strings only name the field in
     * that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img_site = finder.findRequiredViewAsType(source, R.id.img_site, "field 'img_site'", CircleImageView.class);
      target.tv_place_name = finder.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
      target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
      target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
      target.xueli = finder.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
      target.exp = finder.findRequiredViewAsType(source, R.id.exp, "field 'exp'", TextView.class);
      target.tv_yq = finder.findRequiredViewAsType(source, R.id.tv_yq, "field 'tv_yq'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared last, so calling unbind a second time throws here instead of nulling
      // fields on an already released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_site = null;
      target.tv_place_name = null;
      target.tv_phone = null;
      target.sex = null;
      target.xueli = null;
      target.exp = null;
      target.tv_yq = null;
      target.time = null;
      target.right_iv = null;

      this.target = null;
    }
  }
}
