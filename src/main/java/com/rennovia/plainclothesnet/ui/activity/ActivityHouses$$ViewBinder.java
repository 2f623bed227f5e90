/*
 * Binds the views and click handlers of ActivityHouses from its layout. bind returns an
 * InnerUnbinder whose constructor does all of the lookup and wiring at once. It writes each
 * required view into the activity's package-visible fields. On five clickable views it installs
 * debounced listeners that all forward to the single ActivityHouses.onClick. InnerUnbinder keeps
 * those five views so that unbind can detach the listeners and null every field. unbind may be
 * called once per bind.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.cytetec.library.widgets.ThumbnailView;
import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Each bind call creates a new InnerUnbinder, so two binds on the same target give independent
 * unbinders that both write to the same fields.
 */
public class ActivityHouses$$ViewBinder<T extends ActivityHouses> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind; a null target marks bindings as already released.
   */
  protected static class InnerUnbinder<T extends ActivityHouses> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own leftIv field is
     * cleared separately.
     */
    private View viewLeftIv;

    private View viewBtnSearch;

    private View viewLlArea;

    private View viewLlType;

    private View viewLlPrice;

    /**
     * Finder throws if a required id is absent from source, and the quoted description names the
     * field in that error. Binding therefore fails at the first missing view rather than leaving
     * later fields null.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView plus castView is used where the same view also needs a listener; plain
      // fields use findRequiredViewAsType in one step.
      view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
      target.leftIv = (ImageView) finder.castView(view, R.id.left_iv, "field 'leftIv'");
      viewLeftIv = view;
      // DebouncingOnClickListener drops a second click that arrives before the first has been
      // handled, so a rapid double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Non-clickable views need no retained reference because unbind only has to null the
      // activity field.
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      target.imgScan = finder.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ThumbnailView.class);
      view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
      target.btnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
      viewBtnSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
      target.llArea = (LinearLayout) finder.castView(view, R.id.ll_area, "field 'llArea'");
      viewLlArea = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
      target.llType = (LinearLayout) finder.castView(view, R.id.ll_type, "field 'llType'");
      viewLlType = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
      target.llPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'llPrice'");
      viewLlPrice = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llCondition = finder.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
      target.tvResultCount = finder.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    }

    /**
     * Nulls the activity fields first, then detaches each listener so the anonymous classes, which
     * capture target, stop holding it.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, before touching views whose references are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftIv = null;
      target.etSearch = null;
      target.imgScan = null;
      target.btnSearch = null;
      target.tvArea = null;
      target.llArea = null;
      target.tvType = null;
      target.llType = null;
      target.tvPrice = null;
      target.llPrice = null;
      target.llCondition = null;
      target.tvResultCount = null;
      target.xRecyclerView = null;

      viewLeftIv.setOnClickListener(null);
      viewLeftIv = null;

      viewBtnSearch.setOnClickListener(null);
      viewBtnSearch = null;

      viewLlArea.setOnClickListener(null);
      viewLlArea = null;

      viewLlType.setOnClickListener(null);
      viewLlType = null;

      viewLlPrice.setOnClickListener(null);
      viewLlPrice = null;

      // Clearing target last is what makes the guard above fire on any later call.
      this.target = null;
    }
  }
}
