/*
 * Binds the search screen's recycler view and four filter checkboxes to fields of the target
 * activity, and clears them again on unbind. bind returns an InnerUnbinder that does every lookup
 * in its constructor and keeps the target, so that unbind can set the same five fields back to
 * null.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivitySearchTreasure2$$ViewBinder<T extends ActivitySearchTreasure2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivitySearchTreasure2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the quoted field name labels the error when a view is absent or
      // is not of the requested class.
      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_search_treasure_recycler_view, "field 'xRecyclerview'", XRecyclerView.class);
      target.zh = finder.findRequiredViewAsType(source, R.id.view_search_treasure_top_layout_cb1, "field 'zh'", CheckBox.class);
      target.xl = finder.findRequiredViewAsType(source, R.id.view_search_treasure_top_layout_cb2, "field 'xl'", CheckBox.class);
      target.zk = finder.findRequiredViewAsType(source, R.id.view_search_treasure_top_layout_cb3, "field 'zk'", CheckBox.class);
      target.shaixuan = finder.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Once unbind has run, target is null, so a second call throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerview = null;
      target.zh = null;
      target.xl = null;
      target.zk = null;
      target.shaixuan = null;

      // Dropping the reference lets the activity be collected and marks this binder as used.
      this.target = null;
    }
  }
}
