/*
 * Drives the member recharge screen: it loads the recharge products and the successful-order
 * flipper through request helpers, creates an order for the chosen product, and passes the
 * server's order to native WeChat pay, an H5 web pay screen or Alipay depending on payType. It
 * holds two references to the same screen: the view contract from the constructor, which receives
 * product lists and user info, and the concrete activity from bindActivity, which is the context
 * for dialogs, toasts, intents, login and the pay SDKs. bindActivity has to run before any call
 * that needs a context, and unSubscribe sets the activity back to null. Network results arrive in
 * callbacks and use whatever activity is held at that moment.
 */
package com.alvevo.korean.member.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.alvevo.korean.comm.utils.LoginUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.member.contract.MemberActivityContract;
import com.alvevo.korean.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.SuccOrderUtils;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.galrera.framework.util.EmptyUtils;

import java.util.List;

import okhttp3.Call;

public class MemberActivityPresenter implements MemberActivityContract.Presenter{


    private final String TAG = "MemberActivityPresenter";

    /**
     * Null until bindActivity and again after unSubscribe; used as the Android context for every
     * dialog, toast, intent and pay call.
     */
    private MemberActivity activity;

    /**
     * Set once in the constructor; the only target of setData and setUserInfo.
     */
    private MemberActivityContract.View view;

    public MemberActivityPresenter(MemberActivityContract.View view) {
        this.view = view;
    }

    /**
    * 解绑
    */
    @Override
    public void unSubscribe() {
        if(activity!=null){
            activity = null;
        }
    }

