/*
 * Draws a standard ProgressBar turned on its side, so progress fills from bottom to top.
 * onSizeChanged passes the base class swapped dimensions so it lays out along the height. onDraw
 * rotates the canvas to match.
 */
package com.alvevo.korean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Describe:垂直进度条
 */

public class VerticalProgressBars extends ProgressBar {
    public VerticalProgressBars(Context context) {
        super(context);
    }

    public VerticalProgressBars(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public VerticalProgressBars(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public VerticalProgressBars(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping width and height makes the base class size its drawable as if the bar were
        // horizontal, with the view's height as its length.
        super.onSizeChanged(h,w,oldh,oldw);
    }

    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees and then shifting by -height maps a drawn point (x, y) to (y,
        // height - x). The start of progress, x = 0, lands on the bottom edge, and progress grows
        // upward.
        canvas.rotate(-90);
        canvas.translate(-getHeight(),0);
        super.onDraw(canvas);
    }
}
