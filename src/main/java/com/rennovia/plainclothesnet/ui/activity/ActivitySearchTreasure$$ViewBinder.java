/*
 * Wires an ActivitySearchTreasure's annotated view fields to views looked up by id, and clears
 * them again. bind only creates an InnerUnbinder, whose constructor does every lookup through the
 * Finder against the given source. The returned Unbinder's unbind nulls the same eight fields and
 * then its own target reference, so it can succeed only once.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivitySearchTreasure$$ViewBinder<T extends com.rennovia.plainclothesnet.ui.activity.ActivitySearchTreasure> implements ViewBinder<T> {
  /**
   * No lookup happens here; by the time the InnerUnbinder constructor returns, every field is set
   * or an exception has been thrown.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.rennovia.plainclothesnet.ui.activity.ActivitySearchTreasure> implements Unbinder {
    /**
     * Kept so unbind can reach the fields; nulled at the end of unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is missing or the view is not of the given class, the
      // Finder throws, and the quoted field name goes into the message. The class passed has to
      // match the declared field type.
      target.xRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_search_treasure_recycler_view, "field 'xRecyclerview'", XRecyclerView.class);
      target.back = finder.findRequiredViewAsType(source, R.id.activity_search_treasure_back_iv, "field 'back'", ImageView.class);
      target.zh = finder.findRequiredViewAsType(source, R.id.view_search_treasure_top_layout_cb1, "field 'zh'", CheckBox.class);
      target.xl = finder.findRequiredViewAsType(source, R.id.view_search_treasure_top_layout_cb2, "field 'xl'", CheckBox.class);
      target.zk = finder.findRequiredViewAsType(source, R.id.view_search_treasure_top_layout_cb3, "field 'zk'", CheckBox.class);
      target.shaixuan = finder.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", CheckBox.class);
      target.iv_search = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
      target.tv_searchbox = finder.findRequiredViewAsType(source, R.id.tv_searchbox, "field 'tv_searchbox'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a second call because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerview = null;
      target.back = null;
      target.zh = null;
      target.xl = null;
      target.zk = null;
      target.shaixuan = null;
      target.iv_search = null;
      target.tv_searchbox = null;

      this.target = null;
    }
  }
}
