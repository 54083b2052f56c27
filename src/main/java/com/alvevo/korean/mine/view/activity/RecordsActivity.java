/*
 * Lists stored records from the local database and lets the user remove one by tapping it. The
 * presenter loads the records and returns them through setData, which shows either the list with
 * the bottom bar or the empty notice. A tap deletes the record by its video id and asks the
 * presenter to load again, so the list is rebuilt from the database rather than edited in place.
 */
package com.alvevo.korean.mine.view.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.comm.db.entity.Records;
import com.alvevo.korean.comm.mvp.BaseActivity;
import com.alvevo.korean.comm.utils.DBUtil;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.mine.contract.RecordsActivityContract;
import com.alvevo.korean.mine.presenter.RecordsActivityPresenter;
import com.alvevo.korean.mine.view.adapter.RecordsAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity extends BaseActivity<RecordsActivityPresenter> implements RecordsActivityContract.View {
    private RecordsActivityContract.Presenter presenter = new RecordsActivityPresenter(this);

    private RecyclerView recordList;
    private LinearLayout empty_container;
    private LinearLayout bot_container;

    private RecordsAdapter recordsAdapter;

    /**
     * Shared with the adapter at first, then replaced by each non-empty list so tap positions
     * index the same items the adapter shows.
     */
    private List<Records> mList = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), RecordsActivity.this);
        presenter.bindActivity(this);
        recordList = findViewById(R.id.recordList);
        empty_container = findViewById(R.id.empty_container);
        bot_container = findViewById(R.id.bot_container);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordsAdapter = new RecordsAdapter(RecordsActivity.this, mList);
        recordList.setLayoutManager(mLayoutManager);
        recordList.setAdapter(recordsAdapter);
        recordList.setNestedScrollingEnabled(false);
        recordList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 45 pixel gap below every item; the other offsets stay zero.
                outRect.bottom = 45;
            }
        });
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            RecordsActivity.this.supportFinishAfterTransition();
        });

        recordsAdapter.setOnItemClickListener(position -> {
            // position indexes mList, so it is only correct while mList and the adapter hold the
            // same items.
            DBUtil.del(mList.get(position).getVideoId());
            presenter.getRecords();
        });
    }

    @Override
    public void initData() {
        presenter.getRecords();
    }

    @Override
    public void setData(List<Records> list) {
        // On an empty result mList keeps its previous items, but the list is hidden so no tap can
        // reach them.
        if (list.size() == 0) {
            recordList.setVisibility(View.GONE);
            bot_container.setVisibility(View.GONE);
            empty_container.setVisibility(View.VISIBLE);
        } else {
            recordList.setVisibility(View.VISIBLE);
            bot_container.setVisibility(View.VISIBLE);
            empty_container.setVisibility(View.GONE);
            mList = list;
            recordsAdapter.updateData(list);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_records;
    }
}
