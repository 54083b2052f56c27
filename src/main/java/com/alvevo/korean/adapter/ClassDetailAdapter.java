/*
 * Lists VideoExtBean entries as course rows with a title, a duration and a cover image, and marks
 * one row as selected by swapping its play icon. currentPosition holds the selected row and starts
 * at 0, so the first row shows as selected before any tap. Tapping a row's container stores its
 * position, forwards it to the listener if one is set, and calls notifyDataSetChanged so every
 * visible row rebinds and both the old and the new selection icons update. updateData and addData
 * edit the constructor's list in place.
 */
package com.alvevo.korean.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.alvevo.korean.R;
import com.galrera.framework.bean.VideoExtBean;

import java.util.List;

public class ClassDetailAdapter extends RecyclerView.Adapter<ClassDetailAdapter.RecyclerViewHolder> {

    private int currentPosition = 0;
    private Activity mActivity;
    private List<VideoExtBean> mList;
    /**
     * Declared with TestListAdapter's listener interface rather than the interface nested in this
     * class, so setOnItemClickListener only accepts that type.
     */
    private TestListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(TestListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ClassDetailAdapter(Activity mActivity, List<VideoExtBean> mList){
        Log.d("TAG--", ""+mList.size());
        this.mActivity = mActivity;
        this.mList =mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_course, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        try {
            holder.course_container.setOnClickListener(v -> {
                // Read when the tap happens, since a recycled holder may show a different row than
                // at creation.
                currentPosition = holder.getAdapterPosition();
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Rebinding every row is what moves the highlight: with the selection at 0, a tap
                // on row 3 sets currentPosition to 3, then row 0 rebinds with course_n and row 3
                // with course_s.
                notifyDataSetChanged();
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Log.d("TAG---class", String.valueOf(position));
        // Any exception while binding, such as a position past the end of the list, is printed and
        // the row keeps whatever it showed before.
        try {
            VideoExtBean model = mList.get(position);
            holder.course.setText(model.getTitle());
            // The duration is shown exactly as returned, followed by a fixed unit suffix, with no
            // formatting.
            holder.course_duration.setText(model.getDuration()+"分钟");
            if(currentPosition ==position){
                holder.course_play.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.course_s));
            }else{
                holder.course_play.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.course_n));
            }
            // An empty or null URL clears any pending load and image on course_lock, so a recycled
            // holder does not keep the previous row's picture.
            if(TextUtils.isEmpty(mList.get(position).getCoverImage())){
                Glide.with(mActivity).clear(holder.course_lock);
            }else{
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).fitCenter().into(holder.course_lock) ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public  void updateData(List<VideoExtBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so a batch added twice appears twice.
     */
    public void addData(List<VideoExtBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout course_container;
        private LinearLayout course_lin;
        private ImageView course_completed;
        private ImageView course_play;
        private ImageView course_lock;
        private TextView course;
        private TextView course_duration;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            course_container = itemView.findViewById(R.id.course_container);
            course_lin =  itemView.findViewById(R.id.course_lin);
            course_completed =  itemView.findViewById(R.id.course_completed);
            course_play =  itemView.findViewById(R.id.course_play);
            course_lock =itemView.findViewById(R.id.course_lock);
            course = itemView.findViewById(R.id.course);
            course_duration = itemView.findViewById(R.id.course_duration);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
