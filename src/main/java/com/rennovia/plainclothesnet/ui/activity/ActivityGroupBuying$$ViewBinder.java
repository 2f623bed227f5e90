/*
 * Connects the group-buying screen's annotated view fields to views found in its layout, and sends
 * clicks on the new-message row to the screen's onClick. bind returns an unbinder that does every
 * lookup in its constructor. Calling unbind later nulls each field, removes the click listener,
 * and makes any second unbind fail.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityGroupBuying$$ViewBinder<T extends ActivityGroupBuying> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound screen and the clickable view, so that the bindings can be undone later.
     */
    protected static class InnerUnbinder<T extends ActivityGroupBuying> implements Unbinder {
        protected T target;

        /**
         * Kept so that unbind can remove the click listener this class installed.
         */
        private View rlNewMessageView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.tvMessageContent = finder.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
            target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
            View view;
            // A single lookup serves both the field and the click handler, so the error
            // description names both.
            view = finder.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onClick'");
            target.rlNewMessage = (RelativeLayout) finder.castView(view, R.id.rl_new_message, "field 'rlNewMessage'");
            rlNewMessageView = view;
            // The debouncing listener drops repeat clicks that arrive before the current click has
            // been handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
            target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second call ends up here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvMessageContent = null;
            target.ivHead = null;
            target.rlNewMessage = null;
            target.xRecyclerview = null;
            target.etSearch = null;

            rlNewMessageView.setOnClickListener(null);
            rlNewMessageView = null;

            this.target = null;
        }
    }
}
