// Stand-in for XXDialog of the XXDialog library (com.luoshihai.xxdialog), which no registry serves:
// a dialog that inflates the given layout, hands it to convert() through a DialogViewHolder, and is
// placed and sized by the chained calls before showDialog(). Written from this app's calls.
package com.luoshihai.xxdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class XXDialog {
    private final Dialog dialog;
    private int gravity = Gravity.CENTER;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animation;

    public XXDialog(Context context, int layoutId) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        convert(new DialogViewHolder(view));
    }

    public abstract void convert(DialogViewHolder holder);

    /** Sits at the bottom edge and slides up from it. */
    public XXDialog fromBottom() {
        gravity = Gravity.BOTTOM;
        animation = android.R.style.Animation_InputMethod;
        return this;
    }

    /** Slides up from the bottom into the middle. */
    public XXDialog fromBottomToMiddle() {
        gravity = Gravity.CENTER;
        animation = android.R.style.Animation_InputMethod;
        return this;
    }

    /** Comes in from the right into the middle. */
    public XXDialog fromRightToMiddle() {
        gravity = Gravity.CENTER;
        animation = android.R.style.Animation_Translucent;
        return this;
    }

    public XXDialog fullWidth() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    public XXDialog fullHeight() {
        height = ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    public XXDialog setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public XXDialog showDialog() {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        if (animation != 0) window.setWindowAnimations(animation);
        dialog.show();
        window.setLayout(width, height);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
