/*
 * Binds CaseFragment's annotated view fields to views found in an inflated source, and routes
 * clicks on ll_demo to the fragment's onClick through a debouncing listener. bind returns an
 * Unbinder that holds the target; calling unbind nulls every bound field, detaches the click
 * listener and drops the target, so a second unbind throws.
 */
package com.rennovia.plainclothesnet.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class CaseFragment$$ViewBinder<T extends CaseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CaseFragment> implements Unbinder {
    protected T target;

    private View llDemoView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The required lookups throw if a view id is missing from the source or has the wrong type,
      // so the layout must contain every id used here.
      target.girdView = finder.findRequiredViewAsType(source, R.id.girdView, "field 'girdView'", GridView.class);
      target.girdView_2 = finder.findRequiredViewAsType(source, R.id.girdView_2, "field 'girdView_2'", GridView.class);
      target.girdView_3 = finder.findRequiredViewAsType(source, R.id.girdView_3, "field 'girdView_3'", GridView.class);
      // ll_demo is both a field and a click source, so it is looked up once, cast for the field,
      // and kept as a plain view for the listener.
      View view = finder.findRequiredView(source, R.id.ll_demo, "field 'll_demo' and method 'onClick'");
      target.ll_demo = (LinearLayout) finder.castView(view, R.id.ll_demo, "field 'll_demo'");
      // The view is held here so unbind can remove the listener even after the target's field has
      // been cleared.
      llDemoView = view;
      // The debouncing listener collapses rapid repeated taps before calling the target's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
      target.tv_demo_num = finder.findRequiredViewAsType(source, R.id.tv_demo_num, "field 'tv_demo_num'", TextView.class);
      target.tv_design_num = finder.findRequiredViewAsType(source, R.id.tv_design_num, "field 'tv_design_num'", TextView.class);
      target.ll_design = finder.findRequiredViewAsType(source, R.id.ll_design, "field 'll_design'", LinearLayout.class);
      target.ll_sg = finder.findRequiredViewAsType(source, R.id.ll_sg, "field 'll_sg'", LinearLayout.class);
      target.tv_sg_num = finder.findRequiredViewAsType(source, R.id.tv_sg_num, "field 'tv_sg_num'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so this guard makes unbind one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.girdView = null;
      target.girdView_2 = null;
      target.girdView_3 = null;
      target.ll_demo = null;
      target.tv_demo_num = null;
      target.tv_design_num = null;
      target.ll_design = null;
      target.ll_sg = null;
      target.tv_sg_num = null;

      // Removing the listener stops the old view from calling back into a fragment whose bindings
      // are gone.
      llDemoView.setOnClickListener(null);
      llDemoView = null;

      this.target = null;
    }
  }
}
