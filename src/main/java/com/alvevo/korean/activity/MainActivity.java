/*
 * Hosts the app's three main pages in a ViewPager that a bottom tab bar drives, and during
 * creation starts device registration, config loading, an update check and a login refresh, then
 * may show a screen ad. onCreate sets the layout before initView so the view lookups find their
 * targets. initTab builds the fragment list and the tab items in the same order, so tab i shows
 * page i. The lifecycle hooks pass pause and resume to analytics and activity results to the share
 * SDK, and the back key asks for confirmation before the app exits.
 */
package com.alvevo.korean.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.alvevo.korean.App;
import com.alvevo.korean.R;
import com.alvevo.korean.main.view.BottomTabView;
import com.alvevo.korean.comm.utils.DeviceUtils;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.config.InitAdConfig;
import com.alvevo.korean.fragment.ClassFragment;
import com.alvevo.korean.fragment.IndexFragment;
import com.alvevo.korean.mine.view.fragment.MineFragment;
import com.alvevo.korean.comm.utils.PlatFormAdUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.UpdateChecker;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    private Context context;
    private Activity activity;
    private ViewPager viewPager;
    private FragmentPagerAdapter adapter;
    /**
     * initTab replaces this list, and the adapter's methods read the field each time they are
     * called, so they always see the list that initTab built.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BottomTabView bottomTabView;
    /**
     * Entries are added in the same order as the fragments: index, class, then mine.
     */
    private ArrayList<BottomTabView.TabItemView> tabItemViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_00000000)
                .statusBarDarkFont(false)
                .init();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        context = this;
        activity = this;

        initView();

        // onCreate already runs on the UI thread, so the block runs at once and in order. An
        // exception in any step skips the steps after it, and nothing is reported.
        runOnUiThread(() -> {
            try {
                //设备上传
                DeviceUtils.addDevice(MainActivity.this);
                //获取配置
                App.initConfig();
                //检查升级
                ReqVersion reqVersion = new ReqVersion();
                reqVersion.setAppId("korean_2");
                // The channel is read from the preference key "app_channel_no" and falls back to
                // "Umeng" when the key is unset.
                reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                // The same "1.0.3" code is shown as the version text on the settings screen.
                reqVersion.setAppCode("1.0.3");
                reqVersion.setPackageName("com.alvevo.korean");
                UpdateChecker.getInstance(this, reqVersion).checkForUpdates();
                //更新登录信息
                ResponseUtils.updateLogin();
            } catch (Exception e) {
            }
        });
        // The screen ad is requested only when the ad flag is on and the user is not a VIP.
        if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()) {
            PlatFormAdUtil.getScreenAd(this, "", false);
        }
    }

    @Override
    public void onClick(View v) {

    }

    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        bottomTabView = findViewById(R.id.bottomTabView);
        initTab();
    }

    private void initTab() {

        //添加Fragment
        fragments = new ArrayList<>();
        IndexFragment indexFragment = new IndexFragment();
        ClassFragment templateFragment = new ClassFragment();
        MineFragment meFragment = new MineFragment();

        fragments.add(indexFragment);
        fragments.add(templateFragment);
        fragments.add(meFragment);

        // The page count comes from the list size, which is 3 here, and each position maps
        // straight to the fragment at that index.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);

        // Each tab takes a title string, two colour resources and two icon resources, one icon
        // pair for each tab.
        BottomTabView.TabItemView tabItemView = new BottomTabView.TabItemView(this,
                getResources().getString(R.string.tab_index_name), R.color.color_tabTitle, R.color.color_000000, R.mipmap.homepage_n, R.mipmap.homepage_s);
        tabItemViews.add(tabItemView);

        tabItemView = new BottomTabView.TabItemView(this,
                getResources().getString(R.string.tab_templatet_name), R.color.color_tabTitle, R.color.color_000000, R.mipmap.grammar_n, R.mipmap.grammar_s);
        tabItemViews.add(tabItemView);


        tabItemView = new BottomTabView.TabItemView(this,
                getResources().getString(R.string.tab_my_name), R.color.color_tabTitle, R.color.color_000000, R.mipmap.my_n, R.mipmap.my_s);
        tabItemViews.add(tabItemView);
        bottomTabView.setTabItemViews(tabItemViews);
        // Linking the tab bar to the pager happens after both the adapter and the tab items are in
        // place.
        bottomTabView.setUpWithViewPager(viewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics pairs this call with the one in onPause to time each visit.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        // Confirming calls the default back handling and then App.exitAPP. Cancelling does
        // nothing, and the dialog can also be dismissed outside its buttons.
        SelectDialog.show(this, "温馨提示", "您确定退出应用吗？", "确定", (dialog, which) -> {
            super.onBackPressed();
            App.exitAPP();
        }, "取消", (dialog, which) -> {
        }).setCanCancel(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the share SDK so that its third-party login and share flows get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
