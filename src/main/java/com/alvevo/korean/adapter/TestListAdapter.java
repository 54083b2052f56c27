/*
 * Shows VideoInfoBean items as cards with a cover image, a title, an up-vote figure, a duration,
 * and a view that appears only when a reply count is present. A click on a card container stores
 * the adapter position, passes it to the optional OnItemClickListener and redraws every row.
 * Binding itself does not read the stored position. Data changes go through updateData, which
 * replaces the contents, or addData, which appends; both act on the list object given to the
 * constructor.
 */
package com.alvevo.korean.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.alvevo.korean.R;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;

    public TestListAdapter(Activity activity, List<VideoInfoBean> list) {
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
        View childView = LayoutInflater.from(mActivity).inflate(R.layout.item_korean_list, null);
        final RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(childView);
        try {
            // The whole card container takes the click. The position is looked up at click time
            // because holders are rebound to other items while scrolling.
            recyclerViewHolder.item_korean_container.setOnClickListener((View v) -> {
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
        try {
            VideoInfoBean bean = mList.get(position);
            recyclerViewHolder.item_korean_text.setText(bean.getTitle());

            // An up-vote string of exactly "0" is shown as "999+", and any other value is shown as
            // given. For example, "0" becomes "999+" while "12" stays "12".
            if("0".equals(bean.getUpVote())) {
                recyclerViewHolder.item_korean_read.setText("999+");
            }else {
                recyclerViewHolder.item_korean_read.setText(bean.getUpVote());
            }
            recyclerViewHolder.item_korean_duration.setText(bean.getDuration());
            // Visibility is set in both branches because holders are reused: a row without replies
            // must hide a view that a previous item may have shown. GONE also removes the view's
            // space from the layout.
            if(EmptyUtils.isNotEmpty(bean.getReplyNum())) {
                recyclerViewHolder.item_korean_rela.setVisibility(View.VISIBLE);
            }else {
                recyclerViewHolder.item_korean_rela.setVisibility(View.GONE);
            }

            // Glide loads only a non-empty cover URL. Otherwise the recycled ImageView is cleared
            // of the image from the previous row.
            if(!StringUtils.isEmpty(bean.getCoverImage())) {
                Glide.with(mActivity).load(bean.getCoverImage()).centerCrop().into(recyclerViewHolder.item_korean_img);
            } else {
                Glide.with(mActivity).clear(recyclerViewHolder.item_korean_img);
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
    public void updateData(List<VideoInfoBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Existing items keep their positions and the new ones follow them. For example, 10 items plus
     * 5 gives the new ones positions 10 to 14.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_korean_container;
        private RelativeLayout item_korean_rela;
        private ImageView item_korean_img;
        private TextView item_korean_text;
        private TextView item_korean_read;
        private TextView item_korean_duration;

        public RecyclerViewHolder(View view) {
            super(view);
            item_korean_container = view.findViewById(R.id.item_korean_container);
            item_korean_rela = view.findViewById(R.id.item_korean_rela);
            item_korean_img = view.findViewById(R.id.item_korean_img);
            item_korean_text = view.findViewById(R.id.item_korean_text);
            item_korean_read = view.findViewById(R.id.item_korean_read);
            item_korean_duration = view.findViewById(R.id.item_korean_duration);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
