/*
 * Runs a membership purchase screen. It loads the purchasable products from the server into a
 * horizontal list, shows the user's name, avatar and remaining membership days, and lets the user
 * pick a product and a payment channel before placing an order. The selected product index
 * (currentPosition) and channel (payType) are shared state: the list click handler, the
 * product-load callback and the channel buttons write them, and toPay reads them when the confirm
 * button is pressed. toPay needs the agreement box ticked and a login, then asks the server for an
 * order and hands it to an H5 web page, the WeChat SDK or the Alipay helper. Login and H5 payment
 * screens return under request codes 2457 and 2184, and onActivityResult and onResume then refresh
 * the user info from the server.
 */
package com.alvevo.korean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.alvevo.korean.R;
import com.alvevo.korean.adapter.RechageProductDataAdapter;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.main.view.DeclareActivity;
import com.alvevo.korean.mine.view.activity.WebViewActivity;
import com.galrera.framework.util.EmptyUtils;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.SuccOrderUtils;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.ui.LoginBaseActivity;
import com.galrera.framework.ui.PayWebBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "RechargeActivity";
    private ImageView my_user_head;
    private ViewFlipper flipper;

    private TextView rechage_user_name;
    private TextView rechage_vip_desc;
    private AppCompatCheckBox box;

    private RechageProductDataAdapter rechageAapter;
    private RecyclerView rechageRecView;

    private FrameLayout rechage_wxpay_btn;
    private FrameLayout rechage_alipay_btn;
    private ImageView rechage_wxpay_img;
    private ImageView rechage_alipay_img;

    private TextView pay_confirm_btn;
    private TextView pay_price;
    private TextView pay_discount;
    /**
     * Starts empty and is replaced by the server list in getProductDataList; currentPosition and
     * the adapter's click positions are always read against whatever list this field holds at that
     * moment.
     */
    private List<RechageBean> rechageList = new ArrayList<>();

    /**
     * Index into rechageList of the selected product; it stays 0, the first product, until an item
     * is tapped, which matches the first product that getProductDataList prices after loading.
     */
    private int currentPosition = 0;
    private PromptDialog promptDialog;
    /**
     * Placeholder texts shown before or without a login; vipDaysString takes the remaining-days
     * string through String.format, so "12" gives 会员到期时间还剩12天.
     */
    private String userNameString = "开通会员服务";
    private String vipDescString = "专享服务 会员特权";
    private String vipDaysString = "会员到期时间还剩%s天";
    private Context context;

    /**
     * Selected payment channel handed to toPay, 1 for WeChat and 2 for Alipay; it starts as WeChat
     * and is overwritten by product selection and by the two channel buttons.
     */
    private int payType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechange);

        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        context = this;

        initView();

        // Registering here lets the native WeChat branch in toPay start a payment later without
        // further setup.
        WXPayUtil.registerApp(this);
    }

    /**
     * Looks up and wires every view, fills in cached user data, starts the background requests for
     * recent orders, user info and products, and installs the click handlers; the views used by
     * the item listener are assigned further down in this method, which finishes before any tap
     * can be delivered.
     */
    private void initView() {
        rechage_user_name = findViewById(R.id.rechage_user_name);
        rechage_vip_desc = findViewById(R.id.rechage_vip_desc);

        // Defaults first; a logged-in user's cached values overwrite them below, and getUserInfo
        // overwrites them again when its response arrives.
        rechage_user_name.setText(userNameString);
        rechage_vip_desc.setText(vipDescString);

        my_user_head = findViewById(R.id.my_user_head);
        my_user_head.setOnClickListener(this);
        flipper = findViewById(R.id.flipper);
        // Starts hidden and is handed to SuccOrderUtils together with a request for page 1 of up
        // to 20 successful orders of this app id.
        flipper.setVisibility(View.GONE);

        ReqOrderBean reqOrderBean = new ReqOrderBean();
        reqOrderBean.setAppId("korean_2");

        reqOrderBean.setPageIndex("1");
        reqOrderBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(reqOrderBean, context, flipper);

        // Cached name, avatar and remaining days are shown immediately so the screen is filled
        // while getUserInfo fetches fresh values.
        if (ResponseUtils.isLogin()) {
            getUserInfo();

            rechage_user_name.setText(ResponseUtils.getUserName());
            // An empty cached avatar falls back to the bundled default image.
            if (StringUtils.isEmpty(ResponseUtils.getUserAvatar())) {
                Glide.with(this).load(R.mipmap.defaults).fitCenter().into(my_user_head);
            } else {
                Glide.with(this).load(ResponseUtils.getUserAvatar()).fitCenter().into(my_user_head);
            }
            if (ResponseUtils.isVipUser()) {
                String expiresDateDays = ResponseUtils.getExpiresDateDays();
                rechage_vip_desc.setText(String.format(vipDaysString, expiresDateDays));
            }
        } else {
            Glide.with(this).load(R.mipmap.defaults).fitCenter().into(my_user_head);
        }


        rechageRecView = findViewById(R.id.rechage_rec_view);
        // One row laid out horizontally, so the products sit side by side and scroll sideways.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rechageAapter = new RechageProductDataAdapter(this, rechageList);

        //获取充值商品列表
        getProductDataList();
        rechageRecView.setLayoutManager(manager);
        rechageRecView.setAdapter(rechageAapter);
        // Tapping a product makes it current, refreshes price and discount, unticks the agreement
        // box so it must be ticked again for the new product, and switches the channel UI by
        // signType; positions outside the current list are ignored.
        rechageAapter.setOnItemClickListener((select_position) -> {
            try {
                if (select_position >= 0 && select_position < rechageList.size()) {
                    currentPosition = select_position;
                    RechageBean bean = rechageList.get(currentPosition);
                    updatePriceDesc(bean);
                    box.setChecked(false);
                    // For these products the WeChat button is hidden and, when Alipay is
                    // initialised, Alipay is preselected with payType 2; the renewal text gets the
                    // product's single amount, so 15 gives 体验结束后15元/月 followed by the rest of the
                    // notice.
                    if (bean.getSignType() != null && bean.getSignType() == 1) {  //升级包月
                        rechage_wxpay_btn.setVisibility(View.GONE);
                        rechage_wxpay_img.setImageResource(R.mipmap.unselected_ic);
                        //是否支持支付宝支付
                        if (InitPayConfig.ALI_INIT_FLAG) {
                            // When Alipay is not initialised, payType keeps its previous value
                            // even though the WeChat button is hidden.
                            payType = 2;
                            rechage_alipay_btn.setVisibility(View.VISIBLE);
                            rechage_alipay_img.setImageResource(R.mipmap.selected);
                        }
                        to_auto.setVisibility(View.VISIBLE);
                        tvService.setVisibility(View.GONE);
                        renewalDescription.setVisibility(View.VISIBLE);
                        renewalDescription.setText(String.format(renewal, bean.getSingleAmount()));
                    } else {  //普通支付
                        //是否支持微信支付
                        if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                            rechage_wxpay_btn.setVisibility(View.VISIBLE);
                            rechage_wxpay_img.setImageResource(R.mipmap.selected);
                            payType = 1;
                            rechage_alipay_img.setImageResource(R.mipmap.unselected_ic);
                        }
                        to_auto.setVisibility(View.GONE);
                        tvService.setVisibility(View.VISIBLE);
                        renewalDescription.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any failure while switching is only printed; the selection made before the
                // failure stays in place.
                e.printStackTrace();
            }
        });

        rechage_wxpay_btn = findViewById(R.id.rechage_wxpay_btn);
        rechage_alipay_btn = findViewById(R.id.rechage_alipay_btn);

        rechage_wxpay_img = findViewById(R.id.rechage_wxpay_img);
        rechage_alipay_img = findViewById(R.id.rechage_alipay_img);

        pay_confirm_btn = findViewById(R.id.pay_confirm_btn);
        pay_price = findViewById(R.id.pay_price);
        pay_discount = findViewById(R.id.pay_discount);

        rechage_wxpay_btn.setOnClickListener(this);
        rechage_alipay_btn.setOnClickListener(this);
        pay_confirm_btn.setOnClickListener(this);

        box = findViewById(R.id.box);
        renewalDescription = findViewById(R.id.renewalDescription);
        tvService = findViewById(R.id.tvService);
        to_auto = findViewById(R.id.to_auto);
        // Both agreement links open CommentActivity with a title and a keyword naming the URL
        // setting that screen should show.
        findViewById(R.id.ll_zc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RechargeActivity.this, CommentActivity.class).putExtra("title", "隐私政策").putExtra("keyword", "app.privacy.url"));
            }
        });
        findViewById(R.id.ll_xy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RechargeActivity.this, CommentActivity.class).putExtra("title", "用户协议").putExtra("keyword", "app.protocol.url"));
            }
        });
        to_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no renewal agreement URL is stored, the local DeclareActivity is opened instead
                // of the web page.
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("app.renewal.agreement"))) {
                    startActivity(new Intent(RechargeActivity.this, DeclareActivity.class));
                } else {
                    startActivity(new Intent(context, WebViewActivity.class).putExtra("frequentlyBoole", true).putExtra("url", SPUtils.getInstance().getString("app.renewal.agreement")).putExtra("title", "自动续订协议"));
                }
            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the membership service agreement at the URL cached under
                // app.vip.service.protocol.
                startActivity(new Intent(context, WebViewActivity.class).putExtra("frequentlyBoole", true).putExtra("url", SPUtils.getInstance().getString("app.vip.service.protocol")).putExtra("title", "会员服务协议"));
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Channel buttons change both icons and payType together; tapping the avatar opens login
        // only when no user is logged in.
        switch (v.getId()) {
            case R.id.rechage_wxpay_btn: //微信方式
                updatePayBtnCss(1);
                payType = 1;
                break;
            case R.id.rechage_alipay_btn: //支付宝
                updatePayBtnCss(2);
                payType = 2;
                break;
            case R.id.pay_confirm_btn: //支付&&&判断支付方式
                // Disabled to stop a second tap while toPay runs; toPay enables it again before
                // returning, which happens before the order request has answered.
                pay_confirm_btn.setEnabled(false);
                toPay(payType);
                break;
            case R.id.my_user_head:
                if (!ResponseUtils.isLogin()) {
                    // Same extras as authLogin; the login screen returns the token in the
                    // resultKey extra under request code 2457, handled in onActivityResult.
                    Intent intent = new Intent(this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "korean_2");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "huawei"));  //渠道号
                    intent.putExtra("appVersion", "1.0.3"); //app版本
                    intent.putExtra("platform", "android"); //页面平台
                    startActivityForResult(intent, 2457);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // supportFinishAfterTransition lets any shared element transition run in reverse before
        // the activity closes.
        supportFinishAfterTransition();
    }


    /**
     * Only swaps the two check icons, and the caller sets payType itself; any type other than 1
     * draws the same state as 2.
     */
    private void updatePayBtnCss(int type) {
        if (type == 1) {
            rechage_alipay_img.setImageResource(R.mipmap.unselected_ic);
            rechage_wxpay_img.setImageResource(R.mipmap.selected);
        } else if (type == 2) {
            rechage_alipay_img.setImageResource(R.mipmap.selected);
            rechage_wxpay_img.setImageResource(R.mipmap.unselected_ic);
        } else { //默认支付宝方式
            rechage_alipay_img.setImageResource(R.mipmap.selected);
            rechage_wxpay_img.setImageResource(R.mipmap.unselected_ic);
        }
    }


    /**
     * ------------------订单操作------------------
     */
    public void getProductDataList() {
        // Requests the products for use type "0" and this app id; on a successful non-empty
        // response it stores the list, prices the first product, passes the list to the adapter
        // and applies the same signType channel choice as the item click handler. Empty, failed or
        // unparsable responses leave the earlier list and UI unchanged, and exceptions thrown
        // while building the request are swallowed.
        try {
            ReqRechageBean resp = new ReqRechageBean();
            resp.setUseType("0");
            resp.setAppId("korean_2");

            RequestGetProductInfo.getData(resp, new StringCallback() {
                @Override
                public void onError(Call call, Exception ex, int i) {
                    // Only transport errors show a message; a response that is not a success is
                    // ignored without feedback.
                    promptDialog.showError("网络异常，请退出重进");
                }

                @Override
                public void onResponse(String encryptFromServer, int i) {
                    // getRealResponse turns the raw server string into the JSON text that
                    // isSuccess and Gson then read.
                    String data = ResponseBaseUtils.getRealResponse(encryptFromServer);
                    if (ResponseUtils.isSuccess(data)) {
                        Gson gson = new Gson();
                        RespRechageBean bean = gson.fromJson(data, RespRechageBean.class);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // No item can be tapped before this list arrives, so currentPosition
                            // is still 0 and matches the product priced here.
                            rechageList = bean.getData();
                            RechageBean rechageBean = rechageList.get(0);
                            updatePriceDesc(rechageBean);

                            rechageAapter.updateData(bean.getData());

                            // Same branching as the item click handler, applied to the first
                            // product so the initial channel fits it.
                            if (rechageBean.getSignType() != null && rechageBean.getSignType() == 1) {  //升级包月
                                rechage_wxpay_btn.setVisibility(View.GONE);
                                rechage_wxpay_img.setImageResource(R.mipmap.unselected_ic);
                                //是否支持支付宝支付
                                if (InitPayConfig.ALI_INIT_FLAG) {
                                    payType = 2;
                                    rechage_alipay_btn.setVisibility(View.VISIBLE);
                                    rechage_alipay_img.setImageResource(R.mipmap.selected);
                                }
                                to_auto.setVisibility(View.VISIBLE);
                                tvService.setVisibility(View.GONE);
                                renewalDescription.setVisibility(View.VISIBLE);
                                renewalDescription.setText(String.format(renewal, rechageBean.getSingleAmount()));
                            } else {  //普通支付
                                //是否支持微信支付
                                if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                                    rechage_wxpay_btn.setVisibility(View.VISIBLE);
                                    rechage_wxpay_img.setImageResource(R.mipmap.selected);
                                    payType = 1;
                                    rechage_alipay_img.setImageResource(R.mipmap.unselected_ic);
                                }
                                to_auto.setVisibility(View.GONE);
                                tvService.setVisibility(View.VISIBLE);
                                renewalDescription.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 更新底部价格描述情况
     */
    private void updatePriceDesc(RechageBean rechageBean) {
        // Shows the sale price and the saving, price minus sale price rounded half up to two
        // decimals and then turned into a double, which drops trailing zeros: price 30 and sale
        // price 18.5 give 11.5 and the text 已优惠 ¥11.5; a sale price above the price gives a
        // negative saving.
        pay_price.setText("¥" + rechageBean.getSalePrice());
        BigDecimal _price = new BigDecimal(rechageBean.getPrice());
        BigDecimal _salePrice = new BigDecimal(rechageBean.getSalePrice());
        BigDecimal subtract = _price.subtract(_salePrice);
        double doubleValue = subtract.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        pay_discount.setText("已优惠 ¥" + doubleValue);
    }


    /**
     * 付费功能
     *
     * @param payType 1 微信支付  2 支付宝支付
     */
    private void toPay(int payType) {
        // Without a ticked agreement box only a toast is shown; a logged-out user is sent to
        // authLogin; otherwise an order for the current product is requested and its response
        // picks H5 WeChat, native WeChat or Alipay by payType.
        try {
            if (!box.isChecked()) {
                pay_confirm_btn.setEnabled(true);
                Toast.makeText(this, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }
            if (ResponseUtils.isLogin()) {
                // An empty list only shows the error; the bounds check below then skips the order,
                // so no request is sent.
                if (rechageList == null || rechageList.size() == 0) {
                    promptDialog.showError("获取不到支付产品");
                }
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                    RechageBean bean = rechageList.get(currentPosition);

                    // The order carries the channel, product id, user token and the channel number
                    // stored under app_channel_no, which defaults to huawei.
                    ReqOrderBean resp = new ReqOrderBean();
                    resp.setPayType(payType);
                    resp.setProductId(bean.getProductId());
                    resp.setAppId("korean_2");
                    resp.setToken(ResponseUtils.getUserToken());
                    resp.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));  //APP渠道号

                    RequestGetOrderInfo.getData(resp, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception ex, int i) {
                            // Request errors are only logged; no dialog is shown and the button
                            // was already re-enabled.
                            Log.e(TAG, "getPrepayId error=====" + ex.getMessage());
                        }

                        @Override
                        public void onResponse(String encryptFromServer, int i) {
                            Log.d(TAG, "getPrepayId success=====" + encryptFromServer);
                            String realResponse = ResponseBaseUtils.getRealResponse(encryptFromServer);
                            if (EmptyUtils.isNotEmpty(realResponse)) {

                                // Parsed first as RespCommon to read code and message; only code
                                // "0" is parsed again as RespOrderBean for the payment data.
                                RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                                if (respCommon != null && "0".equals(respCommon.getCode())) {
                                    RespOrderBean orderBean = new Gson().fromJson(realResponse, RespOrderBean.class);
                                    // This reads the payType parameter captured when toPay was
                                    // called, not the field, so changing channel after tapping
                                    // confirm does not change this order.
                                    if (payType == 1) { //微信支付
                                        //H5支付
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                            Intent intent = new Intent(RechargeActivity.this, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "korean_2");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl()); //订单信息URL
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);
                                        } else { //非H5类型
                                            WXPayUtil.startPay(orderBean, bean);
                                        }
                                    } else if (payType == 2) { //支付宝支付
                                        // On success the prepay id is reported to the server, the
                                        // cached login is refreshed and a success dialog shown; on
                                        // error only a failure dialog is shown. Both dialogs'
                                        // buttons only close them.
                                        new AlipayUtils(RechargeActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object obj) {
                                                //通知APP服务器
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                //更新用户信息
                                                ResponseUtils.updateLogin();
                                                new XPopup.Builder(RechargeActivity.this).
                                                        asConfirm("提示", "支付成功", "", "确定", new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {

                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {

                                                            }
                                                        }, false).show();
                                            }

                                            @Override
                                            public void error(Object obj) {
                                                new XPopup.Builder(RechargeActivity.this).
                                                        asConfirm("提示", "支付失败", "", "确定", new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {

                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {

                                                            }
                                                        }, false).show();
                                            }
                                        }).startPay(orderBean, bean);
                                    }
                                } else {
                                    // A non-zero code shows the server's message; concatenating
                                    // with "" shows a null message as the text null.
                                    new XPopup.Builder(RechargeActivity.this).
                                            asConfirm("提示", respCommon.getMsg() + "", "", "确定", new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {

                                                }
                                            }, false).show();
                                }
                            } else {
                                // Reached when the decoded response is empty.
                                new XPopup.Builder(RechargeActivity.this).
                                        asConfirm("提示", "支付异常,请稍微重试", "", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false).show();
                            }
                        }
                    });
                }
            } else {
                authLogin();
            }
        } catch (Exception e) {
            // Only exceptions thrown while preparing the request land here; failures inside the
            // asynchronous callbacks are not caught by this block.
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
        // Every path reaches this line except the unticked-box return, which re-enables the button
        // itself above.
        pay_confirm_btn.setEnabled(true);
    }


    /**
     * 鉴权跳转登录
     */
    public void authLogin() {
        // Same login intent as the avatar tap; the token comes back under request code 2457 and is
        // stored in onActivityResult.
        Intent intent = new Intent(this, LoginBaseActivity.class);
        intent.putExtra("myAppId", "korean_2");
        intent.putExtra("requestCode", 2457);
        intent.putExtra("resultKey", "resultKey");
        intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "huawei"));  //APP渠道号
        intent.putExtra("appVersion", "1.0.3"); //app版本
        intent.putExtra("platform", "android"); //页面平台
        startActivityForResult(intent, 2457);
    }


    /**
     * Runs only when logged in. Success updates the labels, caches name, avatar, user type and end
     * date, reloads the avatar and rewrites the membership text; user type "1" shows the remaining
     * days, any other type shows the default description.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser user = new ReqUser();
                user.setAppId("korean_2");
                user.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception ex, int i) {
                        // Any request error, including a transient network failure, clears the
                        // stored login through loginOut.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String encryptFromServer, int i) {
                        String data = ResponseBaseUtils.getRealResponse(encryptFromServer);
                        if (ResponseUtils.isSuccess(data)) {
                            Gson gson = new Gson();
                            RespUserInfoBean bean = gson.fromJson(data, RespUserInfoBean.class);
                            final RespUserInfoBean.UserInfo userInfo = bean.getData();
                            rechage_user_name.setText(userInfo.getUserName());

                            //缓存用户数据
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            // The end date is cached before the days text is built below, so that
                            // text is computed after the new value is stored.
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());

                            if (StringUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(RechargeActivity.this).load(R.mipmap.defaults).fitCenter().into(my_user_head);
                            } else {
                                Glide.with(RechargeActivity.this).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                            }

                            if ("1".equals(userInfo.getUserType())) {
                                String expiresDateDays = ResponseUtils.getExpiresDateDays();
                                rechage_vip_desc.setText(String.format(vipDaysString, expiresDateDays));
                            } else {
                                rechage_vip_desc.setText(vipDescString);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Renewal-agreement link, service-agreement link and renewal notice, shown or hidden by the
     * signType branches.
     */
    private TextView to_auto;
    private TextView tvService;
    private TextView renewalDescription;

    /**
     * Format for the renewal notice; %s receives the selected product's single amount.
     */
    private String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";
    private LinearLayout autos;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI first so its own callbacks get them, whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Login results under 2457 store the returned token and reload the user; an empty token is
        // ignored. Both branches need a non-null result Intent.
        if (requestCode == 2457 && data != null) {
            try {
                String userToken = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(userToken)) {
                    ResponseUtils.setUserToken(userToken);
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2184 && data != null) {
            try {
                // After the H5 payment screen returns, the cached login is refreshed and the user
                // reloaded so membership status and remaining days update.
                ResponseUtils.updateLogin();
                getUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        //判断状态
        if (ResponseUtils.isUserDataUpdate()) {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            } else {
                rechage_user_name.setText("请登录账号");
                Glide.with(this).load(R.mipmap.defaults).fitCenter().into(my_user_head);
            }
            ResponseUtils.clearUserDataUpdate();
        }
        super.onResume();
    }
}
