// Stand-in for WBShareCallBackActivity of the UMeng share SDK (com.umeng.socialize), which cannot
// be had here. Weibo never calls back, as nothing is shared, so this screen closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("WBShareCallBackActivity", "no share result to deliver");
        finish();
    }
}
