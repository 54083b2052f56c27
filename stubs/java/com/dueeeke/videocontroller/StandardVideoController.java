/*
 * Stand-in for DKPlayer 3's StandardVideoController (com.dueeeke.videocontroller), a library no
 * registry serves: the controller laid over a VideoView; its default component here is the
 * title line. No playback controls are drawn.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardVideoController extends FrameLayout {
    private TextView titleView;

    public StandardVideoController(Context context) {
        super(context);
    }

    /** Adds (or retitles) the title component; isLive makes no difference without controls. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.WHITE);
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        titleView.setText(title);
    }
}
