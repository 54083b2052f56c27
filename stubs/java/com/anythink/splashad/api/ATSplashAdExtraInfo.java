/*
 * Stand-in for TopOn's ATSplashAdExtraInfo (com.anythink.splashad.api), an ad SDK no registry
 * serves: how a shown splash was closed. No splash is shown here, so none is made.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private int dismissType;

    public int getDismissType() {
        return dismissType;
    }
}
