/*
 * Binds the views of ActivityHousesDetail's layout to its fields through ButterKnife, and connects
 * the two title bar icons and the enter button to the activity's onClick. bind passes the work to
 * InnerUnbinder. Its constructor looks up each id in source through the Finder, fills the target's
 * fields and attaches click listeners. It keeps the three clickable views so that unbind can later
 * detach their listeners. unbind must follow bind and may run only once, because it nulls every
 * bound field and its own target reference.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * T is bounded by ActivityHousesDetail so the binder can write that class's package-visible view
 * fields directly.
 */
public class ActivityHousesDetail$$ViewBinder<T extends ActivityHousesDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Each call returns a new unbinder that holds its own target, so the caller must keep the
        // returned Unbinder in order to undo exactly this binding.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ActivityHousesDetail> implements Unbinder {
        /**
         * Set by the constructor and cleared at the end of unbind; a null value marks the bindings
         * as already released.
         */
        protected T target;

        /**
         * The three views that get click listeners are also kept here, apart from the target's
         * fields, so unbind can still reach them to detach listeners after those fields are
         * nulled.
         */
        private View rightIvView;
        private View leftIvView;
        private View btnEnterView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup fails with an error quoting the given description when the id
            // is absent from source or the view has a different type.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            // Views that also carry a click handler are fetched untyped first and then cast, so
            // the same View object can both fill the field and receive a listener.
            View view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onClick'");
            target.rightIv = (ImageView) finder.castView(view, R.id.right_iv, "field 'rightIv'");
            rightIvView = view;
            // The debouncing listener filters rapid repeat clicks, then passes the clicked view
            // on, so onClick can switch on its id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
            target.leftIv = (ImageView) finder.castView(view, R.id.left_iv, "field 'leftIv'");
            leftIvView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
            target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
            target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
            target.llTitlebar = finder.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
            target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
            target.tvAlias = finder.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
            target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
            target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
            target.tvOpen = finder.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
            target.tvSubmitHouses = finder.findRequiredViewAsType(source, R.id.tv_submit_houses, "field 'tvSubmitHouses'", TextView.class);
            target.tvSaleAddress = finder.findRequiredViewAsType(source, R.id.tv_sale_address, "field 'tvSaleAddress'", TextView.class);
            target.tvPropertyType = finder.findRequiredViewAsType(source, R.id.tv_property_type, "field 'tvPropertyType'", TextView.class);
            target.tvBuildType = finder.findRequiredViewAsType(source, R.id.tv_build_type, "field 'tvBuildType'", TextView.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
            target.btnEnter = (Button) finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
            btnEnterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvBannerCount = finder.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind stops here with an exception, before it would touch the already
            // nulled listener views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.rightIv = null;
            target.leftIv = null;
            target.rightTv = null;
            target.leftTv = null;
            target.titleLt = null;
            target.llTitlebar = null;
            target.banner = null;
            target.tvName = null;
            target.tvTag = null;
            target.tvAlias = null;
            target.tvPrice = null;
            target.tvAddress = null;
            target.tvOpen = null;
            target.tvSubmitHouses = null;
            target.tvSaleAddress = null;
            target.tvPropertyType = null;
            target.tvBuildType = null;
            target.recyclerView = null;
            target.btnEnter = null;
            target.tvBannerCount = null;

            // Each listener refers to target, so detaching them stops the views from keeping the
            // activity reachable.
            rightIvView.setOnClickListener(null);
            rightIvView = null;
            leftIvView.setOnClickListener(null);
            leftIvView = null;
            btnEnterView.setOnClickListener(null);
            btnEnterView = null;

            this.target = null;
        }
    }
}
