/*
 * Lists VideoInfoBean items by title, and each row carries a copy view. A click on that view
 * stores the row's adapter position in currentPosition, notifies the optional OnItemClickListener
 * and rebinds all rows. Binding only sets the title text; the stored position does not change how
 * a row is drawn. updateData replaces, and addData appends to, the list given to the constructor,
 * which the adapter keeps by reference.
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

public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public StatementAdapter(Activity activity, List<VideoInfoBean> list) {

        Log.d("TAG--",list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View childView = LayoutInflater.from(mActivity).inflate(R.layout.item_statement, null);
        final RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(childView);
        try {
            // Only the copy view takes the click, not the whole row. The position is read when
            // clicked, so a rebound holder reports its current index.
            recyclerViewHolder.copy.setOnClickListener((View v) -> {
                currentPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e){
            e.printStackTrace();
        }

        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int position) {
        Log.d("TAG---class", String.valueOf(position));
        // Reading a position beyond the list throws inside the try. The exception is printed, and
        // the row keeps its old title.
        try {
            VideoInfoBean bean = mList.get(position);
            recyclerViewHolder.titile.setText(bean.getTitle());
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
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so earlier positions keep their items; the whole list is
     * still redrawn.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titile;
        private TextView copy;

        public RecyclerViewHolder(View view) {
            super(view);
            copy = view.findViewById(R.id.copy);
            titile = view.findViewById(R.id.title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
