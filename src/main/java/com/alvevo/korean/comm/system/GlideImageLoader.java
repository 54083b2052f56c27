/*
 * Adapts the banner library's image-loading hook to Glide, which fetches whatever path object the
 * banner supplies into the given ImageView.
 */
package com.alvevo.korean.comm.system;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide
                .with(context)
                .load(path)
                .into(imageView);
    }

}
