/*
 * Binds the six views of the growth screen into fields of a GrowthActivity and later clears them.
 * bind passes the work to InnerUnbinder, whose constructor looks up each id in source through the
 * Finder and stores it on the target. unbind sets those fields to null and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.cytetec.library.widgets.SelectableRoundedImageView;
import com.rennovia.plainclothesnet.R;

public class GrowthActivity$$ViewBinder<T extends GrowthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GrowthActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      // The field names do not always match the ids: ivHead comes from iv_head and is typed as
      // SelectableRoundedImageView.
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SelectableRoundedImageView.class);
      target.tvDengji = finder.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
      target.tvHuiyuan = finder.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
      target.tvChengzhangzhi = finder.findRequiredViewAsType(source, R.id.tv_chengzhangzhi, "field 'tvChengzhangzhi'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only reached on a repeated unbind, since the first call clears target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.right_iv = null;
      target.ivHead = null;
      target.tvDengji = null;
      target.tvHuiyuan = null;
      target.tvChengzhangzhi = null;
      target.tv2 = null;

      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
