/*
 * Binds each row from a VideoInfoBean. The row background cycles through three drawables by
 * position, and the row shows the title, the up-vote count followed by a fixed suffix, and a cover
 * image loaded with Glide.
 */
package com.alvevo.korean.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevo.korean.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder holder, VideoInfoBean item) {
        LinearLayout view = holder.getView(R.id.item_container);
        // Position modulo 3 chooses the background: rows 0, 3, 6 use index_item_bg, rows 1, 4 use
        // bg1, and rows 2, 5 use bg2. A position of -1 gives -1, which matches no case, so the
        // recycled view keeps its old background.
        int modeResult = holder.getAdapterPosition() % 3;
        switch (modeResult){
            case 0:
                view.setBackgroundResource(R.drawable.index_item_bg);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.index_item_bg1);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.index_item_bg2);
                break;
        }

        holder.setText(R.id.title,item.getTitle());
        // String concatenation turns the up-vote value into the displayed count text.
        holder.setText(R.id.views,item.getUpVote()+"人看过");
        Glide.with(getContext()).load(item.getCoverImage()).into((ImageView) holder.getView(R.id.img));
    }
}
