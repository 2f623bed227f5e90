/*
 * Binds ActivityConfirmOrder's views through ButterKnife's Finder. bind returns an InnerUnbinder
 * whose constructor looks up four views, stores them in the activity's fields and sends clicks on
 * order_submit to onViewClicked. unbind undoes both steps and works only once.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rennovia.plainclothesnet.R;

public class ActivityConfirmOrder$$ViewBinder<T extends ActivityConfirmOrder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityConfirmOrder> implements Unbinder {
    protected T target;

    /**
     * A private handle kept so unbind can still detach the listener after target.orderSubmit has
     * been nulled.
     */
    private View orderSubmitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.orderActualPay = finder.findRequiredViewAsType(source, R.id.order_actual_pay, "field 'orderActualPay'", TextView.class);
      // A required lookup fails with the quoted description if the layout has no order_submit, so
      // the view and its click binding exist together or the bind fails.
      view = finder.findRequiredView(source, R.id.order_submit, "field 'orderSubmit' and method 'onViewClicked'");
      target.orderSubmit = (TextView) finder.castView(view, R.id.order_submit, "field 'orderSubmit'");
      orderSubmitView = view;
      // Debouncing drops a second click until the main thread re-enables clicks, so a quick double
      // tap on submit reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.activity_confirm_order_recycler_view, "field 'recyclerView'", XRecyclerView.class);
      target.llParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call throws here instead of running on cleared
      // handles.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderActualPay = null;
      target.orderSubmit = null;
      target.recyclerView = null;
      target.llParent = null;

      orderSubmitView.setOnClickListener(null);
      orderSubmitView = null;

      this.target = null;
    }
  }
}
