/*
 * Stand-in for Skeleton's ViewSkeletonScreen (com.ethanhua.skeleton), a library no registry
 * serves: show() puts the inflated skeleton layout in the bound view's place in its parent,
 * hide() puts the view back. The shimmer (colour, duration, angle) is taken but not drawn.
 * A view not attached to a parent is left as it is, as in the library.
 */
package com.ethanhua.skeleton;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private static final String TAG = "ViewSkeletonScreen";
    private final View actualView;
    private final int skeletonResID;
    private View skeletonView;
    private ViewGroup parent;
    private int index;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        skeletonResID = builder.skeletonLayoutResID;
    }

    @Override
    public void show() {
        if (skeletonView != null) {
            return;
        }
        if (!(actualView.getParent() instanceof ViewGroup)) {
            Log.e(TAG, "the source view have not attach to any view");
            return;
        }
        parent = (ViewGroup) actualView.getParent();
        index = parent.indexOfChild(actualView);
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(skeletonResID, parent, false);
        skeletonView.setLayoutParams(actualView.getLayoutParams());
        parent.removeViewAt(index);
        parent.addView(skeletonView, index);
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        int at = parent.indexOfChild(skeletonView);
        parent.removeView(skeletonView);
        parent.addView(actualView, at >= 0 ? at : index);
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutResID;
        private int shimmerColor;
        private int shimmerDuration = 1000;
        private int shimmerAngle = 20;

        public Builder(View view) {
            this.view = view;
        }

        /** The layout shown in the view's place. */
        public Builder load(int skeletonLayoutResID) {
            this.skeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            this.shimmerDuration = shimmerDuration;
            return this;
        }

        /** A colour resource id for the shimmer. */
        public Builder color(int shimmerColor) {
            this.shimmerColor = shimmerColor;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            this.shimmerAngle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