    /**
    * 绑定
    */
    @Override
    public void bindActivity(MemberActivity memberActivity){
        this.activity = memberActivity;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void initRecycleView() {
        // Only starts the product request; the view builds its list and adapter itself when
        // setData is called back with the response.
        getProductDataList();
    }

    @Override
    public void initViewFlipper(ViewFlipper flipper) {
        // The flipper starts hidden and is handed, with the activity, to SuccOrderUtils along with
        // a request for page 1 of up to 20 orders for this app id.
        flipper.setVisibility(View.GONE);
        ReqOrderBean reqOrderBean = new ReqOrderBean();
        reqOrderBean.setAppId("korean_2");
        reqOrderBean.setPageIndex("1");
        reqOrderBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(reqOrderBean,activity,flipper);



    }

    /**
     * 去支付
     */
    @Override
    public void toPay(List<RechageBean> rechageList, int payType, int currentPosition) {
        try {
            // The method goes on after this dialog: with an empty list any index fails the range
            // check below and returns, while a null list throws on size() and the catch shows the
            // retry dialog.
            if (rechageList == null || rechageList.size() == 0) {
                showDialog("获取不到支付产品");
            }

            // Ordering needs the user token, so a logged-out user is sent to login instead.
            if (ResponseUtils.isLogin()) {
                // An index outside the list returns with no message, e.g. position 3 in a list of
                // 3.
                if(currentPosition<0 ||currentPosition>= rechageList.size()){
                    return;
                }
                RechageBean rechageBean = rechageList.get(currentPosition);
                //get pre_id
                ReqOrderBean reqOrderBean = new ReqOrderBean();
                // The order request carries the pay type, the user token, the app id, the channel
                // number kept under "app_channel_no" in SPUtils, and the product id.
                reqOrderBean.setPayType(payType);
                reqOrderBean.setToken(ResponseUtils.getUserToken());
                reqOrderBean.setAppId("korean_2");
                reqOrderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
                reqOrderBean.setProductId(rechageBean.getProductId());
                RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        showDialog("支付失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is unwrapped by getRealResponse, then parsed twice: first as
                        // RespCommon to read the code, then as RespOrderBean to read the order
                        // data.
                        String result = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getPrepayId success=====" + result);
                        if (EmptyUtils.isNotEmpty(result)) {
                            RespCommon respCommon = new Gson().fromJson(result, RespCommon.class);
                            // A code of "0" means success. Any other code shows the server's
                            // message; a null body that parses to nothing shows the same notice
                            // as an empty one.
                            if (respCommon != null && "0".equals(respCommon.getCode())) {
                                RespOrderBean respOrderBean = new Gson().fromJson(result, RespOrderBean.class);
                                // For payType 1 a blank mweb URL means native WeChat pay;
                                // otherwise the URL, trade number and domain open
                                // PayWebBaseActivity with request code 2184, which
                                // MemberActivity.onActivityResult answers by refreshing the user
                                // info.
                                if (payType == 1) {
                                    if(StringUtils.isTrimEmpty(respOrderBean.getData().getMwebUrl())) {
                                        WXPayUtil.startPay(respOrderBean,rechageBean);
                                    }else{
                                        Intent intent = new Intent(activity, PayWebBaseActivity.class);
                                        intent.putExtra("appId", "korean_2");
                                        intent.putExtra("title", "正在支付...");
                                        intent.putExtra("url", respOrderBean.getData().getMwebUrl());
                                        intent.putExtra("outTradeNo", respOrderBean.getData().getOutTradeNo());
                                        intent.putExtra("domain", respOrderBean.getData().getPayDomain());
                                        intent.putExtra("requestCode", 2184);
                                        intent.putExtra("resultKey", "resultKey");
                                        activity.startActivityForResult(intent, 2184);
                                    }
                                } else if (payType == 2) {
                                    // For payType 2 Alipay is started; on success a dialog is
                                    // shown, the order is reported with its prepay id and the
                                    // login state is refreshed. Any other payType does nothing
                                    // once the order exists.
                                    new AlipayUtils(activity, new NotifyListener() {
                                        @Override
                                        public void success(Object obj) {
                                            showDialog("支付成功");
                                            AlipayUtils.notifyOrder(respOrderBean.getData().getPrepayid());
                                            ResponseUtils.updateLogin();
                                        }

                                        @Override
                                        public void error(Object obj) {
                                            showDialog("支付失败");

                                        }
                                    }).startPay(respOrderBean,rechageBean);

                                }
                            }else {
                                    showDialog(respCommon != null ? respCommon.getMsg() : "支付异常");
                            }
                        }else {
                            showDialog("支付异常");
                        }
                    }
                });
            } else {
                //未登陆
                toLogin();
            }
        }catch (Exception e){
            // Covers exceptions thrown while building or sending the request, such as a null
            // product list, and shows the retry dialog.
            e.printStackTrace();
            showDialog("支付失败，请稍后重试");
        }
    }

    /**
     * 未登陆时跳往登陆
     */
    @Override
    public void toLogin() {
         // Only a logged-out user is sent to the login screen, so a second tap while logged in
         // does nothing.
         if(!ResponseUtils.isLogin()){
             LoginUtil.toLogin(activity,null);
         }
    }


    @Override
    public void getUserInfo() {
        // When logged out no request is made; setUserInfo(null) makes the view show its logged-out
        // state.
        if(!ResponseUtils.isLogin()){
            view.setUserInfo(null);
            return ;
        }
        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
            @Override
            public void success(RespUserInfoBean.UserInfo userInfo) {
                view.setUserInfo(userInfo);
            }
            @Override
            public void error(String msg) {
                // A failed lookup is only shown as a long toast; the view keeps what it showed
                // before.
                Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
    * 初始化充值产品列表
    */
    private void  getProductDataList(){
        try{
            ReqRechageBean  reqRechageBean = new ReqRechageBean();
            // Products are requested with use type "0" for this app id.
            reqRechageBean.setUseType("0");
            reqRechageBean.setAppId("korean_2");
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors are only logged, so the product list stays as it was.
                    Log.d(TAG,"网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG,"h返回:"+result);
                    // Gson returns null for a null or empty string, which the null check covers;
                    // only code "0" with non-null data reaches the view.
                    RespRechageBean respRechageBean = new Gson().fromJson(result,RespRechageBean.class);
                    if(respRechageBean!=null && "0".equals(respRechageBean.getCode())){
                        if(respRechageBean.getData()!=null ){
                           view.setData(respRechageBean.getData());
                        }

                    }

                }
            });

        }catch (Exception e){
            Log.e(TAG,"h返回:"+e);
        }
    }

    /**友好提示*/
    private void showDialog(String msg) {
        // Both buttons only close the dialog, and it can also be cancelled.
        SelectDialog.show(activity, "温馨提示", msg,
                "确定", (dialog, which) -> {

                }, "取消", (dialog, which) -> {

                }).setCanCancel(true);

    }

}
