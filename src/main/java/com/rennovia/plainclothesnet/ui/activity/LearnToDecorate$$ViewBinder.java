/*
 * Binds seven views of a LearnToDecorate screen to its fields and later clears them. bind creates
 * an InnerUnbinder, and its constructor looks up each view by id in the source and assigns it to
 * the target. unbind then nulls those same fields and drops the target, so each unbinder can be
 * unbound only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.cytetec.library.widgets.CustomGridView;
import com.rennovia.plainclothesnet.R;

public class LearnToDecorate$$ViewBinder<T extends LearnToDecorate> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LearnToDecorate> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so an id missing from the layout fails here instead of leaving a
     * null field. The quoted name identifies the field in that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.girdView = finder.findRequiredViewAsType(source, R.id.girdView, "field 'girdView'", CustomGridView.class);
      target.girdView_1 = finder.findRequiredViewAsType(source, R.id.girdView_1, "field 'girdView_1'", CustomGridView.class);
      target.girdView_2 = finder.findRequiredViewAsType(source, R.id.girdView_2, "field 'girdView_2'", CustomGridView.class);
      target.ll_design = finder.findRequiredViewAsType(source, R.id.ll_design, "field 'll_design'", LinearLayout.class);
      target.ll_demo = finder.findRequiredViewAsType(source, R.id.ll_demo, "field 'll_demo'", LinearLayout.class);
      target.ll_zx = finder.findRequiredViewAsType(source, R.id.ll_zx, "field 'll_zx'", LinearLayout.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already dropped and throws rather than silently doing
      // nothing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.girdView = null;
      target.girdView_1 = null;
      target.girdView_2 = null;
      target.ll_design = null;
      target.ll_demo = null;
      target.ll_zx = null;
      target.rightIv = null;

      this.target = null;
    }
  }
}
