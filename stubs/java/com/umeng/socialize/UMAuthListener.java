/*
 * Stand-in for Umeng share's UMAuthListener (com.umeng.socialize), an SDK no registry serves:
 * the outcome of an authorisation, profile or de-authorisation request (action 0 authorise,
 * 1 delete, 2 get profile).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
