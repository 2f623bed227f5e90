/*
 * Binds the cart screen's views into an ActivityShoppingCart1 and later releases them. bind
 * creates an InnerUnbinder. Its constructor looks up each view in source by id and stores it in
 * the matching target field. It also makes the back button call onViewClicked through a debouncing
 * click listener. unbind clears those fields and the listener, and it may run only once.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.lsh.XXRecyclerview.XXRecycleView;

public class ActivityShoppingCart1$$ViewBinder<T extends ActivityShoppingCart1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityShoppingCart1> implements Unbinder {
    protected T target;

    /**
     * Kept separately so that unbind can detach the click listener after target.cartBack has been
     * set to null.
     */
    private View cartBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.totalPriceTv = finder.findRequiredViewAsType(source, R.id.activity_shopping_cart_total_price, "field 'totalPriceTv'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.acticity_shopping_cart_recycler_view, "field 'recyclerView'", XXRecycleView.class);
      target.confirmTv = finder.findRequiredViewAsType(source, R.id.acticity_shopping_cart_confirm_tv, "field 'confirmTv'", TextView.class);
      target.selectAllCb = finder.findRequiredViewAsType(source, R.id.acticity_shopping_cart_select_all_cb, "field 'selectAllCb'", CheckBox.class);
      // The back view is looked up once as a plain View, so the same instance serves as both the
      // typed field and the click source.
      View view = finder.findRequiredView(source, R.id.shopping_cart_back, "field 'cartBack' and method 'onViewClicked'");
      target.cartBack = (ImageView) finder.castView(view, R.id.shopping_cart_back, "field 'cartBack'");
      cartBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(
          );
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.totalPriceTv = null;
      target.recyclerView = null;
      target.confirmTv = null;
      target.selectAllCb = null;
      target.cartBack = null;

      cartBackView.setOnClickListener(null);
      cartBackView = null;

      this.target = null;
    }
  }
}
