/*
 * Binds FragmentSystem's views through ButterKnife's Finder. bind returns an InnerUnbinder whose
 * constructor resolves 25 required ids, writes ten of them into the fragment's fields and attaches
 * a listener to 22 of them. Every one of those 22 listeners calls the same target.onClick, so that
 * method has to tell the sources apart by the clicked view's id. unbind nulls the fields, detaches
 * every listener and drops the fragment, and it can run only once.
 */
package com.rennovia.plainclothesnet.ui.system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.cytetec.library.widgets.SelectableRoundedImageView;
import com.rennovia.plainclothesnet.R;

public class FragmentSystem$$ViewBinder<T extends FragmentSystem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment plus its own handle to every clickable view. These handles outlive the
   * fragment's fields during unbind, so the listeners can still be removed.
   */
  protected static class InnerUnbinder<T extends FragmentSystem> implements Unbinder {
    protected T target;

    /**
     * One handle per click-bound view, 22 in all. Fifteen of them are views the fragment keeps no
     * field for, so these handles are the only way unbind can reach them.
     */
    private View fragmentMineMoneyTvView;

    private View fragmentMineYouhuiTvView;

    private View fragmentMineJifenTvView;

    private View fragmentMineFansTvView;

    private View fragmentMineHeadImageView;

    private View fragmentMineNameTvView;

    private View fragmentMineLevelTvView;

    private View fragmentMineWalletTvView;

    private View fragmentMineMessageIvView;

    private View fragmentSystemCollectionView;

    private View fragmentSystemOrderView;

    private View fragmentSystemShoppingTrolleyView;

    private View fragmentSystemMinePublishedView;

    private View fragmentSystemMineScoreView;

    private View fragmentSystemDecoratingView;

    private View fragmentSystemApplyView;

    private View fragmentSystemShoppingOfferView;

    private View fragmentSystemSuperviseView;

    private View fragmentSystemCalculatorView;

    private View fragmentSystemAlmanacView;

    private View fragmentSystemSetView;

    private View fragmentSystemSgView;

    /**
     * Every lookup is required: a missing id fails the whole bind with the quoted description, so
     * the layout must contain all 25 ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // When a view is both a field and a click source, it is found once, cast for the field, and
      // the same instance is kept as the handle and given the listener.
      view = finder.findRequiredView(source, R.id.fragment_mine_money_tv, "field 'moneyTv' and method 'onClick'");
      // castView fails with the field description if the view at this id is not a TextView.
      target.moneyTv = (TextView) finder.castView(view, R.id.fragment_mine_money_tv, "field 'moneyTv'");
      fragmentMineMoneyTvView = view;
      // Debouncing drops further clicks until the main thread re-enables them, so a quick double
      // tap runs onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view, passed through unchanged for onClick to branch on.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_mine_youhui_tv, "field 'youhuiTv' and method 'onClick'");
      target.youhuiTv = (TextView) finder.castView(view, R.id.fragment_mine_youhui_tv, "field 'youhuiTv'");
      fragmentMineYouhuiTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // mBanner, attentionTv and userDescTv are field-only: each is found and typed in one call,
      // with no listener and no handle.
      target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
      view = finder.findRequiredView(source, R.id.fragment_mine_jifen_tv, "field 'jifenTv' and method 'onClick'");
      target.jifenTv = (TextView) finder.castView(view, R.id.fragment_mine_jifen_tv, "field 'jifenTv'");
      fragmentMineJifenTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.attentionTv = finder.findRequiredViewAsType(source, R.id.fragment_mine_attentions_tv, "field 'attentionTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.fragment_mine_fans_tv, "field 'fansTv' and method 'onClick'");
      target.fansTv = (TextView) finder.castView(view, R.id.fragment_mine_fans_tv, "field 'fansTv'");
      fragmentMineFansTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_mine_head_image, "field 'headImage' and method 'onClick'");
      // The avatar is cast to the library's rounded image view rather than TextView; a different
      // view type at this id fails here.
      target.headImage = (SelectableRoundedImageView) finder.castView(view, R.id.fragment_mine_head_image, "field 'headImage'");
      fragmentMineHeadImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The name and level labels are clickable too and go to the same onClick as the avatar.
      view = finder.findRequiredView(source, R.id.fragment_mine_name_tv, "field 'nameTv' and method 'onClick'");
      target.nameTv = (TextView) finder.castView(view, R.id.fragment_mine_name_tv, "field 'nameTv'");
      fragmentMineNameTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_mine_level_tv, "field 'levelTv' and method 'onClick'");
      target.levelTv = (TextView) finder.castView(view, R.id.fragment_mine_level_tv, "field 'levelTv'");
      fragmentMineLevelTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.userDescTv = finder.findRequiredViewAsType(source, R.id.fragment_mine_user_desc_tv, "field 'userDescTv'", TextView.class);
      // From here on the views are click-only: the description names only the method, and nothing
      // is written into the fragment.
      view = finder.findRequiredView(source, R.id.fragment_mine_wallet_tv, "method 'onClick'");
      fragmentMineWalletTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_mine_message_iv, "method 'onClick'");
      fragmentMineMessageIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The remaining ids repeat the click-only pattern. Adding another means a new handle field,
      // a block like this, and a matching pair of lines in unbind.
      view = finder.findRequiredView(source, R.id.fragment_system_collection, "method 'onClick'");
      fragmentSystemCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_order, "method 'onClick'");
      fragmentSystemOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_shopping_trolley, "method 'onClick'");
      fragmentSystemShoppingTrolleyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_mine_published, "method 'onClick'");
      fragmentSystemMinePublishedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_mine_score, "method 'onClick'");
      fragmentSystemMineScoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_decorating, "method 'onClick'");
      fragmentSystemDecoratingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_apply, "method 'onClick'");
      fragmentSystemApplyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_shopping_offer, "method 'onClick'");
      fragmentSystemShoppingOfferView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_supervise, "method 'onClick'");
      fragmentSystemSuperviseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_calculator, "method 'onClick'");
      fragmentSystemCalculatorView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_almanac, "method 'onClick'");
      fragmentSystemAlmanacView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_set, "method 'onClick'");
      fragmentSystemSetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_system_sg, "method 'onClick'");
      fragmentSystemSgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copied to a local so the null check and the clearing below work on one reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls exactly the ten fields the constructor set; the click-only views were never stored
      // in the fragment.
      target.moneyTv = null;
      target.youhuiTv = null;
      target.mBanner = null;
      target.jifenTv = null;
      target.attentionTv = null;
      target.fansTv = null;
      target.headImage = null;
      target.nameTv = null;
      target.levelTv = null;
      target.userDescTv = null;

      // Listeners are removed through the saved handles, not the fragment's fields nulled above.
      // These 22 pairs mirror the 22 setOnClickListener calls in the constructor.
      fragmentMineMoneyTvView.setOnClickListener(null);
      fragmentMineMoneyTvView = null;
      fragmentMineYouhuiTvView.setOnClickListener(null);
      fragmentMineYouhuiTvView = null;
      fragmentMineJifenTvView.setOnClickListener(null);
      fragmentMineJifenTvView = null;
      fragmentMineFansTvView.setOnClickListener(null);
      fragmentMineFansTvView = null;
      fragmentMineHeadImageView.setOnClickListener(null);
      fragmentMineHeadImageView = null;
      fragmentMineNameTvView.setOnClickListener(null);
      fragmentMineNameTvView = null;
      fragmentMineLevelTvView.setOnClickListener(null);
      fragmentMineLevelTvView = null;
      // The click-only views are reachable only through these handles. Each listener refers to the
      // fragment, so skipping a pair would leave that view holding it.
      fragmentMineWalletTvView.setOnClickListener(null);
      fragmentMineWalletTvView = null;
      fragmentMineMessageIvView.setOnClickListener(null);
      fragmentMineMessageIvView = null;
      fragmentSystemCollectionView.setOnClickListener(null);
      fragmentSystemCollectionView = null;
      fragmentSystemOrderView.setOnClickListener(null);
      fragmentSystemOrderView = null;
      fragmentSystemShoppingTrolleyView.setOnClickListener(null);
      fragmentSystemShoppingTrolleyView = null;
      fragmentSystemMinePublishedView.setOnClickListener(null);
      fragmentSystemMinePublishedView = null;
      fragmentSystemMineScoreView.setOnClickListener(null);
      fragmentSystemMineScoreView = null;
      fragmentSystemDecoratingView.setOnClickListener(null);
      fragmentSystemDecoratingView = null;
      fragmentSystemApplyView.setOnClickListener(null);
      fragmentSystemApplyView = null;
      fragmentSystemShoppingOfferView.setOnClickListener(null);
      fragmentSystemShoppingOfferView = null;
      fragmentSystemSuperviseView.setOnClickListener(null);
      fragmentSystemSuperviseView = null;
      fragmentSystemCalculatorView.setOnClickListener(null);
      fragmentSystemCalculatorView = null;
      fragmentSystemAlmanacView.setOnClickListener(null);
      fragmentSystemAlmanacView = null;
      fragmentSystemSetView.setOnClickListener(null);
      fragmentSystemSetView = null;
      fragmentSystemSgView.setOnClickListener(null);
      fragmentSystemSgView = null;

      // Dropping target last releases the fragment and marks this unbinder as spent for the check
      // at the top.
      this.target = null;
    }
  }
}
