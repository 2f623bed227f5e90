/*
 * Connects the package-detail screen's fields to their views and later tears those links down.
 * bind hands the target and lookup source to InnerUnbinder. Its constructor finds each required
 * view by id, casts it to the field's type and stores it on the target. It also wires the booking
 * button to the target's onClick through a debouncing listener. unbind reverses all of this: it
 * nulls every field it set, detaches the button listener and clears its own target, so a second
 * call throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.rennovia.plainclothesnet.view.MWebView;
import com.lsh.XXRecyclerview.XXRecycleView;

public class TaocanDetailActivity$$ViewBinder<T extends TaocanDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target until unbind, and the booking button so its listener can be removed.
   */
  protected static class InnerUnbinder<T extends TaocanDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so unbind can still reach the button and detach its
     * listener after that field is nulled.
     */
    private View btnYuyueView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mIcom = finder.findRequiredViewAsType(source, R.id.icom, "field 'mIcom'", CircleImageView.class);
      target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
      target.mPicsBg = finder.findRequiredViewAsType(source, R.id.pics_bg, "field 'mPicsBg'", ImageView.class);
      target.mXxre = finder.findRequiredViewAsType(source, R.id.xxre, "field 'mXxre'", XXRecycleView.class);
      target.mFlContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
      // The booking button needs both a field and a click handler, so it is looked up untyped
      // first and cast separately, and the raw view is remembered for unbind.
      View view = finder.findRequiredView(source, R.id.btn_yuyue, "field 'mBtnYuyue' and method 'onClick'");
      target.mBtnYuyue = (TextView) finder.castView(view, R.id.btn_yuyue, "field 'mBtnYuyue'");
      btnYuyueView = view;
      // The debouncing listener filters rapid repeat taps before forwarding to the target's
      // no-argument onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.ll_com = finder.findRequiredViewAsType(source, R.id.ll_com, "field 'll_com'", LinearLayout.class);
      target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MWebView.class);
      target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIcom = null;
      target.mName = null;
      target.mPicsBg = null;
      target.mXxre = null;
      target.mFlContent = null;
      target.mBtnYuyue = null;
      target.ll_com = null;
      target.webview = null;
      target.scrollview = null;

      // The listener holds the target, so it is detached before the button reference is dropped.
      btnYuyueView.setOnClickListener(null);
      btnYuyueView = null;

      this.target = null;
    }
  }
}
