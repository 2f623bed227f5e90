// Stand-in for the Holder interface of the ConvenientBanner library (com.bigkoo:convenientbanner),
// which no registry serves: makes one banner page's view and fills it with its item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
