/*
 * Drives the main screen. On subscribe it registers the device as a guest, refreshes the login
 * state, hands three fragments and three matching bottom tabs to the view, and then asks for a
 * screen ad. One try block wraps all these steps, so an exception in an early step skips the later
 * ones and is only logged. The back action goes to a confirmation dialog whose confirm button
 * exits the app and ends the process.
 */
package com.alvevo.korean.main.presenter;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.kongzue.dialog.v2.SelectDialog;
import com.alvevo.korean.App;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.utils.DeviceUtils;
import com.alvevo.korean.comm.utils.PlatFormAdUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.home.view.HomeFragment;
import com.alvevo.korean.main.contract.MainContract;
import com.alvevo.korean.main.view.BottomTabView;
import com.alvevo.korean.main.view.MainActivity;
import com.alvevo.korean.mine.view.fragment.MineFragment;
import com.alvevo.korean.news.view.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements MainContract.Presenter {

    private final String TAG = "MainPresenter";

    private MainContract.View  mView;

    private MainActivity activity;

    /**
     * The activity is kept for its context: device registration, dialogs, resource lookups and the
     * ad request all use it.
     */
    public MainPresenter(MainContract.View mView, MainActivity activit) {
        this.mView = mView;
        this.activity=activit;
    }
    @Override
    public void subscribe() {

        // Because one try wraps every step, a failure in device registration or login refresh
        // leaves the tabs uninitialised and no ad shown.
        try {
            //添加游客身份
            DeviceUtils.addDevice(activity);

            ResponseUtils.updateLogin();

            // The view pairs the two lists by position, so both must keep the same length and
            // order.
            mView.initTab(getFragments(), getTabs());

            showAd();
        } catch (Exception e) {
            Log.e(TAG, "subscribe: ");
        }


    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void onBack() {
        // setCanCancel(true) lets the user dismiss the dialog without choosing, and the cancel
        // button's handler does nothing, so in both cases the app keeps running.
        SelectDialog.show(activity, "温馨提示",
                "您确定退出应用吗？", "确定", (dialogInterface, i) -> {
                    App.exitAPP();
                    // App.exitAPP runs first, then System.exit(0) ends the whole process.
                    System.exit(0);
                }, "取消", (dialogInterface, i) -> {

                }).setCanCancel(true);
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        // The order home, news, mine must match getTabs, because index i here pairs with tab i
        // there.
        list.add(HomeFragment.newInstance());
        list.add(NewsFragment.newInstance());
        list.add(MineFragment.newInstance());
        return list;
    }

    @Override
    public List<BottomTabView.TabItemView> getTabs() {
        ArrayList<BottomTabView.TabItemView> list = new ArrayList<>();
        // Each tab gets its title plus an unselected and a selected colour and icon, always in
        // that order.
        list.add(new BottomTabView.TabItemView(activity,
                activity.getResources().getString(R.string.title_home),
                R.color.tab_unselect,
                R.color.tab_select,
                R.mipmap.homepage_n,
                R.mipmap.homepage_s));
        list.add(new BottomTabView.TabItemView(activity,
                activity.getResources().getString(R.string.title_news),
                R.color.tab_unselect,
                R.color.tab_select,
                R.mipmap.grammar_n,
                R.mipmap.grammar_s));
        list.add(new BottomTabView.TabItemView(activity,
                activity.getResources().getString(R.string.title_mine),
                R.color.tab_unselect,
                R.color.tab_select,
                R.mipmap.my_n,
                R.mipmap.my_s));

        return list;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd() {
        PlatFormAdUtil.getScreenAd(activity,"",false);
    }

}
