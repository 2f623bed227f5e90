/*
 * Connects the views of an ActivityGetPoints screen to its fields and later releases them. bind
 * hands the work to InnerUnbinder, whose constructor looks up each view by resource id in the
 * given source and assigns it to the matching target field. unbind sets those same fields to null
 * and drops the target, so a second unbind throws IllegalStateException. The id and field pairs
 * here must match the BindView annotations on the activity, because the required-view lookup
 * throws when a view is missing or is not of the requested class.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityGetPoints$$ViewBinder<T extends ActivityGetPoints> implements ViewBinder<T> {
  /**
   * Returns a new InnerUnbinder on each call; the caller keeps it and calls unbind once the views
   * are no longer needed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityGetPoints> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field description is used in the error raised when the id is not found in the
      // source or the view is not the requested class.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_get_points_recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.exchangeTv = finder.findRequiredViewAsType(source, R.id.activity_get_points_exchange_tv, "field 'exchangeTv'", TextView.class);
      target.awardDescTv = finder.findRequiredViewAsType(source, R.id.activity_get_points_award_desc_tv, "field 'awardDescTv'", TextView.class);
      target.myPointsDescTv = finder.findRequiredViewAsType(source, R.id.activity_get_points_points_desc_tv, "field 'myPointsDescTv'", TextView.class);
      target.tvData = finder.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
      target.tvQiandao = finder.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
      target.zhuan = finder.findRequiredViewAsType(source, R.id.zhuan, "field 'zhuan'", TextView.class);
      target.tv_1 = finder.findRequiredViewAsType(source, R.id.activity_get_points_rules_desc_tv6, "field 'tv_1'", TextView.class);
      target.tv_2 = finder.findRequiredViewAsType(source, R.id.activity_get_points_rules_desc_tv8, "field 'tv_2'", TextView.class);
      target.tv_3 = finder.findRequiredViewAsType(source, R.id.activity_get_points_rules_desc_tv10, "field 'tv_3'", TextView.class);
      target.tv_4 = finder.findRequiredViewAsType(source, R.id.activity_get_points_rules_desc_tv12, "field 'tv_4'", TextView.class);
      target.tv_5 = finder.findRequiredViewAsType(source, R.id.activity_get_points_rules_desc_tv14, "field 'tv_5'", TextView.class);
      target.tv_6 = finder.findRequiredViewAsType(source, R.id.activity_get_points_rules_desc_tv16, "field 'tv_6'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is cleared at the end of this method, any repeated unbind reaches this
      // guard and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.exchangeTv = null;
      target.awardDescTv = null;
      target.myPointsDescTv = null;
      target.tvData = null;
      target.tvQiandao = null;
      target.zhuan = null;
      target.tv_1 = null;
      target.tv_2 = null;
      target.tv_3 = null;
      target.tv_4 = null;
      target.tv_5 = null;
      target.tv_6 = null;

      // Dropping the reference lets the activity be collected even if this unbinder is still held.
      this.target = null;
    }
  }
}
