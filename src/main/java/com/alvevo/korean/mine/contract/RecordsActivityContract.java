/*
 * Declares the records screen's MVP pair: a presenter bound to RecordsActivity loads stored
 * Records with getRecords and hands the list to the view's setData.
 */
package com.alvevo.korean.mine.contract;

import com.alvevo.korean.comm.db.entity.Records;
import com.alvevo.korean.comm.mvp.BasePresenter;
import com.alvevo.korean.comm.mvp.BaseView;
import com.alvevo.korean.mine.view.activity.RecordsActivity;

import java.util.List;

public interface RecordsActivityContract {


    interface View extends BaseView {

        void setData(List<Records> records);
    }

    interface Presenter extends BasePresenter {
        void bindActivity(RecordsActivity activity);

        void getRecords();
    }
}
