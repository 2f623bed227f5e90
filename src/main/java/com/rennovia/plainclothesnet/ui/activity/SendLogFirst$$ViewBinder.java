/*
 * Binds the four text inputs and the commit view of SendLogFirst, and routes commit clicks to its
 * onClick. InnerUnbinder does every lookup in its constructor and keeps the commit view in
 * view2131232286 so the listener can be removed later. unbind clears the five fields, detaches
 * that listener and marks itself spent.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class SendLogFirst$$ViewBinder<T extends SendLogFirst> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SendLogFirst> implements Unbinder {
    protected T target;

    private View view2131232286;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.edt_name = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
      target.edt_size = finder.findRequiredViewAsType(source, R.id.edt_size, "field 'edt_size'", EditText.class);
      target.edt_hx = finder.findRequiredViewAsType(source, R.id.edt_hx, "field 'edt_hx'", EditText.class);
      target.edt_style = finder.findRequiredViewAsType(source, R.id.edt_style, "field 'edt_style'", EditText.class);
      // One lookup feeds both tv_commit and the listener, so the handler sits on the same view the
      // field points to.
      view2131232286 = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
      target.tv_commit = (TextView) finder.castView(view2131232286, R.id.tv_commit, "field 'tv_commit'");
      ((View) view2131232286).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view through so that onClick's id switch can match tv_commit; the
          // debouncing listener drops quick repeat taps.
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because target was nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edt_name = null;
      target.edt_size = null;
      target.edt_hx = null;
      target.edt_style = null;
      target.tv_commit = null;

      ((View) view2131232286).setOnClickListener(null);
      view2131232286 = null;

      this.target = null;
    }
  }
}
