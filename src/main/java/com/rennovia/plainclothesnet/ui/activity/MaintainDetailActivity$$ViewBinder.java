/*
 * Binds each of the activity's twelve view fields to the view found under its resource id, checked
 * against the expected type, and undoes it all on unbind. Binding happens in the InnerUnbinder
 * constructor, so the object bind returns is also the handle that clears the fields later.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rennovia.plainclothesnet.R;

public class MaintainDetailActivity$$ViewBinder<T extends MaintainDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The constructor assigns every field before returning, so the target's views are usable as
    // soon as bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MaintainDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the target only so that unbind can null the same fields it set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another class fails here, and the
      // quoted field name identifies which field in that error.
      target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
      target.img_com = finder.findRequiredViewAsType(source, R.id.img_com, "field 'img_com'", ImageView.class);
      target.cName = finder.findRequiredViewAsType(source, R.id.activity_scrolling_comany_name_tv, "field 'cName'", TextView.class);
      target.tv_detail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
      target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
      target.tv_commit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
      target.ll_com = finder.findRequiredViewAsType(source, R.id.ll_com, "field 'll_com'", LinearLayout.class);
      target.hp = finder.findRequiredViewAsType(source, R.id.activity_scrolling_hp_desc_tv, "field 'hp'", TextView.class);
      target.llImg = finder.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBanner = null;
      target.tv_name = null;
      target.tv_price = null;
      target.tv_distance = null;
      target.img_com = null;
      target.cName = null;
      target.tv_detail = null;
      target.star = null;
      target.tv_commit = null;
      target.ll_com = null;
      target.hp = null;
      target.llImg = null;

      // Dropping the target is what makes the guard above trip on any later call.
      this.target = null;
    }
  }
}
