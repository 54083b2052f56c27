/*
 * Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view), an SDK no
 * registry serves: the screen WeChat answers a sign-in or share through. No WeChat app is
 * installed here, so no request is ever pending; the screen has nothing to hand on and closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
