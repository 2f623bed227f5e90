/*
 * Fills the six view fields of an ActivityMyReleased from a source the Finder searches, and clears
 * them again on request. bind hands the work to InnerUnbinder. Its constructor looks up each view
 * by resource id and casts it to the field's type. Its unbind nulls those fields and then its own
 * reference to the target.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.cytetec.library.widgets.XViewPager;
import com.rennovia.plainclothesnet.R;

public class ActivityMyReleased$$ViewBinder<T extends ActivityMyReleased> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding. A null target marks bindings as already
   * cleared, so unbind can succeed only once per bind and a second call throws.
   */
  protected static class InnerUnbinder<T extends ActivityMyReleased> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so the layout must hold a view with every listed id and of the
      // cast type. The description string names the field when the Finder reports a failed lookup.
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.activity_my_released_radio_group, "field 'radioGroup'", RadioGroup.class);
      target.radioButton1 = finder.findRequiredViewAsType(source, R.id.activity_my_released_radio_button1, "field 'radioButton1'", RadioButton.class);
      target.radioButton2 = finder.findRequiredViewAsType(source, R.id.activity_my_released_radio_button2, "field 'radioButton2'", RadioButton.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.activity_my_released_view_pager, "field 'viewPager'", XViewPager.class);
      target.img_pub = finder.findRequiredViewAsType(source, R.id.img_pub, "field 'img_pub'", ImageView.class);
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radioGroup = null;
      target.radioButton1 = null;
      target.radioButton2 = null;
      target.viewPager = null;
      target.img_pub = null;
      target.right_iv = null;

      target = null;
    }
  }
}
