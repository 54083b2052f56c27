/*
 * Stand-in for GDT's GlobalSetting (com.qq.e.comm.managers.setting), an ad SDK no registry
 * serves: which device data the SDK may read. The stand-in reads none either way.
 */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }
}
