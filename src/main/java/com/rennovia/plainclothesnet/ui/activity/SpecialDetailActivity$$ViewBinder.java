/*
 * Binds the view fields of SpecialDetailActivity to views found by id, and clears them again. bind
 * returns an InnerUnbinder, and its constructor does every lookup at once. unbind may run only
 * once, and afterwards the activity's view fields are null again.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rennovia.plainclothesnet.R;

public class SpecialDetailActivity$$ViewBinder<T extends SpecialDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpecialDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup passes a field description for the error raised when the id is absent from the
     * layout or the view has another type. So a layout missing any of these eight ids fails here,
     * not later. Several field names differ from their ids, such as tv_name bound from
     * tv_design_name.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      target.left_iv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
      target.tvtitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
      target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_design_name, "field 'tv_name'", TextView.class);
      target.tv_com = finder.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tv_com'", TextView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.right_iv1 = finder.findRequiredViewAsType(source, R.id.right_iv1, "field 'right_iv1'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.right_iv = null;
      target.left_iv = null;
      target.tvtitle = null;
      target.mBanner = null;
      target.tv_name = null;
      target.tv_com = null;
      target.tv_content = null;
      target.right_iv1 = null;

      this.target = null;
    }
  }
}
