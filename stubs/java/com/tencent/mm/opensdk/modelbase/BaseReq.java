/*
 * Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk.modelbase): the served SDK's
 * classes fail JVM verification, so it cannot load under Robolectric (README). A request sent to
 * WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
