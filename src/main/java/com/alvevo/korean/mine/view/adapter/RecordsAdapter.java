package com.alvevo.korean.mine.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.db.entity.Records;
import com.alvevo.korean.comm.interfaced.OnItemClickListener;

import java.util.List;

/**
 * Watched lessons: cover, title and views of each record; a tap reports the row's position.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecyclerViewHolder> {
    /**
     * Kept as given, not copied; updateData swaps the list.
     */
    private List<Records> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public RecordsAdapter(Activity mActivity, List<Records> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent, the layout_ attributes on the root of item_records are not applied.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_records, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        // Set once per holder; the position is read at tap time, so a recycled holder reports the
        // row it shows now.
        holder.item_container.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // This may be RecyclerView.NO_POSITION (-1) while the list is being laid out
                // again.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Records records = mList.get(position);
        // The banner image is shown when the cover cannot be loaded.
        Glide.with(mActivity).load(records.getCoverImage()).error(R.mipmap.banner).into(holder.img);
        holder.title.setText(records.getTitle());
        // The views value with the suffix "播放" ("plays") appended.
        holder.views.setText(records.getViews() + "播放");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Shows the given list itself, so positions match the caller's list.
     */
    public void updateData(List<Records> data) {
        mList = data;
        // Rebinds every row, because no finer change is known.
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView views;
        private LinearLayout item_container;

        public RecyclerViewHolder(View v) {
            super(v);
            img = v.findViewById(R.id.img);
            title = v.findViewById(R.id.title);
            views = v.findViewById(R.id.views);
            item_container = v.findViewById(R.id.item_container);
        }
    }
}
