/*
 * Fills each list row from a VideoInfoBean. The title and the description are each split on "=="
 * and shown in two text views. The row gets a 1-based number, the keywords go into the tip view,
 * and Glide loads the cover image.
 */
package com.alvevo.korean.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevo.korean.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class HjAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    public HjAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoInfoBean item) {
        // Adapter positions are zero-based, so the first row shows 1. A holder with no position
        // returns -1, which would show 0.
        int position = holder.getAdapterPosition() + 1;
        String title = item.getTitle();
        String desc = item.getDescription();
        // Needs at least one "==" in the title: "A==B" splits into ["A","B"]. A title without "=="
        // gives a one-element array, and index 1 throws.
        String[] titleArr= title.split("==");
        holder.setText(R.id.title_ry,titleArr[0]);
        holder.setText(R.id.title_zw,titleArr[1]);

        // Same requirement for the description: two parts separated by "==".
        String[] descArr= desc.split("==");
        holder.setText(R.id.desc_zw,descArr[0]);
        holder.setText(R.id.desc_hy,descArr[1]);

        // Appending "" turns the number into a String. Passing the int alone would select the
        // `setText` overload that takes a string resource id.
        holder.setText(R.id.num,position+"");
        holder.setText(R.id.tip,item.getKeywords());
        Glide.with(getContext()).load(item.getCoverImage()).into((ImageView) holder.getView(R.id.img));
    }
}
