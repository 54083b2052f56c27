/*
 * Stand-in for Kuaishou's KsCustomController (com.kwad.sdk.api), an ad SDK no registry serves:
 * the app's privacy switches for the SDK; each defaults to allowed.
 */
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canReadInstalledPackages() {
        return true;
    }
}
