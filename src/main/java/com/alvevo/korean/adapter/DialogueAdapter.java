/*
 * Shows VideoInfoBean entries as plain rows carrying only the title, inflated from item_dialogue.
 * Rows are bound by position from the list given to the constructor, and updateData and addData
 * change that list in place before redrawing every row.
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

public class DialogueAdapter extends RecyclerView.Adapter<DialogueAdapter.RecyclerViewHolder> {

    private int currentPosition = 0;
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private DialogueAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(DialogueAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DialogueAdapter(Activity mActivity, List<VideoInfoBean> mList){
        Log.d("TAG--", ""+mList.size());
        this.mActivity = mActivity;
        this.mList =mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_dialogue, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Log.d("TAG---class", String.valueOf(position));
        // Any exception while binding, for example an index past the end of the list, is printed
        // and the row keeps the text it had before.
        try {
            VideoInfoBean model = mList.get(position);
            holder.titile.setText(model.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces every row: mList, which is the caller's list, is cleared and refilled with data, so
     * afterwards the adapter shows exactly data's items in order.
     */
    public  void updateData(List<VideoInfoBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows and keeps duplicates, so adding the same page twice shows
     * its items twice; each call redraws all rows.
     */
    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titile;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titile = itemView.findViewById(R.id.title);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
