/*
 * Recharge-center screen that shows the user's login and VIP state, a horizontal list of recharge
 * products and the pay-method rows, and passes pay and login taps to its presenter. initView binds
 * the presenter and sets which pay rows appear from the InitPayConfig flags; initData asks the
 * presenter for products and the order flipper, and the presenter calls setData once products
 * arrive. The chosen product lives in currentPosition and the chosen method in the selected state
 * of the two pay icons, which onClick reads to pick pay type 1 or 2. User info is refreshed in
 * onResume and after the login and pay screens return results.
 */
package com.alvevo.korean.member.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.alvevo.korean.R;
import com.alvevo.korean.comm.base.activity.BaseActivity;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.comm.utils.StatusBarUtil;
import com.alvevo.korean.databinding.ActivityMemberBinding;
import com.alvevo.korean.main.view.DeclareActivity;
import com.alvevo.korean.member.contract.MemberActivityContract;
import com.alvevo.korean.member.presenter.MemberActivityPresenter;
import com.alvevo.korean.member.view.adapter.RechageProductDataAdapter;
import com.alvevo.korean.mine.view.activity.WebViewActivity;
import com.umeng.socialize.UMShareAPI;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.wxpay.WXPayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 充值中心
 * </pre>
 */
public class MemberActivity extends BaseActivity implements MemberActivityContract.View , View.OnClickListener {

    private ActivityMemberBinding binding;

    /**
     * Created during field setup with this screen as its view; the activity reference it also
     * needs is supplied later by bindActivity in initView.
     */
    private MemberActivityContract.Presenter presenter = new MemberActivityPresenter(this);

    private RechageProductDataAdapter rechageAapter;

    /**
     * Empty until setData replaces it with the presenter's list, so a pay tap before products load
     * reaches toPay with an empty list.
     */
    private List<RechageBean> rechageList = new ArrayList<>();

