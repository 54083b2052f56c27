package com.galrera.framework.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.request.ApiHost;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Asks the server whether a newer version of the app is out and, if so, offers its download.
 */
public class UpdateChecker {
    private static final String TAG = "UpdateChecker";

    private final Activity activity;
    private final ReqVersion reqVersion;

    /** The server's answer to an update check. */
    private static class VersionResp {
        /**
         * Gson fills update, appCode, content and downloadUrl by these exact field names.
         */
        Version data;
    }

    private static class Version {
        /**
         * A missing update field reads as false, so no dialog shows.
         */
        boolean update;
        String appCode;
        String content;
        String downloadUrl;
    }

    private UpdateChecker(Activity activity, ReqVersion reqVersion) {
        this.activity = activity;
        this.reqVersion = reqVersion;
    }

    /**
     * Returns a new checker on every call; instances share nothing.
     */
    public static UpdateChecker getInstance(Activity activity, ReqVersion reqVersion) {
        return new UpdateChecker(activity, reqVersion);
    }

    public void checkForUpdates() {
        ApiHost.post("api/version/check", reqVersion, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "checkForUpdates onError = " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                if (!ResponseBaseUtils.isSuccess(resp)) {
                    return;
                }
                Version version = new Gson().fromJson(resp, VersionResp.class).data;
                // Skipped when the activity is finishing, since a dialog needs a live window to
                // show in.
                if (version == null || !version.update || activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("发现新版本 " + version.appCode)
                        .setMessage(version.content)
                        .setPositiveButton("立即更新", (dialog, which) ->
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl))))
                        .setNegativeButton("以后再说", null)
                        .show();
            }
        });
    }
}
