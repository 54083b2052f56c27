/*
 * Shows a list of RechageBean products as rows with a name, a struck-through original price and a
 * sale price, and tracks one chosen row in currentPosition. A click on a row's container stores
 * that row's adapter position, passes it to the optional OnItemClickListener and rebinds every
 * row. onBindViewHolder then restyles all rows against the new choice. The first row starts as the
 * chosen one because currentPosition begins at 0. The list passed to the constructor is kept by
 * reference, so updateData refills that same list object.
 */
package com.alvevo.korean.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.galrera.framework.bean.RechageBean;

import java.util.List;

public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder> {

    private List<RechageBean> mList;
    private Activity mActivity;
    /**
     * Index of the chosen row. It starts at 0, so the first product is chosen before any click.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public RechageProductDataAdapter(Activity activity, List<RechageBean> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View childView = LayoutInflater.from(mActivity).inflate(R.layout.rechage_item, null);
        final RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(childView);
        // The listener is attached once per holder. The position is read at click time rather than
        // captured here, because a holder can be bound to different positions.
        recyclerViewHolder.itemContainer.setOnClickListener((View v) -> {
                currentPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // A full rebind is needed because two rows change their look: the newly chosen one
                // and the one chosen before.
                notifyDataSetChanged();
        });
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int position) {

        // Marking the holder non-recyclable keeps the RecyclerView from reusing this row view for
        // other positions.
        recyclerViewHolder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(position));

        try {
            // Both branches set the same texts and colours; only the container background differs.
            // The row at currentPosition gets background_rechage_circle, and every other row gets
            // background_rechage_circle_selected. For example, after a tap on row 2, row 2 takes
            // the first drawable and the former row 0 takes the second.
            if(currentPosition == position) {
                recyclerViewHolder.titleView.setText(mList.get(position).getName());
                recyclerViewHolder.priceView.setText("原价： ¥" + mList.get(position).getPrice());
                recyclerViewHolder.salePriceView.setText("¥" + mList.get(position).getSalePrice());
                // setFlags replaces all paint flags at once, so anti-aliasing has to be set
                // together with the strike-through.
                recyclerViewHolder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                recyclerViewHolder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle));
                recyclerViewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_page_text));
                recyclerViewHolder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_price_def));
                recyclerViewHolder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text));
            }else {
                recyclerViewHolder.titleView.setText(mList.get(position).getName());
                recyclerViewHolder.priceView.setText("原价： ¥" + mList.get(position).getPrice());
                recyclerViewHolder.salePriceView.setText("¥" + mList.get(position).getSalePrice());
                recyclerViewHolder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                recyclerViewHolder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                recyclerViewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_page_text));
                recyclerViewHolder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_price_def));
                recyclerViewHolder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text));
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
    public void updateData(List<RechageBean> list) {
        // Clear followed by addAll changes the caller's list in place. currentPosition is not
        // reset, so the same index stays chosen over the new data.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView priceView;
        private TextView salePriceView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.rechage_item_title);
            priceView = view.findViewById(R.id.rechage_item_price);
            salePriceView = view.findViewById(R.id.rechage_item_sale_price);
            itemContainer = view.findViewById(R.id.rechage_item_container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
