/*
 * Shows VideoInfoBean entries as video cards with a Glide-loaded cover and a title, inflated from
 * item_video. A tap on a card's linearLayout passes the card's current adapter position to the
 * listener if one is set; unlike the selection-style adapters, no rows are redrawn on tap. Cards
 * come from the constructor's list, which updateData and addData change in place.
 */
package com.alvevo.korean.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvevo.korean.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class IndexFreeAdapter extends RecyclerView.Adapter<IndexFreeAdapter.RecyclerViewHolder> {

    private String TAG = "PracticeVideoListAdapter";

    private int currentPosition = -1;
    private Activity mActivity;
    private List<VideoInfoBean> mList;

    private IndexFreeAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(IndexFreeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public IndexFreeAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", "" + mList.size());
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public IndexFreeAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_video, null);
        IndexFreeAdapter.RecyclerViewHolder holder = new IndexFreeAdapter.RecyclerViewHolder(itemView);
        try {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read at tap time and is RecyclerView.NO_POSITION (-1) if
                        // the card is being removed; with no listener set the tap does nothing.
                        onItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(IndexFreeAdapter.RecyclerViewHolder holder, int position) {
        try {
            VideoInfoBean model = mList.get(position);
            // Each bind starts a new Glide request into img_video, which replaces any earlier
            // request on that view left by a recycled holder.
            Glide.with(mActivity).load(model.getCoverImage()).into(holder.img_video);
            holder.video_title.setText(model.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The shared list is cleared and refilled, so the caller's list changes too and the adapter
     * then shows exactly data's items.
     */
    public void updateData(List<VideoInfoBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing cards, keeping duplicates, then redraws every card.
     */
    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_video;
        private TextView video_title;

        private LinearLayout linearLayout;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            img_video = itemView.findViewById(R.id.video_cover);
            video_title = itemView.findViewById(R.id.video_title);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }
}
