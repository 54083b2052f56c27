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

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        skeletonResID = builder.skeletonLayoutResID;
    }

    public void show() {
        if (!(actualView.getParent() instanceof ViewGroup)) {
            Log.e(TAG, "the source view have not attach to any view");
            return;
        }
        parent = (ViewGroup) actualView.getParent();
        int index = parent.indexOfChild(actualView);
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
        int index = parent.indexOfChild(skeletonView);
        parent.removeViewAt(index);
        parent.addView(actualView, index);
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutResID;

        public Builder(View view) {
            this.view = view;
        }

        /** The layout shown in the view's place. */
        public Builder load(int skeletonLayoutResID) {
            this.skeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            return this;
        }

        /** A colour resource id for the shimmer. */
        public Builder color(int shimmerColor) {
            return this;
        }

        public Builder angle(int shimmerAngle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
