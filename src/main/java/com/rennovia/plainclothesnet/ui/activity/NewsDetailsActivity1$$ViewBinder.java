/*
 * Wires NewsDetailsActivity1's views and click handlers to their layout ids through the Finder
 * passed to bind, and undoes that wiring on unbind. bind creates an InnerUnbinder whose
 * constructor looks up each view, stores it in the target's fields, and attaches debounced click
 * listeners to the ok and left_iv views. unbind clears those fields and listeners and then the
 * target reference, so a second unbind throws.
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

public class NewsDetailsActivity1$$ViewBinder<T extends NewsDetailsActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsDetailsActivity1> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the back view, which has no field on the
     * target.
     */
    private View leftIvView;

    private View okView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
      target.edt_content = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
      // The ok view is looked up once as a plain View and then cast for the field, so the same
      // instance fills target.ok and receives the click listener.
      View view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
      target.ok = (TextView) finder.castView(view, R.id.ok, "field 'ok'");
      okView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
      view = finder.findRequiredView(source, R.id.left_iv, "method 'finish'");
      leftIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finish(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so it also serves as the already-unbound flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerview = null;
      target.edt_content = null;
      target.ok = null;
      target.right_iv = null;
      target.share = null;

      okView.setOnClickListener(null);
      okView = null;
      leftIvView.setOnClickListener(null);
      leftIvView = null;

      this.target = null;
    }
  }
}
