package com.galrera.framework.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galrera.framework.base.BaseUtils;

/**
 * Asks the user to rate the app in an app market.
 */
public class EvaluateDialogUtil {

    /**
     * Shows the rating dialog; its button opens this app's page in an app market the system picks
     * (marketPackage is not read).
     */
    public static void showEvaluateDialog(Activity activity, String marketPackage) {
        new AlertDialog.Builder(activity)
                .setTitle("给应用评分")
                .setMessage("喜欢这个应用吗？去应用市场给我们打个分吧！")
                .setPositiveButton("去评分", (dialog, which) -> {
                    // The market link uses this app's package name, so it opens the page of
                    // whichever app runs this code.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    // Checked first because startActivity throws when no app handles the link.
                    if (BaseUtils.isIntentAvailable(activity, intent)) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
