/*
 * Binds DecorationActivity's views with ButterKnife and wires its click handlers. bind creates an
 * InnerUnbinder whose constructor looks up each view in source through the Finder, casts it and
 * stores it in the activity's field. For every clickable view it also installs a debouncing
 * listener that forwards to target.onClick. The unbinder keeps its own reference to each clickable
 * view so unbind can still detach the listeners after the activity's fields are cleared. bind has
 * to come before any use of those fields, and unbind may be called only once per binding.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

/**
 * Holds no state of its own; each bind call returns a fresh InnerUnbinder, so one binder instance
 * can serve several activities.
 */
public class DecorationActivity$$ViewBinder<T extends DecorationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity plus one View per click binding; target is set to null at the end of
   * unbind, which is what lets a second unbind fail at once.
   */
  protected static class InnerUnbinder<T extends DecorationActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the ten View fields mirrors a clickable view that is also stored on the target. They
     * are kept here because unbind clears the target's copies first and still needs the views to
     * remove their listeners.
     */
    private View edtPlaceView;

    private View shiView;

    private View tinView;

    private View weiView;

    private View chuView;

    private View ytView;

    private View tvCommitView;

    private View tvStyleView;

    private View tvRateView;

    private View tvStarView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is missing from the layout or the view has another
      // type; the string names the field in that error message.
      target.group = finder.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
      target.yes = finder.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
      target.no = finder.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
      // Views that also receive a click handler are fetched once with findRequiredView and cast
      // separately, because that one view serves both the field and the listener.
      view = finder.findRequiredView(source, R.id.edt_place, "field 'edt_place' and method 'onClick'");
      target.edt_place = (TextView) finder.castView(view, R.id.edt_place, "field 'edt_place'");
      edtPlaceView = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
      // the main thread has handled a message posted after the first click, so a fast double tap
      // reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.shi, "field 'shi' and method 'onClick'");
      // shi, tin, wei, chu and yt are CheckBoxes, but their clicks still go through onClick and
      // not through a checked-change listener, so onClick receives the CheckBox view itself.
      target.shi = (CheckBox) finder.castView(view, R.id.shi, "field 'shi'");
      shiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tin, "field 'tin' and method 'onClick'");
      target.tin = (CheckBox) finder.castView(view, R.id.tin, "field 'tin'");
      tinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.wei, "field 'wei' and method 'onClick'");
      target.wei = (CheckBox) finder.castView(view, R.id.wei, "field 'wei'");
      weiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.chu, "field 'chu' and method 'onClick'");
      target.chu = (CheckBox) finder.castView(view, R.id.chu, "field 'chu'");
      chuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.yt, "field 'yt' and method 'onClick'");
      target.yt = (CheckBox) finder.castView(view, R.id.yt, "field 'yt'");
      ytView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Fields without a handler need no separate View reference, so the single typed lookup is
      // enough.
      target.edt_address = finder.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
      target.tv_commit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
      tvCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The layout id editText backs the field size; renaming either side has to keep this pairing
      // or the lookup throws at bind time.
      target.size = finder.findRequiredViewAsType(source, R.id.editText, "field 'size'", EditText.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
      target.price_1 = finder.findRequiredViewAsType(source, R.id.price_1, "field 'price_1'", EditText.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
      target.mobile = finder.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_style, "field 'tv_style' and method 'onClick'");
      target.tv_style = (TextView) finder.castView(view, R.id.tv_style, "field 'tv_style'");
      tvStyleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate' and method 'onClick'");
      target.tv_rate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
      tvRateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_star, "field 'tv_star' and method 'onClick'");
      target.tv_star = (TextView) finder.castView(view, R.id.tv_star, "field 'tv_star'");
      tvStarView = view;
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
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity no longer holds its views, and any use of these
      // nineteen fields throws NullPointerException.
      target.group = null;
      target.yes = null;
      target.no = null;
      target.edt_place = null;
      target.shi = null;
      target.tin = null;
      target.wei = null;
      target.chu = null;
      target.yt = null;
      target.edt_address = null;
      target.tv_commit = null;
      target.size = null;
      target.price = null;
      target.price_1 = null;
      target.name = null;
      target.mobile = null;
      target.tv_style = null;
      target.tv_rate = null;
      target.tv_star = null;

      // Removing the listeners stops the views from holding the anonymous listeners, which capture
      // target; without this step the activity could stay reachable through its views.
      edtPlaceView.setOnClickListener(null);
      edtPlaceView = null;
      shiView.setOnClickListener(null);
      shiView = null;
      tinView.setOnClickListener(null);
      tinView = null;
      weiView.setOnClickListener(null);
      weiView = null;
      chuView.setOnClickListener(null);
      chuView = null;
      ytView.setOnClickListener(null);
      ytView = null;
      tvCommitView.setOnClickListener(null);
      tvCommitView = null;
      tvStyleView.setOnClickListener(null);
      tvStyleView = null;
      tvRateView.setOnClickListener(null);
      tvRateView = null;
      tvStarView.setOnClickListener(null);
      tvStarView = null;

      // Cleared last, so the check at the top sees this binding as finished only after every step
      // above has run.
      this.target = null;
    }
  }
}
