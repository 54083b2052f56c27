/*
 * Shows VideoInfoBean entries as grammar rows, each with a title and a description, inflated from
 * item_grammar. Rows are bound by position from the list passed to the constructor, and updateData
 * and addData change that list in place and then redraw every row.
 */
package com.alvevo.korean.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class GrammarAdapter extends RecyclerView.Adapter<GrammarAdapter.RecyclerViewHolder> {

    private int currentPosition = 0;
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GrammarAdapter(Activity mActivity, List<VideoInfoBean> mList){
        Log.d("TAG--", ""+mList.size());
        this.mActivity = mActivity;
        this.mList =mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_grammar, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Log.d("TAG---class", String.valueOf(position));
        // An exception while binding, such as an index past the list end, is printed and the row
        // keeps the texts it showed before.
        try {
            VideoInfoBean model = mList.get(position);
            holder.class_title.setText(model.getTitle());
            holder.class_dec.setText(model.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the whole content: the shared list is cleared and refilled with data, so the
     * caller's own list changes too.
     */
    public  void updateData(List<VideoInfoBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Adds data after the current rows without removing duplicates, then redraws all rows.
     */
    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView class_title;
        private TextView class_dec;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            class_title = itemView.findViewById(R.id.class_title);
            class_dec = itemView.findViewById(R.id.class_desc);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
