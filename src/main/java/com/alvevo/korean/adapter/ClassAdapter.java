/*
 * Shows class covers from a list of ClassBean, loading each cover with Glide and showing the
 * scenario_free label on the first row only. The constructor's list is kept by reference, so
 * updateData and addData change the caller's list in place before redrawing every row. A tap on a
 * row stores its adapter position in currentPosition, hands it to the listener if one is set, and
 * then rebinds all rows.
 */
package com.alvevo.korean.adapter;

import android.annotation.SuppressLint;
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
import com.bumptech.glide.Priority;
import com.alvevo.korean.R;
import com.alvevo.korean.bean.ClassBean;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.RecyclerViewHolder> {

    private String TAG =ClassAdapter.class.getSimpleName();

    private Activity mActivity;
    private List<ClassBean> mList;

    private int currentPosition = 0;
    private ClassAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ClassAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

   public ClassAdapter(Activity mActivity,List<ClassBean> mList){
       Log.d("TAG--", "--WaterAdapter--");
       this.mActivity = mActivity;
       this.mList =mList;
   }

    @Override
    public ClassAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_class, null);
        ClassAdapter.RecyclerViewHolder holder = new ClassAdapter.RecyclerViewHolder(itemView);
        try {
            holder.itemView.setOnClickListener(v -> {
                // Read at tap time because the holder may now show a different row than when it
                // was built; it is RecyclerView.NO_POSITION (-1) if the row is being removed when
                // tapped.
                currentPosition =  holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition );
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            ClassBean model = mList.get(position);
            // The launcher icon fills the view while the cover loads and again if the load fails,
            // so a bad or missing cover still leaves an image in place.
            Glide.with(mActivity)
                    .load(mList.get(position).getCoverImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .priority(Priority.IMMEDIATE)
                    .fitCenter()
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image);
            // Reset to GONE before the check because holders are recycled: a holder bound to row 0
            // shows the label, and if later rebound to row 5 it would otherwise keep showing it.
            holder.scenario_free.setVisibility(View.GONE);
            if(position == 0){
                holder.scenario_free.setVisibility(View.VISIBLE);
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
     * Clearing mList also empties the caller's list; if data is that same list object, it is
     * already empty when addAll runs, so the adapter ends up with no rows.
     */
    public  void updateData(List<ClassBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ClassBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_line;
        private ImageView image;
        private TextView scenario_free;



        public RecyclerViewHolder(View itemView) {
            super(itemView);
            item_line = itemView.findViewById(R.id.item_line);
            image = itemView.findViewById(R.id.image);
            scenario_free =itemView.findViewById(R.id.scenario_free);
        }
    }
}
