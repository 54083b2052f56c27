/*
 * Reads every stored Records entry through DBUtil and hands the list to the view on request.
 */
package com.alvevo.korean.mine.presenter;

import com.alvevo.korean.comm.db.entity.Records;
import com.alvevo.korean.comm.utils.DBUtil;
import com.alvevo.korean.mine.contract.RecordsActivityContract;
import com.alvevo.korean.mine.view.activity.RecordsActivity;

import java.util.List;

public class RecordsActivityPresenter implements RecordsActivityContract.Presenter {

    private RecordsActivityContract.View view;
    private RecordsActivity activity;

    public RecordsActivityPresenter(RecordsActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void bindActivity(RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getRecords() {
        // The lookup runs within this call, and the list it returns goes straight to setData.
        List<Records> list = DBUtil.findAll();
        view.setData(list);
    }
}
