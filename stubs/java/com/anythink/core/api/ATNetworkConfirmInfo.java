/*
 * Stand-in for TopOn's ATNetworkConfirmInfo (com.anythink.core.api), an ad SDK no registry
 * serves: details of a download confirmation, which never happens here.
 */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
