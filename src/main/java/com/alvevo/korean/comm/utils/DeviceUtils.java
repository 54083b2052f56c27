package com.alvevo.korean.comm.utils;

import android.app.Activity;

import com.alvevo.korean.comm.system.DeviceUuidFactory;

/**
 * The visitor identity of this device.
 */
public class DeviceUtils {

    /**
     * Makes sure the device has its visitor id (the stored device UUID that requests send as the
     * device number) before the main screen makes any request.
     */
    public static void addDevice(Activity activity) {
        // The result is discarded; the call only creates and stores the id on first use.
        DeviceUuidFactory.getInstance(activity).getDeviceUuid();
    }
}
