/*
 * Binds the views of a ZhuangxiuOrderDetailActivity to its fields and wires both buttons to the
 * activity's onClick. InnerUnbinder does the lookups and listener setup in its constructor and
 * undoes them in unbind. It keeps the two button views in btnView and btn1View, so unbind can
 * still detach their listeners after the target's fields are cleared. unbind may run only once per
 * binding, since it nulls target.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lsh.XXRecyclerview.XXRecycleView;
import com.rennovia.plainclothesnet.R;

public class ZhuangxiuOrderDetailActivity$$ViewBinder<T extends ZhuangxiuOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhuangxiuOrderDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove this button's click listener; unbind also clears it.
     */
    private View btnView;

    private View btn1View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
      target.xxrcv = finder.findRequiredViewAsType(source, R.id.xxrcv, "field 'xxrcv'", XXRecycleView.class);
      target.mTv = finder.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
      target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
      // findRequiredView is used, then castView, instead of findRequiredViewAsType. The plain View
      // is needed as well, to take the listener and to be kept in btnView.
      view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
      target.mBtn = (Button) finder.castView(view, R.id.btn, "field 'mBtn'");
      btnView = view;
      // Both buttons call the same onClick, which receives the clicked view and can tell them
      // apart by it. The debouncing listener keeps rapid repeat taps from each reaching onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn1, "field 'mBtn1' and method 'onClick'");
      target.mBtn1 = (Button) finder.castView(view, R.id.btn1, "field 'mBtn1'");
      btn1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // llParent is looked up as a RelativeLayout here, so the layout's ll_parent must be one, or
      // the required lookup fails.
      target.llParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rl = null;
      target.xxrcv = null;
      target.mTv = null;
      target.mTvMoney = null;
      target.mBtn = null;
      target.mBtn1 = null;
      target.llParent = null;

      // Listeners are removed before the view references are dropped, so the buttons no longer
      // call into the released activity.
      btnView.setOnClickListener(null);
      btnView = null;
      btn1View.setOnClickListener(null);
      btn1View = null;

      this.target = null;
    }
  }
}
