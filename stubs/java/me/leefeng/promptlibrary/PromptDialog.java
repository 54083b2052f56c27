/*
 * Stand-in for PromptDialog (me.leefeng.promptlibrary), a library no registry serves: a prompt
 * laid over the activity's content showing a text. Loading stays until dismiss(); success and
 * error close by themselves after a second (plus the animation time). Background colour tells
 * the kinds apart: grey loading, green success, red error.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PromptDialog {
    private static final long STAY_MILLIS = 1000;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;
    private TextView promptView;
    private long viewAnimDuration = 300;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long viewAnimDuration) {
        this.viewAnimDuration = viewAnimDuration;
    }

    public void showLoading(String text) {
        show(text, 0xFF555555, false);
    }

    public void showSuccess(String text) {
        show(text, 0xFF2E7D32, true);
    }

    public void showError(String text) {
        show(text, 0xFFC62828, true);
    }

    /** Shows the success prompt after delay milliseconds. */
    public void showSuccessDelay(String text, long delay) {
        handler.postDelayed(() -> showSuccess(text), delay);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (promptView != null && promptView.getParent() != null) {
            ((ViewGroup) promptView.getParent()).removeView(promptView);
        }
    }

    private void show(String text, int background, boolean closesItself) {
        handler.removeCallbacks(dismissRunnable);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (promptView == null) {
            promptView = new TextView(activity);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            promptView.setPadding(padding, padding, padding, padding);
            promptView.setTextColor(Color.WHITE);
            promptView.setGravity(Gravity.CENTER);
        }
        promptView.setText(text);
        promptView.setBackgroundColor(background);
        if (promptView.getParent() == null) {
            content.addView(promptView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        promptView.bringToFront();
        if (closesItself) {
            handler.postDelayed(dismissRunnable, viewAnimDuration + STAY_MILLIS);
        }
    }
}
