/*
 * Binds DesignNeedActivity's twenty view fields with ButterKnife and sends the clicks of eleven of
 * them to target.onClick. bind returns an InnerUnbinder whose constructor finds each required view
 * in source, casts it, stores it on the activity and, for clickable views, keeps a private
 * reference and attaches a debouncing listener. unbind reverses this in two passes: first it nulls
 * the activity's fields, then it detaches the listeners through the private references. It may be
 * called once per binding; a second call throws.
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
 * Keeps no state; every bind call creates a new InnerUnbinder, so the returned Unbinder is the
 * only handle for clearing that binding.
 */
public class DesignNeedActivity$$ViewBinder<T extends DesignNeedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target is the activity being bound and stays set until unbind; the View fields below exist
   * only so the listeners can be removed later.
   */
  protected static class InnerUnbinder<T extends DesignNeedActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the eleven View fields is the same object as the matching target field; they are
     * kept separately because unbind clears the target's fields before it detaches the listeners.
     */
    private View edtPlaceView;

    private View shiView;

    private View tinView;

    private View chuView;

    private View weiView;

    private View ytView;

    private View tvStyleView;

    private View tvRateView;

    private View tvStarView;

    private View tvServiceView;

    private View tvCommitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if edt_place is absent from the layout, and castView throws if it
      // is not a TextView; the strings name the field and method in those messages.
      view = finder.findRequiredView(source, R.id.edt_place, "field 'edt_place' and method 'onClick'");
      target.edt_place = (TextView) finder.castView(view, R.id.edt_place, "field 'edt_place'");
      edtPlaceView = view;
      // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until
      // the main thread handles a message posted after the first click, so two quick taps call
      // onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Fields without a handler use the single typed lookup, which both finds the view and checks
      // its type.
      target.edt_address = finder.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
      view = finder.findRequiredView(source, R.id.shi, "field 'shi' and method 'onClick'");
      // Like tin, chu, wei and yt, shi is a CheckBox bound with a click listener rather than a
      // checked-change listener, so onClick is passed the CheckBox view.
      target.shi = (CheckBox) finder.castView(view, R.id.shi, "field 'shi'");
      shiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The layout id editText backs the field size; renaming either side has to keep this pairing
      // or binding fails when it runs.
      target.size = finder.findRequiredViewAsType(source, R.id.editText, "field 'size'", EditText.class);
      view = finder.findRequiredView(source, R.id.tin, "field 'tin' and method 'onClick'");
      target.tin = (CheckBox) finder.castView(view, R.id.tin, "field 'tin'");
      tinView = view;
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
      view = finder.findRequiredView(source, R.id.wei, "field 'wei' and method 'onClick'");
      target.wei = (CheckBox) finder.castView(view, R.id.wei, "field 'wei'");
      weiView = view;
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
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
      target.mobile = finder.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
      target.group = finder.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
      target.yes = finder.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
      target.no = finder.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
      view = finder.findRequiredView(source, R.id.tv_style, "field 'tv_style' and method 'onClick'");
      target.tv_style = (TextView) finder.castView(view, R.id.tv_style, "field 'tv_style'");
      tvStyleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // fit_price and price are both EditText fields with no handler, so they are read only
      // through the activity's own code.
      target.fit_price = finder.findRequiredViewAsType(source, R.id.fit_price, "field 'fit_price'", EditText.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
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
      view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
      target.tv_service = (TextView) finder.castView(view, R.id.tv_service, "field 'tv_service'");
      tvServiceView = view;
      // Every handler forwards the clicked view, so target.onClick receives a different view from
      // each of the eleven sources and can tell them apart only from that view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
      target.tv_commit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
      tvCommitView = view;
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
      // If target is already null this binding was cleared before, and the call throws
      // IllegalStateException rather than repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this pass any use of these twenty fields in the activity throws
      // NullPointerException.
      target.edt_place = null;
      target.edt_address = null;
      target.shi = null;
      target.size = null;
      target.tin = null;
      target.chu = null;
      target.wei = null;
      target.yt = null;
      target.name = null;
      target.mobile = null;
      target.group = null;
      target.yes = null;
      target.no = null;
      target.tv_style = null;
      target.fit_price = null;
      target.price = null;
      target.tv_rate = null;
      target.tv_star = null;
      target.tv_service = null;
      target.tv_commit = null;

      // Detaching the listeners removes the views' references to listeners that capture target, so
      // the views no longer keep the activity reachable.
      edtPlaceView.setOnClickListener(null);
      edtPlaceView = null;
      shiView.setOnClickListener(null);
      shiView = null;
      tinView.setOnClickListener(null);
      tinView = null;
      chuView.setOnClickListener(null);
      chuView = null;
      weiView.setOnClickListener(null);
      weiView = null;
      ytView.setOnClickListener(null);
      ytView = null;
      tvStyleView.setOnClickListener(null);
      tvStyleView = null;
      tvRateView.setOnClickListener(null);
      tvRateView = null;
      tvStarView.setOnClickListener(null);
      tvStarView = null;
      tvServiceView.setOnClickListener(null);
      tvServiceView = null;
      tvCommitView.setOnClickListener(null);
      tvCommitView = null;

      // Set last, so the guard at the top reports the binding as cleared only after both passes
      // have completed.
      this.target = null;
    }
  }
}
