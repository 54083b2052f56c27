/*
 * Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader), a library no registry serves:
 * the base class through which a banner has each image put into its ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
