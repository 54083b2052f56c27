/*
 * Stand-in for Baidu Mobads' AppActivity (com.baidu.mobads.sdk.api), an ad SDK no registry
 * serves: the screen the SDK opens an ad's landing page in. It holds no ads, so it is never
 * opened by an ad; getActivity() gives the one open now, else null.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    private static AppActivity current;

    public static Activity getActivity() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
