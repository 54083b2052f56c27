/*
 * Shows a scrolling list of course videos, each row with a cover image, a title, a favourite
 * toggle and an embedded video player. A row takes its video URL straight from the item, or, when
 * the author is "bilibili", later through BiliUtil; change() then decides whether that row plays
 * or shows its cover. Which row plays is held in currentPosition and palyer. A tap on a row's play
 * button only records the row and tells the listener, and update(pos) starts it. release() and
 * updateStatus() set a shared flag that makes every rebind release players or allow them again,
 * and each method rebinds all rows.
 */
package com.alvevo.korean.course.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.interfaced.OnItemClickListener;
import com.alvevo.korean.comm.utils.BiliUtil;
import com.alvevo.korean.comm.utils.DBUtil;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDataAdapter extends RecyclerView.Adapter<CourseDataAdapter.RecyclerViewHolder> {
    private String TAG = "HomeSkillDataAdapter";
    private List<VideoInfoBean> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Row that may play, set by a play-button tap and by update(); it starts at 0, so the first
     * row is the candidate before any tap.
     */
    private int currentPosition = 0;
    /**
     * True once update() or updateStatus(true) allows playback; while false no row starts, not
     * even the one at currentPosition.
     */
    private boolean palyer = false;
    private boolean flag = false;
    /**
     * Maps each video id to its source link for items present when a holder was created, and is
     * handed to BiliUtil.getLink for bilibili items.
     */
    private Map<String, String> links = new HashMap<>();

    public CourseDataAdapter(Activity mActivity, List<VideoInfoBean> data) {
        this.mActivity = mActivity;
        mList = data;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_course, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // The position is read from the holder at tap time, so it stays right after the holder
            // is reused; if the holder is no longer bound, getAdapterPosition gives NO_POSITION
            // (-1) and that value is passed on.
            holder.play_btn.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                currentPosition = pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            });
            // The map is filled only here, so items added later by addData reach it only when a
            // new holder is created.
            if (mList != null && mList.size() > 0) {
                for (VideoInfoBean bean : mList) {
                    links.put(bean.getVideoId(), bean.getSourceLink());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            VideoInfoBean info = mList.get(position);
            // Falls back to the banner image when the cover fails to load.
            Glide.with(mActivity).load(info.getCoverImage()).error(R.mipmap.banner).into(holder.img);
            holder.title.setText(info.getTitle());
            /**
             *  收藏
             */
            holder.coll_container.setOnClickListener(v -> {
                if (DBUtil.isExist(mList.get(position).getVideoId())) {
                    DBUtil.del(mList.get(position).getVideoId());
                    holder.coll_txt.setText("收藏");
                } else {
                    DBUtil.saveOrUpdate(mList.get(position), position);
                    holder.coll_txt.setText("已收藏");
                }
            });

            // Sets the label from stored state, since a reused holder may still show the previous
            // row's label.
            if (DBUtil.isExist(mList.get(position).getVideoId())) {
                holder.coll_txt.setText("已收藏");
            } else {
                holder.coll_txt.setText("收藏");
            }

            // Only an author of exactly "bilibili" takes the async path; every other item plays
            // info.getLink() at once.
            if ("bilibili".equals(info.getAuthor())) {
                // 哔哩哔哩视频需要解析
                BiliUtil.getLink(info.getVideoId(), links, new BiliUtil.BiliListener() {
                    @Override
                    public void success(String url) {
                        // Player and view calls are posted to the UI thread, since the callback
                        // may arrive on another thread.
                        mActivity.runOnUiThread(() -> {
                            // The holder may have been rebound to another row by the time the
                            // URL arrives; then the URL is not this row's and is dropped.
                            if (null != holder.dk_player && holder.getLayoutPosition() == position) {
                                holder.dk_player.setUrl(url); //设置视频地址
                                change(holder, position);
                            }
                        });
                    }

                    @Override
                    public void error(String error) {
                        // On failure only a toast is shown; change() is not run, so the row keeps
                        // whatever cover and button state it had.
                        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                holder.dk_player.setUrl(info.getLink()); //设置视频地址
                change(holder, position);
            }
        } catch (Exception e) {
            // Any failure while binding is logged, and the row may stay partly bound.
            Log.e(TAG, "onBindViewHolder: " + e);
        }
    }

    /**
     * 设置当前播放的位置并开始播放
     */
    public void update(int pos) {
        // Example: update(3) sets row 3 as current and allows play, and the rebind through
        // change() then starts row 3 and pauses every other bound row.
        currentPosition = pos;
        palyer = true;
        notifyDataSetChanged();
    }

    /**
     * 加载视频
     */
    private void change(RecyclerViewHolder holder, int position) {
        // dkPlayer is set to this row's player view when it starts; it is public.
        if (currentPosition == position && palyer) {
            dkPlayer = holder.dk_player;
            holder.img.setVisibility(View.GONE);
            holder.play_btn.setVisibility(View.GONE);
            holder.dk_player.setVideoController(holder.controller); //设置控制器
            holder.dk_player.start(); //开始播放，不调用则不自动播放
        } else {
            holder.img.setVisibility(View.VISIBLE);
            holder.play_btn.setVisibility(View.VISIBLE);
            holder.dk_player.pause();
        }
        // Once release() sets flag, every later bind releases its player until a tap on play
        // (updateStatus) clears it.
        if (flag) {
            holder.dk_player.pause();
            holder.dk_player.release();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Last player started by change(); it is not cleared when that row later pauses or is
     * released.
     */
    public VideoView dkPlayer;

    /**
     * Passing false pauses every row at the next rebind; passing true lets the row at
     * currentPosition start again.
     */
    public void updateStatus(boolean palyer) {
        this.palyer = palyer;
        // Players released when the screen paused may play again.
        flag = false;
        notifyDataSetChanged();
    }

    /**
     * While flag is set, each rebind pauses and releases its row's player, including a row that
     * change() has just started.
     */
    public void release() {
        flag = true;
        notifyDataSetChanged();
    }

    public void updateData(List<VideoInfoBean> data) {
        // The list given to the constructor is emptied and refilled in place, so it must be
        // mutable, and the caller's list changes too.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends rows without changing currentPosition, so the same index stays the playing row.
     */
    public void addData(List<VideoInfoBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView play_btn;
        private ImageView coll_img;
        private TextView coll_txt;
        private VideoView dk_player;
        private TextView title;
        private RelativeLayout item_container;
        private LinearLayout coll_container;
        private StandardVideoController controller;

        public RecyclerViewHolder(View v) {
            super(v);
            coll_img = v.findViewById(R.id.coll_img);
            coll_txt = v.findViewById(R.id.coll_txt);
            coll_container = v.findViewById(R.id.coll_container);
            dk_player = v.findViewById(R.id.dk_player);
            play_btn = v.findViewById(R.id.play_btn);
            img = v.findViewById(R.id.img);
            title = v.findViewById(R.id.title);
            item_container = v.findViewById(R.id.item_container);
            // Each holder owns its own controller, which is attached to its player only when that
            // row starts playing.
            controller = new StandardVideoController(mActivity);
            controller.addDefaultControlComponent("1", false);
        }
    }
}
