/*
 * Connects an ActivityGroupDetail to the views of its inflated layout and later disconnects it.
 * bind hands all the work to an InnerUnbinder. Its constructor looks up each required view by id
 * in source, casts it and stores it in the matching field of the target. Seven of those views also
 * get a click listener that forwards to target.onClick, and the binder keeps its own reference to
 * each of them so the listener can be removed later. unbind reverses all of this and may run only
 * once per binding.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rennovia.plainclothesnet.R;

/**
 * The type parameter lets one binder serve ActivityGroupDetail and any subclass. The fields it
 * writes have package access in that class, which is why the binder sits in the same package.
 */
public class ActivityGroupDetail$$ViewBinder<T extends ActivityGroupDetail> implements ViewBinder<T> {
  /**
   * All binding happens inside the InnerUnbinder constructor. The returned object is therefore
   * both the result of binding and the only handle for undoing it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityGroupDetail> implements Unbinder {
    /**
     * unbind clears this. Once it is null, the binding counts as already undone.
     */
    protected T target;

    /**
     * The click-bound views are kept here apart from the target's fields. unbind nulls those
     * fields before it detaches the listeners, and it still needs the views to do that.
     */
    private View finishView;
    private View ivShareView;
    private View ivMoreView;
    private View rlNewMessageView;
    private View btnGoGroupView;
    private View btnSinglePayView;
    private View btnGroupPayView;

    /**
     * Each required lookup fails at once if the layout lacks the id. A layout change that drops
     * one of these views therefore breaks binding for the whole screen instead of leaving a null
     * field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the onClick method. It is used in the error that
      // is raised when the id is missing or the cast fails.
      view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
      target.finish = (ImageView) finder.castView(view, R.id.finish, "field 'finish'");
      finishView = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
      // double tap does not run onClick twice. The listener captures the constructor's target
      // parameter, not the field. It would keep forwarding even after unbind clears this.target,
      // and removing it in unbind is what stops it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
      target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
      ivShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
      target.ivMore = (ImageView) finder.castView(view, R.id.iv_more, "field 'ivMore'");
      ivMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views that have no click handler are looked up and cast in one call. They need no saved
      // reference, because unbind only has to null the target field.
      target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvSinglePrice = finder.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
      target.tvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
      target.tvExchange = finder.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
      target.tvReal = finder.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
      target.tvCompensate = finder.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tvCompensate'", TextView.class);
      target.llEnsure = finder.findRequiredViewAsType(source, R.id.ll_ensure, "field 'llEnsure'", LinearLayout.class);
      target.tvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
      target.tvMessageContent = finder.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onClick'");
      target.rlNewMessage = (RelativeLayout) finder.castView(view, R.id.rl_new_message, "field 'rlNewMessage'");
      rlNewMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_go_group, "field 'btnGoGroup' and method 'onClick'");
      target.btnGoGroup = (Button) finder.castView(view, R.id.btn_go_group, "field 'btnGoGroup'");
      btnGoGroupView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvPay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
      target.llOtherGroup = finder.findRequiredViewAsType(source, R.id.ll_other_group, "field 'llOtherGroup'", LinearLayout.class);
      // Both pay buttons, like every click-bound view here, route to the single onClick, which
      // tells them apart by view id.
      view = finder.findRequiredView(source, R.id.btn_single_pay, "field 'btnSinglePay' and method 'onClick'");
      target.btnSinglePay = (Button) finder.castView(view, R.id.btn_single_pay, "field 'btnSinglePay'");
      btnSinglePayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_group_pay, "field 'btnGroupPay' and method 'onClick'");
      target.btnGroupPay = (Button) finder.castView(view, R.id.btn_group_pay, "field 'btnGroupPay'");
      btnGroupPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llNewGroup = finder.findRequiredViewAsType(source, R.id.ll_new_group, "field 'llNewGroup'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the views, and the layout that holds them, be collected
      // even while the activity object itself is still referenced.
      target.finish = null;
      target.ivShare = null;
      target.ivMore = null;
      target.banner = null;
      target.tvName = null;
      target.tvPrice = null;
      target.tvSinglePrice = null;
      target.tvDetail = null;
      target.tvExchange = null;
      target.tvReal = null;
      target.tvCompensate = null;
      target.llEnsure = null;
      target.tvRule = null;
      target.recyclerView = null;
      target.webView = null;
      target.ivHead = null;
      target.tvMessageContent = null;
      target.rlNewMessage = null;
      target.btnGoGroup = null;
      target.tvPay = null;
      target.llOtherGroup = null;
      target.btnSinglePay = null;
      target.btnGroupPay = null;
      target.llNewGroup = null;

      // The listeners are removed explicitly because each one holds the activity. Without this, a
      // view that still received clicks would call onClick on a screen that is gone.
      finishView.setOnClickListener(null);
      finishView = null;
      ivShareView.setOnClickListener(null);
      ivShareView = null;
      ivMoreView.setOnClickListener(null);
      ivMoreView = null;
      rlNewMessageView.setOnClickListener(null);
      rlNewMessageView = null;
      btnGoGroupView.setOnClickListener(null);
      btnGoGroupView = null;
      btnSinglePayView.setOnClickListener(null);
      btnSinglePayView = null;
      btnGroupPayView.setOnClickListener(null);
      btnGroupPayView = null;

      // Clearing target last is what arms the guard at the top of this method.
      this.target = null;
    }
  }
}
