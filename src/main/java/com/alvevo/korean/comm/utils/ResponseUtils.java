/*
 * Stores the logged-in user's token, VIP type, expiry date, name, avatar and a data-update flag in
 * SPUtils preferences, and checks server replies for success. isSuccess parses a JSON body and
 * accepts only code "0"; isLogin and isVipUser read the stored values back. updateLogin refreshes
 * the stored profile from the server. On a network error or an unsuccessful reply it calls
 * loginOut, which empties the token and expiry and sets the type to "0".
 */
package com.alvevo.korean.comm.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.util.EmptyUtils;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class ResponseUtils {

  /**
   * Returns false for a null or empty body, for JSON that fails to parse and for any code other
   * than "0". A body whose code is "0" gives true; one whose code is "1" gives false.
   */
  public static boolean isSuccess(String result) {
    try {
      if (!EmptyUtils.isEmpty(result)) {
        RespCommon bean = new Gson().fromJson(result, RespCommon.class);
        return "0".equals(bean.getCode());
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static void setUserToken(String token) {
    SPUtils.getInstance().put("login_token", token);
  }

  public static String getUserToken() {
    return SPUtils.getInstance().getString("login_token", "");
  }

  /**
   * A user counts as logged in when the token is non-empty. loginOut stores "", so it reads as
   * logged out afterwards.
   */
  public static boolean isLogin(){
    String userToken= SPUtils.getInstance().getString("login_token", "");
    return EmptyUtils.isNotEmpty(userToken);
  }

  //1-vip
  public static void setUserType(String userType) {
    SPUtils.getInstance().put("user_type", userType);
  }

  public static void setUserName(String userName) {
    SPUtils.getInstance().put("user_name", userName);
  }

  public static String getUserName(){
    return SPUtils.getInstance().getString("user_name", "");
  }

  public static void setUserAvatar(String avatar) {
    SPUtils.getInstance().put("user_avatar", avatar);
  }

  public static String getUserAvatar() {
    return SPUtils.getInstance().getString("user_avatar","");
  }

  /********** vip 过期信息 **********/
  public static void setExpiresDate(String expiresDate) {
    SPUtils.getInstance().put("expires_date", expiresDate);
  }

  /**
   * Reformats the stored expiry with DateUtils.dateToString using pattern. Returns "" when nothing
   * is stored or formatting throws.
   */
  public static String getExpiresDate(String pattern) {

    try {
      String expiresDate = SPUtils.getInstance().getString("expires_date");
      if (EmptyUtils.isNotEmpty(expiresDate)) {

        return DateUtils.dateToString(expiresDate, pattern);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Formats the expiry and parses it again with the same pattern to get a Date. It then returns
   * the DateUtils.differentDays count from now to that date as a string, or "0" when no expiry is
   * stored or parsing fails.
   */
  public static String getExpiresDateDays() {

    try {
      String expiresDate = getExpiresDate("yyyy-MM-dd HH:mm:ss");
      if (EmptyUtils.isNotEmpty(expiresDate)) {
        Date date = DateUtils.parseDate(expiresDate, "yyyy-MM-dd HH:mm:ss");
        return String.valueOf(DateUtils.differentDays(new Date(), date));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "0";
  }

  /**
   * Only the exact stored string "1" counts as VIP. Both an empty value and the "0" written by
   * loginOut mean non-VIP.
   */
  public static boolean isVipUser() {
    String userType = SPUtils.getInstance().getString("user_type", "");
    return EmptyUtils.isNotEmpty(userType) && "1".equals(userType);
  }

  public static void loginOut() {
    setUserToken("");
    setUserType("0");
    setExpiresDate("");
  }

  public static void updateLogin() {
    try {
      if (isLogin()) {
        ReqUser reqUser=new ReqUser();
        reqUser.setAppId("korean_2");
        reqUser.setToken(getUserToken());
        RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int i) {
            // Any network failure logs the user out, not only a rejected token.
            loginOut();
          }

          @Override
          public void onResponse(String s, int i) {
            s = ResponseBaseUtils.getRealResponse(s);
            if (ResponseUtils.isSuccess(s)) {
              RespUserInfoBean bean = new Gson().fromJson(s, RespUserInfoBean.class);
              RespUserInfoBean.UserInfo data = bean.getData();
              // All four profile fields are overwritten from the reply on each successful refresh.
              ResponseUtils.setUserType(data.getUserType());
              ResponseUtils.setExpiresDate(data.getEndDate());
              ResponseUtils.setUserName(data.getUserName());
              ResponseUtils.setUserAvatar(data.getAvatar());

            } else {
              loginOut();
            }
          }
        });
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a login request from a profile map using the keys uid, gender, iconurl and screen_name;
   * a missing key gives a null field. Gender "男" maps to "0", "女" maps to "1", and anything else,
   * including null, maps to "2".
   */
  public static ReqLoginBean getUserInfo(Map<String, String> map, String accountType) {

    ReqLoginBean bean = new ReqLoginBean();
    String uid = map.get("uid");
    String gender = map.get("gender");
    String iconurl = map.get("iconurl");
    String screen_name = map.get("screen_name");

    bean.setAccountType(accountType);
    bean.setAvatar(iconurl);
    bean.setLoginAccount(uid);
    bean.setNickName(screen_name);
    bean.setAppId("korean_2");
    if ("男".equals(gender)) {
      bean.setSex("0");
    } else if ("女".equals(gender)) {
      bean.setSex("1");
    } else {
      bean.setSex("2");
    }

    return bean;

  }

  public static void setUserDataUpdate(String isUpdate) {
    SPUtils.getInstance().put("user_data_update", isUpdate);

  }

  public static void clearUserDataUpdate() {
    SPUtils.getInstance().put("user_data_update", "0");

  }

  /**
   * Only "1" counts as pending. The default and clearUserDataUpdate both give "0".
   */
  public static boolean isUserDataUpdate() {
    String userDataUpdate = SPUtils.getInstance().getString("user_data_update", "0");
    return "1".equals(userDataUpdate);
  }
}
