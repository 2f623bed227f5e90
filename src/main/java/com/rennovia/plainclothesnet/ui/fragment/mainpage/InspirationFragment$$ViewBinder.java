/*
 * Binds the four view fields of an InspirationFragment by resource id and clears them again on
 * unbind. bind only builds an InnerUnbinder. Its constructor looks up each view in the source and
 * casts it to the field's type. unbind sets those fields back to null and then drops its own
 * target reference.
 */
package com.rennovia.plainclothesnet.ui.fragment.mainpage;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.widgets.dropmenu.DropDownMenu;

public class InspirationFragment$$ViewBinder<T extends InspirationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment until unbind, so that the fields set in the constructor can be
   * cleared later.
   */
  protected static class InnerUnbinder<T extends InspirationFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup names the field in its description string, so a failed lookup can point to the
      // field it was meant for.
      target.map = finder.findRequiredViewAsType(source, R.id.tv_map, "field 'map'", TextView.class);
      target.special = finder.findRequiredViewAsType(source, R.id.tv_special, "field 'special'", TextView.class);
      target.middle = finder.findRequiredViewAsType(source, R.id.tv_middle, "field 'middle'", TextView.class);
      target.mDropDownMenu = finder.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call reaches this check and throws
      // rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.map = null;
      target.special = null;
      target.middle = null;
      target.mDropDownMenu = null;

      this.target = null;
    }
  }
}
