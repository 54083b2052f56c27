package com.alvevo.korean.mine.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.member.view.MemberActivity;
import com.alvevo.korean.mine.contract.MineFragmentContract;
import com.alvevo.korean.mine.presenter.MineFragmentPresenter;
import com.alvevo.korean.mine.view.activity.RecordsActivity;
import com.alvevo.korean.mine.view.activity.SettingActivity;
import com.galrera.framework.bean.resp.RespUserInfoBean;

/**
 * Mine tab: the user (or a sign-in offer when signed out) and the entries to membership, watch
 * history and settings.
 */
public class MineFragment extends Fragment implements MineFragmentContract.View {
    /** Request code LoginUtil.toLogin starts the sign-in screen with. */
    private static final int LOGIN_REQUEST = 2457;

    /**
     * Created with this fragment at field setup; onCreateView binds it again.
     */
    private MineFragmentContract.Presenter presenter = new MineFragmentPresenter(this);

    private ImageView userHead;
    private TextView userName;
    private TextView vipTime;

    /**
     * The arguments bundle stays empty; nothing is read from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getActivity());
        presenter.bindFragment(this);
        userHead = view.findViewById(R.id.user_head);
        userName = view.findViewById(R.id.user_name);
        vipTime = view.findViewById(R.id.vip_time);
        // The presenter only opens the sign-in screen while signed out.
        view.findViewById(R.id.login_container).setOnClickListener(v -> presenter.toLogin());
        // These screens start without a result; onResume reads the user again on return.
        view.findViewById(R.id.member_container).setOnClickListener(v -> startActivity(new Intent(getActivity(), MemberActivity.class)));
        view.findViewById(R.id.records_container).setOnClickListener(v -> startActivity(new Intent(getActivity(), RecordsActivity.class)));
        view.findViewById(R.id.setting_container).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        // The user info is requested on every resume, and the result arrives through setUserInfo.
        super.onResume();
        // Back from sign-in, membership or settings (sign-out), the user shown is read again.
        presenter.getUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in screen returns the token under the "resultKey" extra LoginUtil asked for.
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // The token is stored first so the next request carries it.
            ResponseUtils.setUserToken(data.getStringExtra("resultKey"));
            presenter.getUserInfo();
        }
    }

    @Override
    public void setUserInfo(RespUserInfoBean.UserInfo userInfo) {
        // A null user means signed out. The sign-in offer and the default head are shown instead.
        if (userInfo == null) {
            userName.setText("点击登录");
            userHead.setImageResource(R.mipmap.defaults);
            vipTime.setText("登录后享受更多服务");
            return;
        }
        userName.setText(userInfo.getUserName());
        // The default head shows while the avatar loads.
        Glide.with(this).load(userInfo.getAvatar()).placeholder(R.mipmap.defaults).into(userHead);
        // Membership state and expiry come from ResponseUtils, not from userInfo.
        vipTime.setText(ResponseUtils.isVipUser()
                ? "会员到期：" + ResponseUtils.getExpiresDate("yyyy-MM-dd")
                : "未开通会员");
    }

    /**
     * Answer to presenter.getValue; this tab asks for no config value.
     */
    @Override
    public void setValue(String key, String val) {
    }
}
