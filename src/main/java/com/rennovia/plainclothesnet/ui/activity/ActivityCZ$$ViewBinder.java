/*
 * Binds the views of ActivityCZ's layout into its fields and wires three of them to the activity's
 * onClick through debounced listeners; unbind reverses both steps. The inner unbinder keeps the
 * target and the clickable views so it can later null the fields and detach the listeners.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityCZ$$ViewBinder<T extends ActivityCZ> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityCZ> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from rl_wx; the two sibling fields do the same for
     * rl_zfb and tv_commit.
     */
    private View view2131232059;

    private View view2131232060;

    private View view2131232286;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.wx = finder.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
      target.zfb = finder.findRequiredViewAsType(source, R.id.zfb, "field 'zfb'", ImageView.class);
      // A required lookup fails with an exception naming the field if the layout lacks the view,
      // so a renamed id shows up at bind time rather than as a null later.
      view = finder.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onClick'");
      target.rl_wx = (RelativeLayout) finder.castView(view, R.id.rl_wx, "field 'rl_wx'");
      view2131232059 = view;
      // The debouncing listener ignores rapid repeat clicks, so one tap on a payment row or the
      // commit button reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_zfb, "field 'rl_zfb' and method 'onClick'");
      target.rl_zfb = (RelativeLayout) finder.castView(view, R.id.rl_zfb, "field 'rl_zfb'");
      view2131232060 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.edt_name = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
      target.tv_commit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
      view2131232286 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so a second unbind call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.wx = null;
      target.zfb = null;
      target.rl_wx = null;
      target.rl_zfb = null;
      target.edt_name = null;
      target.tv_commit = null;

      // Listeners are detached before the view references are dropped, so the views no longer hold
      // a path back to the activity.
      view2131232059.setOnClickListener(null);
      view2131232059 = null;
      view2131232060.setOnClickListener(null);
      view2131232060 = null;
      view2131232286.setOnClickListener(null);
      view2131232286 = null;

      this.target = null;
    }
  }
}
