/*
 * Binds the eleven view fields of MineLevelActivity to views in its layout and later clears them.
 * bind creates an InnerUnbinder, whose constructor looks up every view through the Finder and
 * casts each one to the field's type. unbind sets the same fields back to null and drops the
 * target, so a second unbind call throws.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.cytetec.library.widgets.SelectableRoundedImageView;
import com.rennovia.plainclothesnet.R;

public class MineLevelActivity$$ViewBinder<T extends MineLevelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity only between binding and unbinding; a null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends MineLevelActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and its description string names the field in the error raised
      // when the view is missing or has another type.
      target.right_iv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SelectableRoundedImageView.class);
      target.tvDengji = finder.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
      target.tvHuiyuan = finder.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
      target.tvChengzhangzhi = finder.findRequiredViewAsType(source, R.id.tv_chengzhangzhi, "field 'tvChengzhangzhi'", TextView.class);
      target.rvYingyong = finder.findRequiredViewAsType(source, R.id.rv_yingyong, "field 'rvYingyong'", RecyclerView.class);
      target.gaunggao1 = finder.findRequiredViewAsType(source, R.id.gaunggao1, "field 'gaunggao1'", ImageView.class);
      target.gaunggao2 = finder.findRequiredViewAsType(source, R.id.gaunggao2, "field 'gaunggao2'", ImageView.class);
      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, because target is set to null at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.right_iv = null;
      target.ivHead = null;
      target.tvDengji = null;
      target.tvHuiyuan = null;
      target.tvChengzhangzhi = null;
      target.rvYingyong = null;
      target.gaunggao1 = null;
      target.gaunggao2 = null;
      target.tv1 = null;
      target.tv2 = null;
      target.tv = null;

      this.target = null;
    }
  }
}
