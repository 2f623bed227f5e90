/*
 * Wires the Authentication screen's views into its fields and sends taps on two of them to its
 * onClick, then undoes that wiring on request. bind hands all work to InnerUnbinder. Its
 * constructor looks up each view through the Finder and keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears the fields, the listeners and the stored target
 * in turn, so a second unbind call throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rennovia.plainclothesnet.R;

public class Authentication$$ViewBinder<T extends Authentication> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the views that carry listeners, because unbind needs both to reverse
   * exactly what the constructor set up.
   */
  protected static class InnerUnbinder<T extends Authentication> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener that was set on the tv_cardinfos view.
     */
    private View tvCardinfosView;

    private View tvCommitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string goes into the error raised when the id is missing from the layout.
      // Here one lookup serves both the field and the click handler.
      view = finder.findRequiredView(source, R.id.tv_cardinfos, "field 'tv_cardinfos' and method 'onClick'");
      target.tv_cardinfos = finder.castView(view, R.id.tv_cardinfos, "field 'tv_cardinfos'");
      tvCardinfosView = view;
      // The debouncing listener forwards to doClick. The tap goes to the same target.onClick used
      // for tvCommit, which then switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
      target.edtCard = finder.findRequiredViewAsType(source, R.id.edt_card, "field 'edtCard'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
      target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
      tvCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.headAuthenticated = finder.findRequiredViewAsType(source, R.id.head_authenticated, "field 'headAuthenticated'", LinearLayout.class);
      target.remind = finder.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
      target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvCard = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
      target.userStatus = finder.findRequiredViewAsType(source, R.id.user_status, "field 'userStatus'", TextView.class);
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target field doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_cardinfos = null;
      target.edtName = null;
      target.edtCard = null;
      target.tvCommit = null;
      target.headAuthenticated = null;
      target.remind = null;
      target.mBanner = null;
      target.tvName = null;
      target.tvCard = null;
      target.userStatus = null;
      target.right_iv = null;

      // Listeners are removed before the saved views are dropped, so the views stop holding a
      // reference back to the target.
      tvCardinfosView.setOnClickListener(null);
      tvCardinfosView = null;
      tvCommitView.setOnClickListener(null);
      tvCommitView = null;

      this.target = null;
    }
  }
}
