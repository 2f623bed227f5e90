/*
 * Binds the views of SpecialSaleDetailActivity2's layout to its fields and sends clicks on five
 * views to its onClick, following ButterKnife's generated-binder pattern. bind only creates an
 * InnerUnbinder, and its constructor does every lookup at once. The activity keeps the returned
 * Unbinder and must call unbind once when its views go away. The inner class holds the clicked
 * views itself, so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lsh.XXRecyclerview.XXRecycleView;
import com.rennovia.plainclothesnet.R;

public class SpecialSaleDetailActivity2$$ViewBinder<T extends SpecialSaleDetailActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A required view that is absent or has the wrong type makes the library throw here, at bind
    // time, rather than failing later on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpecialSaleDetailActivity2> implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept here and not only on the target, because right_iv has no activity
     * field, yet all five listeners must be removed in unbind.
     */
    private View tvYouhuoUpView;

    private View tvXiaolaingUpView;

    private View tvZhekouUpView;

    private View tvShaixuanUpView;

    private View rightIvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted text is only the description the library puts in its error message when this
      // view cannot be bound.
      target.mXxrcySpecicalDetail = finder.findRequiredViewAsType(source, R.id.xxrcy_specical_detail, "field 'mXxrcySpecicalDetail'", XXRecycleView.class);
      target.mHeadShaixuan = finder.findRequiredViewAsType(source, R.id.head_shaixuan, "field 'mHeadShaixuan'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_youhuo_up, "field 'mTvYouhuoUp' and method 'onClick'");
      target.mTvYouhuoUp = (TextView) finder.castView(view, R.id.tv_youhuo_up, "field 'mTvYouhuoUp'");
      tvYouhuoUpView = view;
      // The listener calls the captured final target, so the view keeps the activity reachable
      // until unbind removes it. DebouncingOnClickListener drops a click that arrives right after
      // another one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_xiaolaing_up, "field 'mTvXiaolaingUp' and method 'onClick'");
      target.mTvXiaolaingUp = (TextView) finder.castView(view, R.id.tv_xiaolaing_up, "field 'mTvXiaolaingUp'");
      tvXiaolaingUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_zhekou_up, "field 'mTvZhekouUp' and method 'onClick'");
      target.mTvZhekouUp = (TextView) finder.castView(view, R.id.tv_zhekou_up, "field 'mTvZhekouUp'");
      tvZhekouUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_shaixuan_up, "field 'mTvShaixuanUp' and method 'onClick'");
      target.mTvShaixuanUp = (TextView) finder.castView(view, R.id.tv_shaixuan_up, "field 'mTvShaixuanUp'");
      tvShaixuanUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // right_iv gets a click handler but no activity field, so rightIvView is the only reference
      // unbind can use to clear it.
      view = finder.findRequiredView(source, R.id.right_iv, "method 'onClick'");
      rightIvView = view;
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
      // target is nulled at the end of the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXxrcySpecicalDetail = null;
      target.mHeadShaixuan = null;
      target.mTvYouhuoUp = null;
      target.mTvXiaolaingUp = null;
      target.mTvZhekouUp = null;
      target.mTvShaixuanUp = null;

      // Setting a null listener drops the anonymous class and, with it, the view's hold on the
      // target.
      tvYouhuoUpView.setOnClickListener(null);
      tvYouhuoUpView = null;
      tvXiaolaingUpView.setOnClickListener(null);
      tvXiaolaingUpView = null;
      tvZhekouUpView.setOnClickListener(null);
      tvZhekouUpView = null;
      tvShaixuanUpView.setOnClickListener(null);
      tvShaixuanUpView = null;
      rightIvView.setOnClickListener(null);
      rightIvView = null;

      // Nulling target last means the guard above only trips once every field and listener has
      // been cleared.
      this.target = null;
    }
  }
}
