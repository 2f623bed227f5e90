/*
 * Binds the DiscountCoupon activity's views from the given source into its fields, and wires the
 * three tab layouts to its onClick. bind creates an InnerUnbinder whose constructor does every
 * lookup, and unbind later reverses them. Each lookup is required, so a missing id or a wrong view
 * type fails during binding instead of leaving a null field.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DiscountCoupon$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.DiscountCoupon> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the three clicked views so that unbind can clear the fields and detach
   * the listeners it attached.
   */
  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.DiscountCoupon> implements Unbinder {
    protected T target;

    private View rlUnUseView;

    private View rlUseView;

    private View rlGqView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
      View view;
      view = finder.findRequiredView(source, R.id.rl_un_use, "field 'rl_un_use' and method 'onClick'");
      target.rl_un_use = (RelativeLayout) finder.castView(view, R.id.rl_un_use, "field 'rl_un_use'");
      rlUnUseView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the
      // view to target.onClick, which switches on its id. The same pattern repeats for rl_use and
      // rl_gq.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });

      view = finder.findRequiredView(source, R.id.rl_use, "field 'rl_use' and method 'onClick'");
      target.rl_use = (RelativeLayout) finder.castView(view, R.id.rl_use, "field 'rl_use'");
      rlUseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });

      view = finder.findRequiredView(source, R.id.rl_gq, "field 'rl_gq' and method 'onClick'");
      target.rl_gq = (RelativeLayout) finder.castView(view, R.id.rl_gq, "field 'rl_gq'");
      rlGqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });

      target.img_over = finder.findRequiredViewAsType(source, R.id.img_over, "field 'img_over'", ImageView.class);
      target.img_combo = finder.findRequiredViewAsType(source, R.id.img_combo, "field 'img_combo'", ImageView.class);
      target.img_personal = finder.findRequiredViewAsType(source, R.id.img_personal, "field 'img_personal'", ImageView.class);
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.xRecyclerview = null;
      target.rl_un_use = null;
      target.rl_use = null;
      target.rl_gq = null;
      target.img_over = null;
      target.img_combo = null;
      target.img_personal = null;
      target.right_iv = null;

      rlUnUseView.setOnClickListener(null);
      rlUnUseView = null;
      rlUseView.setOnClickListener(null);
      rlUseView = null;
      rlGqView.setOnClickListener(null);
      rlGqView = null;

      this.target = null;
    }
  }
}
