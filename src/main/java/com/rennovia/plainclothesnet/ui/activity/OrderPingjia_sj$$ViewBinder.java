/*
 * Wires the rating screen's five views into the activity's fields and clears them again. bind
 * creates an InnerUnbinder whose constructor looks up each view by id in source through the Finder
 * and assigns it to the matching target field; unbind later nulls those same fields and drops the
 * target.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.view.RatingBarView;

public class OrderPingjia_sj$$ViewBinder<T extends OrderPingjia_sj> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends OrderPingjia_sj> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so an id missing from the layout or a view of another
      // class fails here, during binding.
      target.mRatingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBarView.class);
      target.ratingBar1 = finder.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBarView.class);
      target.ratingBar2 = finder.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBarView.class);
      target.ed_comment = finder.findRequiredViewAsType(source, R.id.ed_comment, "field 'ed_comment'", EditText.class);
      target.pingjia_commit = finder.findRequiredViewAsType(source, R.id.pingjia_commit, "field 'pingjia_commit'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRatingBar = null;
      target.ratingBar1 = null;
      target.ratingBar2 = null;
      target.ed_comment = null;
      target.pingjia_commit = null;

      this.target = null;
    }
  }
}
