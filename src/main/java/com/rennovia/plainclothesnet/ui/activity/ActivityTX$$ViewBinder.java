/*
 * Binds the ActivityTX layout's views to its fields and routes clicks on three of them to its
 * onClick method. bind hands the work to InnerUnbinder, whose constructor looks up each view by id
 * in source through the Finder, casts it, stores it on the target and attaches listeners. unbind
 * later reverses all of this. The returned Unbinder owns the bindings, so unbind must be called
 * once, after bind and before the target is dropped.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityTX$$ViewBinder<T extends ActivityTX> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call builds a fresh unbinder, so each bind needs its own matching unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityTX> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from this view after the target's field
     * has been cleared; the next two fields serve the same purpose for their views.
     */
    private View rlWxView;

    private View rlZfbView;

    private View tvCommitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string goes into the exception message the Finder raises when the id is
      // missing from the layout, naming both the field and the handler that depend on it.
      view = finder.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onClick'");
      target.rl_wx = (RelativeLayout) finder.castView(view, R.id.rl_wx, "field 'rl_wx'");
      rlWxView = view;
      // The debouncing listener drops a click that arrives before the previous one has been
      // handled, then passes the clicked view to the target's onClick, which switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_zfb, "field 'rl_zfb' and method 'onClick'");
      target.rl_zfb = (RelativeLayout) finder.castView(view, R.id.rl_zfb, "field 'rl_zfb'");
      rlZfbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These views only get fields and no listeners, so unbind needs no saved reference for them.
      target.wx = finder.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
      target.zfb = finder.findRequiredViewAsType(source, R.id.zfb, "field 'zfb'", ImageView.class);
      target.ll_name_wx = finder.findRequiredViewAsType(source, R.id.ll_name_wx, "field 'll_name_wx'", LinearLayout.class);
      target.ll_name_zfb = finder.findRequiredViewAsType(source, R.id.ll_name_zfb, "field 'll_name_zfb'", LinearLayout.class);
      target.edt_wx = finder.findRequiredViewAsType(source, R.id.edt_wx, "field 'edt_wx'", EditText.class);
      target.edt_zfb = finder.findRequiredViewAsType(source, R.id.edt_zfb, "field 'edt_zfb'", EditText.class);
      target.edt_name_wx = finder.findRequiredViewAsType(source, R.id.edt_name_wx, "field 'edt_name_wx'", EditText.class);
      target.edt_name_zfb = finder.findRequiredViewAsType(source, R.id.edt_name_zfb, "field 'edt_name_zfb'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
      target.tv_commit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
      tvCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.edt_price = finder.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rl_wx = null;
      target.rl_zfb = null;
      target.wx = null;
      target.zfb = null;
      target.ll_name_wx = null;
      target.ll_name_zfb = null;
      target.edt_wx = null;
      target.edt_zfb = null;
      target.edt_name_wx = null;
      target.edt_name_zfb = null;
      target.tv_commit = null;
      target.edt_price = null;

      // Listeners are removed through the saved views rather than the target fields, since those
      // fields were just set to null.
      rlWxView.setOnClickListener(null);
      rlWxView = null;
      rlZfbView.setOnClickListener(null);
      rlZfbView = null;
      tvCommitView.setOnClickListener(null);
      tvCommitView = null;

      // Clearing target drops the reference to the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
