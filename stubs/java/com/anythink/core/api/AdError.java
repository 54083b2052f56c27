/*
 * Stand-in for TopOn's AdError (com.anythink.core.api), an ad SDK no registry serves: why a load
 * failed. Loads here fail with code 4001, no fill.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }
}
