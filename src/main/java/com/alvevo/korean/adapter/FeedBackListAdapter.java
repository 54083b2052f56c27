/*
 * Renders a list of feedback entries, each with a masked phone number, its creation time, the
 * opinion text and, when present, a reply. Binding reads one FeedBackBean per position from the
 * constructor's list, which updateData and addData edit in place before redrawing every row. Phone
 * numbers always pass through getPhoneString before they reach the view.
 */
package com.alvevo.korean.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.component.JustifyTextView;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.bean.FeedBackBean;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<FeedBackBean> mList;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public FeedBackListAdapter(Activity mActivity, List<FeedBackBean> mList){
        this.mActivity = mActivity;
        this.mList =mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception while binding, such as a position past the list end, is printed and the
        // row keeps its earlier content.
        try {
            FeedBackBean model = mList.get(position);
            holder.phone_txt.setText(getPhoneString(model.getPhone()));
            holder.create_time_txt.setText(model.getCreateTime());
            holder.opinion_txt.setText(model.getOpinion());
            // Both branches set visibility, so a recycled holder that showed a reply for one entry
            // hides that block again when bound to an entry without a reply.
            if(EmptyUtils.isNotEmpty(model.getReply())){
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(model.getReply());
            }else{
                holder.reply_container.setVisibility(View.GONE);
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
     * Clearing mList also empties the list the caller passed in; if data is that same list,
     * nothing is left to add.
     */
    public  void updateData(List<FeedBackBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<FeedBackBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the first three and last two characters and puts exactly six asterisks between them,
     * whatever the original length: 12345678 becomes 123******78. Strings shorter than six
     * characters, such as 12345, and any value that fails the emptiness check are returned
     * unchanged.
     */
    private String getPhoneString(String phone){
        if(EmptyUtils.isNotEmpty(phone) && phone.length() >= 6){
            return phone.substring(0, 3)+"******"+phone.substring(phone.length()-2);
        }
        return phone;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout opinion_container;
        private LinearLayout reply_container;
        private TextView phone_txt;
        private TextView create_time_txt;
        private JustifyTextView opinion_txt;
        private JustifyTextView  reply_txt;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            opinion_container = itemView.findViewById(R.id.opinion_container);
            reply_container = itemView.findViewById(R.id.reply_container);
            phone_txt = itemView.findViewById(R.id.phone_txt);
            create_time_txt =itemView.findViewById(R.id.create_time_txt);
            opinion_txt =itemView.findViewById(R.id.opinion_txt);
            reply_txt =itemView.findViewById(R.id.reply_txt);
        }
    }
}
