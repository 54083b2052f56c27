package com.alvevo.korean.news.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvevo.korean.R;

import java.util.List;

/**
 * Rows of the static HYList lists (NewsFragment, FragmentRc): each entry shown as it is.
 */
public class NewsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * layoutResId must contain a TextView with id title, which convert writes to.
     */
    public NewsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The string is shown unchanged, with no formatting.
        holder.setText(R.id.title, item);
    }
}
