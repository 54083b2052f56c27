/*
 * Stand-in for Skeleton's SkeletonScreen (com.ethanhua.skeleton), a library no registry serves:
 * a skeleton shown over a view until hide().
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void hide();
}
