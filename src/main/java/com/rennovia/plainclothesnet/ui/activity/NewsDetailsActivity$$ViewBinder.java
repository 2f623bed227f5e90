/*
 * Wires NewsDetailsActivity's views and click handlers to its layout, and undoes that wiring. bind
 * passes the work to InnerUnbinder. Its constructor looks up each required view in source and
 * stores it in the activity's fields. It also attaches debouncing click listeners: a tap on ok
 * goes to onClick(View), and a tap on left_iv goes to finish(View). The two clicked views are kept
 * in fields so unbind can detach their listeners. unbind clears everything and works only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewsDetailsActivity$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.NewsDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.NewsDetailsActivity> implements Unbinder {
    /**
     * Holds the left_iv view only so unbind can remove its listener; the activity has no field for
     * it.
     */
    private View view2131231547;

    private View view2131231710;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
      target.edt_content = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
      // ok is both an activity field and a click source, so it is looked up once, then cast for
      // the field and kept for unbinding.
      view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
      target.ok = (TextView) finder.castView(view, R.id.ok, "field 'ok'");
      view2131231710 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
      view = finder.findRequiredView(source, R.id.left_iv, "method 'finish'");
      view2131231547 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerview = null;
      target.edt_content = null;
      target.ok = null;
      target.right_iv = null;
      target.share = null;
      // Removing the listeners drops the anonymous listeners' captured reference to target as well
      // as the view references.
      view2131231710.setOnClickListener(null);
      view2131231710 = null;
      view2131231547.setOnClickListener(null);
      view2131231547 = null;

      this.target = null;
    }
  }
}
