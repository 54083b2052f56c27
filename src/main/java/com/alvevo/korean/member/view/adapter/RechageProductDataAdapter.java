/*
 * Shows recharge products in a RecyclerView and keeps one row marked as selected. Each row has the
 * struck-through original price, the sale price, the amount saved and the name. A tap stores the
 * row's position in currentPosition, reports it to the optional OnItemClickListener and rebinds
 * every row. onBindViewHolder then picks the selected or unselected styling by comparing each
 * position with currentPosition. updateData replaces the contents of the held list in place.
 */
package com.alvevo.korean.member.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.galrera.framework.bean.RechageBean;

import java.util.ArrayList;
import java.util.List;

public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder>{
    /**
     * This is the caller's own list, not a copy, so the clear and refill in updateData change the
     * caller's list too.
     */
    private List<RechageBean> mList;
    private Activity mActivity;

    private OnItemClickListener onItemClickListener;
    /**
     * Index of the selected row; starting at 0 shows the first row as selected before any tap.
     */
    private int currentPosition = 0;
    private String type;

    public RechageProductDataAdapter(Activity activity, List<RechageBean> list) {
        // Calling size() here means a null list fails at construction rather than at the first
        // layout.
        Log.d("TAG--",""+list.size());
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.rechage_item, null);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        viewHolder.itemContainer.setOnClickListener(v -> {
            int position = viewHolder.getAdapterPosition();
            // A tap right after a full refresh, before the next layout, has no position yet.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Stored before the listener runs and before the rebind, so both the callback and the
            // next bind see the new selection.
            currentPosition = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            // A full rebind is needed because the previously selected row must also switch back to
            // its unselected styling.
            notifyDataSetChanged();
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        //不复用
        holder.setIsRecyclable(false);
        Log.d("TAG---",String.valueOf(position));
        // Any exception while binding, such as a null item, is printed and leaves the row only
        // partly filled.
        try {
            double price = mList.get(position).getPrice();
            double salePrice = mList.get(position).getSalePrice();
            holder.priceView.setText("¥" + price);
            //原价显示中间横线
            holder.priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            // Rounded to the cent, so 30.0 minus 25.9 shows as 4.1 rather than 4.100000000000001.
            holder.reduce_price.setText("立减"+(Math.round((price-salePrice)*100)/100.0));
            holder.salePriceView.setText("¥" + salePrice);
            holder.title.setText(""+mList.get(position).getName());

            // Both branches set the same container background; only the circle drawable and the
            // saving's text color differ.
            if ((currentPosition) == position) {
                holder.itemContainer.setBackgroundResource(R.drawable.rechange_bg);
                holder.op_recomment.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                holder.reduce_price.setTextColor(Color.parseColor("#16193E"));
            }else {
                holder.itemContainer.setBackgroundResource(R.drawable.rechange_bg);
                holder.op_recomment.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_unselected));
                holder.reduce_price.setTextColor(Color.parseColor("#B2B2B4"));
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
     * 更新数据
     */
    public void updateData(List<RechageBean> list) {
        // Copied first: the caller may pass back the very list this adapter holds.
        List<RechageBean> data = new ArrayList<>(list);
        mList.clear();
        mList.addAll(data);
        // currentPosition is not reset, so after a shorter list arrives it may match no row and
        // nothing shows as selected.
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the row is inflated; a missing id in the rechage_item
     * layout leaves its field null.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView priceView;
        private TextView reduce_price;
        private TextView salePriceView;
        private LinearLayout itemContainer;
        private TextView title;
        private RelativeLayout op_recomment;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            reduce_price = itemView.findViewById(R.id.reduce_price);
            title = itemView.findViewById(R.id.title);
            op_recomment = itemView.findViewById(R.id.op_recomment);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);
            itemContainer = itemView.findViewById(R.id.rechage_item_container);
        }
    }


    /**
     * Called with the tapped adapter position after currentPosition is updated and before the rows
     * are rebound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
