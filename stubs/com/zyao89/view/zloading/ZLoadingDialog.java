// Stand-in for ZLoadingDialog of the ZLoading library (com.zyao89:zloading), which no registry
// serves: a modal dialog with a spinning ring in the chosen colour and a hint line under it.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a dialog that cannot be cancelled, holding a ring and a hint line, on the first show and
 * reuses it afterwards; the type given to setLoadingBuilder is never read, whereas ZLoading draws
 * the animation that type names.
 */
public class ZLoadingDialog {
    private final Context context;
    private Dialog dialog;
    private Z_TYPE type;
    private int color;
    private boolean colorSet;
    private String hintText;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.type = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        this.color = color;
        colorSet = true;
        return this;
    }

    public ZLoadingDialog setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public void show() {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            ProgressBar ring = new ProgressBar(context);
            ring.setIndeterminate(true);
            layout.addView(ring);
            TextView hint = new TextView(context);
            hint.setText(hintText);
            layout.addView(hint);
            if (colorSet) {
                ring.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                hint.setTextColor(color);
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
