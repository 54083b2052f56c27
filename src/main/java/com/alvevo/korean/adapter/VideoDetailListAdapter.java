/*
 * Lists VideoInfoBean titles, colouring the title of one chosen row with color_video_select and
 * every other title with color_page_text. A click on a row's container records its adapter
 * position, reports it to the optional OnItemClickListener and rebinds all rows, so the colour
 * moves to the new choice. No row is chosen until the first click, and updateData clears the
 * choice along with the data.
 */
package com.alvevo.korean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class VideoDetailListAdapter extends RecyclerView.Adapter<VideoDetailListAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;
    /**
     * -1 means no row is chosen, since adapter positions start at 0 and so never match it in
     * onBindViewHolder.
     */
    private int currentPosition = -1;

    private OnItemClickListener onItemClickListener;

    public VideoDetailListAdapter(Activity activity, List<VideoInfoBean> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View childView = LayoutInflater.from(mActivity).inflate(R.layout.video_item, null);
        final RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(childView);
        try{
            recyclerViewHolder.itemContainer.setOnClickListener((View v) -> {
                currentPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Rebinding all rows colours the newly chosen title and also returns the previous
                // one to the default colour.
                notifyDataSetChanged();
            });
        } catch (Exception e){
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int position) {
        try {
            recyclerViewHolder.titleView.setText(mList.get(position).getTitle());
            if (currentPosition == position) {
                recyclerViewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_video_select));
            } else {
                recyclerViewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_page_text));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 更新数据
     */
    public void updateData(List<VideoInfoBean> list) {
        // Reset before refilling, so a highlight at some index does not carry over to an unrelated
        // item in the new data.
        currentPosition = -1;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * currentPosition is kept here because appended items go after the existing ones, so the
     * chosen index still points at the same item. For example, with item 1 of 3 chosen, item 1
     * stays chosen after 2 more are added.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.class_item_title);
            itemContainer = view.findViewById(R.id.class_item_container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
