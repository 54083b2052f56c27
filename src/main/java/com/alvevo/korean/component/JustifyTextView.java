package com.alvevo.korean.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the feedback list's opinion and reply texts.
 */
public class JustifyTextView extends TextView {

    /**
     * Only the XML constructor exists, so the view is created by inflating a layout.
     */
    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
