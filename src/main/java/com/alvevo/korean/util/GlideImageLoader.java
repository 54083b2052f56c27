/*
 * Lets the banner widget load each slide image by passing its path object unchanged to Glide,
 * which loads it into the given ImageView.
 */
package com.alvevo.korean.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Describe: 首页轮播图加载器
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