    /**
     * Index of the selected product; changed only by in-range item clicks and not reset when
     * setData swaps the list.
     */
    private int currentPosition = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    /**绑定了状态栏的view,状态栏改变变化的时候会自适应*/
    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityMemberBinding) dataBinding;
    }

    @Override
    protected void initImmerStatusBar() {
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        //注册微信
        WXPayUtil.registerApp(this);
        //绑定
        presenter.bindActivity(this);
        // Until products arrive WeChat is preferred: any WeChat flag selects the WeChat icon, and
        // Alipay is selected only when WeChat is off and Alipay is on. show later recalculates
        // both rows.
        boolean initAliPay = InitPayConfig.ALI_INIT_FLAG;
        boolean initWxPayApi = false;
        if(InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG){
            initWxPayApi = true;
        }
        binding.layoutZhifubao.setVisibility(initAliPay?View.VISIBLE:View.GONE);
        binding.layoutWeixin.setVisibility(initWxPayApi?View.VISIBLE:View.GONE);

        binding.ivPayTypeWeixin.setSelected(initWxPayApi);
        binding.ivPayTypeZhifubao.setSelected(initWxPayApi?false:(initAliPay?true:false));
    }

    @Override
    public void initListener() {
        binding.layoutZhifubao.setOnClickListener(this);
        binding.layoutWeixin.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        binding.loginContainer.setOnClickListener(this);
        binding.btnDy.setOnClickListener(v->{
            Intent intent = new Intent(MemberActivity.this, DeclareActivity.class);
            startActivity(intent);
        });
        binding.privacy.setOnClickListener(v->{
            // Only the config key and title are passed; WebViewActivity works out the page from
            // the key.
            toIntent("隐私政策","app.privacy.url");
        });
        binding.agreement.setOnClickListener(v->{
            toIntent("用户协议","app.protocol.url");
        });
        binding.vipAgreement.setOnClickListener(v->{
            toIntent("会员协议","app.vip.service.protocol");
        });

    }

    /**跳到协议界面*/
    private void toIntent(String title,String configKey){
        Bundle bundle = new Bundle();
        bundle.putString("configKey",configKey);
        bundle.putString("title",title);
        startActivity(WebViewActivity.class,bundle);
    }


    @Override
    public void initData() {
        presenter.initRecycleView();
        presenter.initViewFlipper(binding.flipper);
    }

    @Override
    public void setData(List<RechageBean> list) {
        {
            // The adapter is built over this same list object, and the first product's pay options
            // are applied at once when the list is not empty.
            this.rechageList = list;
            if(list.size()>0){
                show(0);
            }
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            rechageAapter = new RechageProductDataAdapter(this,rechageList);
            binding.rechageRecView.setLayoutManager(staggeredGridLayoutManager);
            binding.rechageRecView.setAdapter(rechageAapter);
            // Clicks outside the current list are ignored, so currentPosition always indexes the
            // list that was in place when it was set.
            rechageAapter.setOnItemClickListener(po->{
                if(po>=0 && po< rechageList.size()){
                    currentPosition = po;
                    show(po);
                }
            });

            binding.rechageRecView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Gives each product card 40 px of space on its right.
                    outRect.right = 40;
                }
            });
        }


    }

    private void show(int po) {
        // A signType of 1 hides the WeChat row and shows btnDy. Selection then prefers WeChat for
        // other sign types and Alipay for type 1, falling back to the only visible row. Example:
        // type 1 with both flags on gives wxShow false, zfbShow true, so Alipay is selected; type
        // 0 with only Alipay on fails both first branches and the fallback selects Alipay. With no
        // row visible neither icon is selected and the pay button does nothing.
        int signType = rechageList.get(po).getSignType();
        boolean isWxPayFlag = false;
        if(signType==1){
            isWxPayFlag = true;
        }
        boolean wxShow = false;
        if(InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
            wxShow = true;
        }
        // signType 为 1 时不显示微信支付
        if(isWxPayFlag==true) {
            wxShow = false;
        }
        boolean zfbShow = false;
        if(InitPayConfig.ALI_INIT_FLAG){
            zfbShow = true;
        }
        binding.layoutWeixin.setVisibility(wxShow?View.VISIBLE:View.GONE);
        binding.layoutZhifubao.setVisibility(zfbShow?View.VISIBLE:View.GONE);
        binding.btnDy.setVisibility(isWxPayFlag?View.VISIBLE:View.GONE);
        boolean wx = false;
        boolean zfb = false;
        if(wxShow == true && isWxPayFlag == false){
            wx = true;
        }else if(zfbShow == true && isWxPayFlag == true){
            zfb = true;
        }
        if(wx== false && zfb==false) {
            if (wxShow == false && zfbShow == true) {
                zfb = true;
            } else if (wxShow == true && zfbShow == false) {
                wx = true;
            }
        }
        binding.ivPayTypeWeixin.setSelected(wx);
        binding.ivPayTypeZhifubao.setSelected(zfb);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.btn_pay:
                // The agreement box must be checked before any order is made.
                if(!binding.ysCheck.isChecked()){
                    ToastUtils.showShort("请阅读并同意协议后操作！");
                    return ;
                }

                // The pay type comes from the row that is both visible and selected; if neither
                // is, the tap does nothing.
                if(binding.layoutWeixin.getVisibility()==View.VISIBLE && binding.ivPayTypeWeixin.isSelected()){
                    //微信支付
                    presenter.toPay(rechageList,1,currentPosition);
                }else if(binding.layoutZhifubao.getVisibility()==View.VISIBLE && binding.ivPayTypeZhifubao.isSelected()){
                    //支付宝支付
                    presenter.toPay(rechageList,2,currentPosition);
                }
                break;
            case R.id.layout_weixin:
                // Hidden rows ignore taps so a method turned off by show cannot be reselected.
                if(binding.layoutWeixin.getVisibility()!=View.VISIBLE){
                    return ;
                }
                //微信支付
                binding.ivPayTypeWeixin.setSelected(true);
                binding.ivPayTypeZhifubao.setSelected(false);
                break;
            case R.id.layout_zhifubao:
                if(binding.layoutZhifubao.getVisibility()!=View.VISIBLE){
                    return ;
                }
                //支付宝
                binding.ivPayTypeWeixin.setSelected(false);
                binding.ivPayTypeZhifubao.setSelected(true);
                break;
            case R.id.login_container:
                if(!ResponseUtils.isLogin()) {
                    //跳往登陆页面
                    presenter.toLogin();
                }
                break;
        }
    }

    @Override
    public void setUserInfo(RespUserInfoBean.UserInfo userInfo) {
        // Null is how the presenter reports a logged-out user; the avatar is left as it is and
        // only the VIP badge is cleared.
        if(userInfo == null){
            //未登陆
            binding.userName.setText("未登陆");
            binding.userTip.setText(R.string.member_login_tip);
            Glide.with(this).clear(binding.vipImg);
            return ;
        }
        //加载头像
        if(!StringUtils.isEmpty(userInfo.getAvatar())) {
            Glide.with(this).load(userInfo.getAvatar()).into(binding.userHead);
        }
        //用户昵称
        binding.userName.setText(userInfo.getUserName());
        // VIP status is read from ResponseUtils, not from the userInfo passed in.
        if(ResponseUtils.isVipUser()){
            binding.userTip.setText("您已是尊贵会员");
            Glide.with(this).load(R.mipmap.vip_n).into(binding.vipImg);
        }else {
            Glide.with(this).load(R.mipmap.vip_s).into(binding.vipImg);
            binding.userTip.setText("您还不是会员，无法使用高级功能");
        }
    }

    /**
    * 更新用户信息
    */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI before this screen checks its own request
        // codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For request code 2457 the token comes back under "resultKey"; an empty token leaves the
        // login state unchanged.
        if (requestCode == 2457 && data!=null) {
            try {
                //登陆后返回的 token
                String token = data.getStringExtra("resultKey");
                if(!StringUtils.isEmpty(token)){
                    ResponseUtils.setUserToken(token);
                    presenter.getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //支付后获取用户信息
        if(requestCode == 2184 && data!=null){
            try {
                presenter.getUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




}
