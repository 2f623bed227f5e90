/*
 * Wires the activity's three view fields and its back-button click handler by looking each view up
 * through the Finder, and undoes all of it in unbind. bind does no work itself; the returned
 * InnerUnbinder's constructor does the lookups. unbind may run only once, because it clears target
 * and a second call throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.lsh.XXRecyclerview.XXRecycleView;

public class AllAppActivity2$$ViewBinder<T extends AllAppActivity2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups and listener wiring happen in the InnerUnbinder constructor, so the binding
        // and the handle that reverses it are one object.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The type Inner unbinder.
     *
     * @param <T> the type parameter
     */
    protected static class InnerUnbinder<T extends AllAppActivity2> implements Unbinder {
        /**
         * The Target.
         */
        protected T target;

        /**
         * Holds the view that got the click listener so unbind can detach it; the target has no
         * field for that view.
         */
        private View view2131231159;

        /**
         * Instantiates a new Inner unbinder.
         *
         * @param target the target
         * @param finder the finder
         * @param source the source
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // A required lookup throws during binding if the id is absent or the view has another
            // type, instead of leaving the field null.
            target.mTvMangerOrFinish = finder.findRequiredViewAsType(source, R.id.click_manager, "field 'mTvMangerOrFinish'", TextView.class);
            target.xxrcvMimeApp = finder.findRequiredViewAsType(source, R.id.xxrcv_mime_app, "field 'xxrcvMimeApp'", XXRecycleView.class);
            target.xxrcvAllApp = finder.findRequiredViewAsType(source, R.id.xxrcv_all_app, "field 'xxrcvAllApp'", XXRecycleView.class);
            View view;
            view = finder.findRequiredView(source, R.id.finish, "method 'finish'");
            view2131231159 = view;
            // The debouncing listener drops a rapid repeat click, so the target's finish(View) is
            // not run twice for one double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.finish(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of this method, so a second unbind call lands here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTvMangerOrFinish = null;
            target.xxrcvMimeApp = null;
            target.xxrcvAllApp = null;

            // Removing the listener drops the anonymous class's reference to target.
            view2131231159.setOnClickListener(null);
            view2131231159 = null;


            this.target = null;
        }
    }
}
