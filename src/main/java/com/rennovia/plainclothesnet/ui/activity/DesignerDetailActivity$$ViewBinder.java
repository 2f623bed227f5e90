/*
 * Wires DesignerDetailActivity's layout into its fields. bind returns an InnerUnbinder, and that
 * unbinder's constructor looks up each view by resource id in source, checks or casts it to the
 * field's type and assigns it on the target. The confirm button and the collect area get debounced
 * click listeners that both forward to Click_ta. unbind reverses this: it nulls every field,
 * detaches the two listeners, and throws if called a second time. The activity may read these
 * fields only after bind has run and before unbind.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;

/**
 * The binder itself keeps no state, so all per-binding state lives in the InnerUnbinder it
 * returns.
 */
public class DesignerDetailActivity$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target and the two views that received listeners, so unbind can detach the
   * listeners without looking the views up again.
   */
  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The btn_confirm_him and rl_collect views, kept only so unbind can remove their click
     * listeners.
     */
    private View commitView;
    private View rlCollectView;

    /**
     * Each findRequired call fails if the id is missing from source. The AsType variants also fail
     * if the view has another class. The quoted string names the field in that failure message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.headTitle = finder.findRequiredViewAsType(source, R.id.iv_headtitle, "field 'headTitle'", com.rennovia.plainclothesnet.view.CircleImageView.class);
      target.money_type = finder.findRequiredViewAsType(source, R.id.money_type, "field 'money_type'", TextView.class);
      target.love = finder.findRequiredViewAsType(source, R.id.iv_love, "field 'love'", ImageView.class);
      target.tvlovenum = finder.findRequiredViewAsType(source, R.id.tv_lovenum, "field 'tvlovenum'", TextView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.tv_design_name, "field 'name'", TextView.class);
      target.size = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'size'", TextView.class);
      target.productnum = finder.findRequiredViewAsType(source, R.id.tv_product_num, "field 'productnum'", TextView.class);
      target.exprience = finder.findRequiredViewAsType(source, R.id.tv_exprience, "field 'exprience'", TextView.class);
      target.exchangenum = finder.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'exchangenum'", TextView.class);
      target.commentnum = finder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentnum'", TextView.class);
      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
      target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
      target.tv5 = finder.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
      // view_1 to view_6 and view_7 are stored as plain View, so only their presence is checked,
      // not their class.
      target.view_1 = finder.findRequiredView(source, R.id.view_1, "field 'view_1'");
      target.view_2 = finder.findRequiredView(source, R.id.view_2, "field 'view_2'");
      target.view_3 = finder.findRequiredView(source, R.id.view_3, "field 'view_3'");
      target.view_4 = finder.findRequiredView(source, R.id.view_4, "field 'view_4'");
      target.view_5 = finder.findRequiredView(source, R.id.view_5, "field 'view_5'");
      target.tv_design = finder.findRequiredViewAsType(source, R.id.tv_design, "field 'tv_design'", TextView.class);
      target.view_6 = finder.findRequiredView(source, R.id.view_6, "field 'view_6'");
      // The confirm button is found once as a View and cast separately for the field. The same
      // instance then gets the listener. The description names both the field and the method, so a
      // missing id reports both uses.
      View view = finder.findRequiredView(source, R.id.btn_confirm_him, "field 'commit' and method 'Click_ta'");
      target.commit = finder.castView(view, R.id.btn_confirm_him, "field 'commit'");
      commitView = view;
      // DebouncingOnClickListener ignores repeated clicks until it is re-enabled on the main
      // thread. It then calls Click_ta with the clicked view, and Click_ta switches on that view's
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click_ta(p0);
        }
      });
      target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
      target.llGongzuozhanshi = finder.findRequiredViewAsType(source, R.id.ll_gongzuozhanshi, "field 'llGongzuozhanshi'", LinearLayout.class);
      target.tv7 = finder.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
      target.view7 = finder.findRequiredView(source, R.id.view_7, "field 'view7'");
      target.ll_design = finder.findRequiredViewAsType(source, R.id.ll_design, "field 'll_design'", LinearLayout.class);
      target.ll_sg = finder.findRequiredViewAsType(source, R.id.ll_sg, "field 'll_sg'", LinearLayout.class);
      target.ll_team = finder.findRequiredViewAsType(source, R.id.ll_team, "field 'll_team'", LinearLayout.class);
      target.ll_wx = finder.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
      // The view local is reused for rl_collect. Its listener also calls Click_ta, which tells the
      // two views apart by id.
      view = finder.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'Click_ta'");
      target.rl_collect = finder.castView(view, R.id.rl_collect, "field 'rl_collect'");
      rlCollectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Click_ta(p0);
        }
      });
      target.ll_pro = finder.findRequiredViewAsType(source, R.id.ll_pro, "field 'll_pro'", LinearLayout.class);
      target.ll_jy = finder.findRequiredViewAsType(source, R.id.ll_jy, "field 'll_jy'", LinearLayout.class);
      target.tv_good = finder.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
      target.tv_bgood = finder.findRequiredViewAsType(source, R.id.tv_bgood, "field 'tv_bgood'", TextView.class);
      target.ll_p = finder.findRequiredViewAsType(source, R.id.ll_p, "field 'll_p'", LinearLayout.class);
      target.tv_role = finder.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    }

    /**
     * Clears every field on the target so the activity no longer holds its views, then detaches
     * both listeners. The null check on target makes a second call throw instead of reaching the
     * listener views, which are already null by then.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.headTitle = null;
      target.money_type = null;
      target.love = null;
      target.tvlovenum = null;
      target.name = null;
      target.size = null;
      target.productnum = null;
      target.exprience = null;
      target.exchangenum = null;
      target.commentnum = null;
      target.tv1 = null;
      target.tv2 = null;
      target.tv3 = null;
      target.tv4 = null;
      target.tv5 = null;
      target.view_1 = null;
      target.view_2 = null;
      target.view_3 = null;
      target.view_4 = null;
      target.view_5 = null;
      target.tv_design = null;
      target.view_6 = null;
      target.commit = null;
      target.star = null;
      target.llGongzuozhanshi = null;
      target.tv7 = null;
      target.view7 = null;
      target.ll_design = null;
      target.ll_sg = null;
      target.ll_team = null;
      target.ll_wx = null;
      target.rl_collect = null;
      target.ll_pro = null;
      target.ll_jy = null;
      target.tv_good = null;
      target.tv_bgood = null;
      target.ll_p = null;
      target.tv_role = null;

      // The listeners are removed because each anonymous listener captures target; left in place,
      // they would keep the activity reachable from its views.
      commitView.setOnClickListener(null);
      commitView = null;
      rlCollectView.setOnClickListener(null);
      rlCollectView = null;

      // Cleared last, so the guard at the top of unbind trips on any later call.
      this.target = null;
    }
  }
}
