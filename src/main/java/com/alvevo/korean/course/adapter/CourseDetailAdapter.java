/*
 * Lists a course's lessons with their duration and title, marking the current lesson with a play
 * icon and every other lesson with a locked icon. A tap makes that row current, tells the
 * listener, and rebinds all rows so the icon moves. updateStatus() sets the current row without a
 * rebind, so the icons follow only at the next refresh.
 */
package com.alvevo.korean.course.adapter;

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

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Row shown with the play icon; it starts at 0, so the first lesson is marked before any tap.
     */
    private int currentPosition = 0;

    /**
     * mList must not be null: its size is logged here, and every later method uses it directly.
     */
    public CourseDetailAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", "" + mList.size());
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            holder.item_container.setOnClickListener(v -> {
                // Read at tap time so a reused holder reports its current row; NO_POSITION (-1)
                // would leave every row locked.
                int pos = holder.getAdapterPosition();
                currentPosition = pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                // The rebind comes after the listener call, so the old and new current rows swap
                // icons.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int pos) {
        try {
            // Shows the duration followed by the word for minutes.
            holder.duration.setText(mList.get(pos).getDuration() + "分钟");
            holder.title.setText(mList.get(pos).getTitle());
            if (currentPosition == pos) {
                Glide.with(mActivity).load(R.mipmap.play_button).into(holder.img);
            } else {
                Glide.with(mActivity).load(R.mipmap.locked).into(holder.img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Empties and refills the constructor's list in place; currentPosition is kept, so the same
     * index stays marked.
     */
    public void updateData(List<VideoInfoBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void updateStatus(int position) {
        // The icons change only at the next rebind, such as after a tap, updateData or addData.
        currentPosition = position;

    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView duration;
        private LinearLayout item_container;

        public RecyclerViewHolder(View v) {
            super(v);
            img = v.findViewById(R.id.img);
            title = v.findViewById(R.id.title);
            duration = v.findViewById(R.id.duration);
            item_container = v.findViewById(R.id.item_container);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
