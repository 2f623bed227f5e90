/*
 * Wires the house sign-up screen's views to its fields and click handler, and undoes that wiring.
 * bind creates an InnerUnbinder whose constructor looks up each required view in source and stores
 * it on the target. For the back icon, commit button and banner it also installs a debouncing
 * listener that forwards to target.onClick. unbind clears the fields and those listeners; it must
 * follow a successful bind and can run only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

public class ActivityHousesEnter$$ViewBinder<T extends ActivityHousesEnter> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Every lookup happens in the InnerUnbinder constructor, so a missing required view fails
    // here, before any Unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivityHousesEnter> implements Unbinder {
    protected T target;

    /**
     * These three fields keep the clickable views so that unbind can still detach their listeners
     * after the target's own fields have been nulled.
     */
    private View view2131231547;

    private View view2131232286;

    private View view2131230906;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is used only in the error raised when the view is absent. One
      // lookup serves both the field and the click listener.
      view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
      target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
      view2131231547 = view;
      // DebouncingOnClickListener ignores a click that comes right after another debounced click,
      // until the main thread re-enables clicks. A quick double tap on commit therefore reaches
      // onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views with no handler are fetched and cast to the given class in a single call.
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.etMobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
      target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
      view2131232286 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.cbApply = finder.findRequiredViewAsType(source, R.id.cb_apply, "field 'cbApply'", CheckBox.class);
      target.tvXy = finder.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
      view = finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'onClick'");
      target.banner = finder.castView(view, R.id.banner, "field 'banner'");
      view2131230906 = view;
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
      // The first unbind nulls target, so a second call throws here instead of dereferencing views
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftIv = null;
      target.etName = null;
      target.etMobile = null;
      target.tvCommit = null;
      target.cbApply = null;
      target.tvXy = null;
      target.banner = null;

      // Each anonymous listener captures target, so removing the listeners drops the last
      // reference from these views back to the activity.
      view2131231547.setOnClickListener(null);
      view2131231547 = null;
      view2131232286.setOnClickListener(null);
      view2131232286 = null;
      view2131230906.setOnClickListener(null);
      view2131230906 = null;

      // Clearing target last is what arms the already-cleared check at the top of this method.
      this.target = null;
    }
  }
}
