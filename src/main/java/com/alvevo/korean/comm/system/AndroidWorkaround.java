/*
 * Makes an activity draw edge to edge behind transparent system bars and, on devices with an
 * on-screen navigation bar, keeps the content view's height matched to the visible window area.
 * setNavbarColor uses checkDeviceHasNavigationBar to decide whether to attach a private instance.
 * That instance's global-layout listener measures again on every layout pass and resizes the
 * content only when the visible bottom changes.
 */
package com.alvevo.korean.comm.system;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class AndroidWorkaround {

    public static void setNavbarColor(Activity activity) {
        final View contentView = activity.findViewById(android.R.id.content);
        if(AndroidWorkaround.checkDeviceHasNavigationBar(activity))
            assistActivity(contentView);
        // 清除半透明状态栏和导航栏标志，由窗口自行绘制系统栏背景
        Window window = activity.getWindow();
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN let the content extend under both bars,
        // while LAYOUT_STABLE keeps the insets steady as the bars show or hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void assistActivity(View content) {
        // The instance is not stored, so the layout listener registered in the constructor holds
        // the only reference to it.
        new AndroidWorkaround(content);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height unless the visible bottom is
     * itself 0.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    private AndroidWorkaround(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            // The height becomes the visible frame's bottom coordinate; for example, a 2340 px
            // screen with a 130 px navigation bar gives a bottom of 2210, so the content stops
            // just above the bar.
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算可用高度：窗口可见区域的底部位置
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    /**
     * 检测是否有virtual navigation bar
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, which leaves the answer
        // false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // The system property overrides the resource: "1" forces false and "0" forces true,
            // while any other value or a reflection failure caught below keeps the resource's
            // answer.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

}
