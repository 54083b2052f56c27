/*
 * Maps a tab index to one of five fixed string lists from HYList and pushes the chosen list to the
 * view. The fragment calls fetchData with 0 to 4, matching its tab buttons, and the lists are read
 * synchronously, so setData runs on the caller's thread.
 */
package com.alvevo.korean.news.presenter;

import androidx.fragment.app.Fragment;

import com.alvevo.korean.news.contract.NewsFragmentContract;
import com.alvevo.korean.news.model.HYList;
import com.alvevo.korean.news.view.fragment.NewsFragment;

import java.util.ArrayList;

public class NewsFragmentPresenter implements NewsFragmentContract.Presenter {

    private final String TAG = "NewsFragmentPresenter";
    private NewsFragment fragment;
    private NewsFragmentContract.View view;
    ArrayList<Fragment> mFragments = new ArrayList<>();

    public NewsFragmentPresenter(NewsFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void bindFragment(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fetchData(int index) {
        // Indices outside 0 to 4 fall to default and leave the view's current list unchanged; for
        // example fetchData(5) does nothing.
        switch (index) {
            case 0:
                view.setData(HYList.getLJYW());
                break;
            case 1:
                view.setData(HYList.getZJYW());
                break;
            case 2:
                view.setData(HYList.getGYX());
                break;
            case 3:
                view.setData(HYList.getZC());
                break;
            case 4:
                view.setData(HYList.getOther());
                break;
            default:
                break;
        }
    }
}
