package com.alvevo.korean.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * The WeChat callback entry; all behaviour comes from WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
