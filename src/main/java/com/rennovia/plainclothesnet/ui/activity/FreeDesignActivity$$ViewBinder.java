/*
 * Binds FreeDesignActivity's form views to its fields and sends clicks on the commit and address
 * views to its single onClick handler. InnerUnbinder's constructor does the lookups and installs
 * the listeners. unbind clears the fields, detaches both listeners and throws if called a second
 * time.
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

public class FreeDesignActivity$$ViewBinder<T extends FreeDesignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FreeDesignActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the commit view so unbind can detach its listener.
     */
    private View view2131232286;

    /**
     * Keeps the address view so unbind can detach its listener.
     */
    private View view2131231105;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Both clickable views call the same target.onClick, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
      target.tv_commit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
      view2131232286 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The three text inputs are bound as fields only, with no listeners.
      target.edt_house = finder.findRequiredViewAsType(source, R.id.edt_house, "field 'edt_house'", EditText.class);
      target.edt_name = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
      target.edt_mobile = finder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
      view = finder.findRequiredView(source, R.id.edt_address, "field 'edt_address' and method 'onClick'");
      target.edt_address = (TextView) finder.castView(view, R.id.edt_address, "field 'edt_address'");
      view2131231105 = view;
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
      // Fails fast if the bindings have already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_commit = null;
      target.edt_house = null;
      target.edt_name = null;
      target.edt_mobile = null;
      target.edt_address = null;

      // Listeners are detached before the references are nulled, so stale clicks cannot reach the
      // target.
      view2131232286.setOnClickListener(null);
      view2131232286 = null;
      view2131231105.setOnClickListener(null);
      view2131231105 = null;

      this.target = null;
    }
  }
}
