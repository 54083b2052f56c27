/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), an SDK no registry serves:
 * the platforms the app signs in with; toString() gives the name ("WEIXIN", "QQ").
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
