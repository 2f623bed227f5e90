/*
 * Binds the eight view fields of NoteDetailActivity. bind returns an InnerUnbinder, whose
 * constructor looks up each view by id in the given source through the Finder and casts it to the
 * field's type. Its unbind clears those same fields and then drops its own reference to the
 * activity.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoteDetailActivity$$ViewBinder<T extends NoteDetailActivity> implements ViewBinder<T>  {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NoteDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so binding fails for a layout that lacks any of these ids; the
      // quoted string names the field in that failure.
      target.tvFenxiang = finder.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
      target.tv_zan = finder.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
      target.ll_collect = finder.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
      target.iv_collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
      target.tv_comment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
      target.ll_zan = finder.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
      target.iv_zan = finder.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvFenxiang = null;
      target.tv_zan = null;
      target.ll_collect = null;
      target.iv_collect = null;
      target.tv_comment = null;
      target.xRecyclerview = null;
      target.ll_zan = null;
      target.iv_zan = null;

      // The reference is cleared last, after the fields, and that is what lets the check above
      // detect a repeated call.
      this.target = null;
    }
  }
}
