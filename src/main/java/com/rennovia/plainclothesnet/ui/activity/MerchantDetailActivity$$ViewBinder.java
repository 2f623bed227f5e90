/*
 * Connects a MerchantDetailActivity instance to its layout. bind creates an InnerUnbinder, whose
 * constructor looks up each view by id and stores it in the activity's field; for four of those
 * views it also routes clicks to the activity's single onClick. unbind on the same object undoes
 * all of this and can run only once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rennovia.plainclothesnet.R;

public class MerchantDetailActivity$$ViewBinder<T extends MerchantDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the four clickable views so that unbind can detach their listeners after
   * clearing the activity's fields.
   */
  protected static class InnerUnbinder<T extends MerchantDetailActivity> implements Unbinder {
    protected T target;

    private View collectLlView;

    private View imgBackView;

    private View tvAddCartView;

    private View tvBuyNowView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is missing from the layout, and the description string
      // names the field and method in that error.
      view = finder.findRequiredView(source, R.id.collect_ll, "field 'collect_ll' and method 'onClick'");
      target.collect_ll = (LinearLayout) finder.castView(view, R.id.collect_ll, "field 'collect_ll'");
      collectLlView = view;
      // DebouncingOnClickListener drops a second click that arrives before the first has finished,
      // so a fast double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four clickable views share target.onClick, which must tell them apart by the view
          // passed in.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
      target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
      imgBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Bound without a listener, like xRecyclerview and tv_search below.
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'onClick'");
      target.tv_add_cart = (TextView) finder.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'");
      tvAddCartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tv_buy_now' and method 'onClick'");
      target.tv_buy_now = (TextView) finder.castView(view, R.id.tv_buy_now, "field 'tv_buy_now'");
      tvBuyNowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
      // The field tv_search is bound to the view with id tv_searchbox, so a rename on either side
      // must keep this pair in step.
      target.tv_search = finder.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'tv_search'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.collect_ll = null;
      target.img_back = null;
      target.right_iv = null;
      target.tv_add_cart = null;
      target.tv_buy_now = null;
      target.xRecyclerview = null;
      target.tv_search = null;

      // Removing the listeners means the views no longer hold callbacks into the activity after
      // unbinding.
      collectLlView.setOnClickListener(null);
      collectLlView = null;
      imgBackView.setOnClickListener(null);
      imgBackView = null;
      tvAddCartView.setOnClickListener(null);
      tvAddCartView = null;
      tvBuyNowView.setOnClickListener(null);
      tvBuyNowView = null;

      // Cleared last, which is what makes a repeated unbind throw.
      this.target = null;
    }
  }
}
