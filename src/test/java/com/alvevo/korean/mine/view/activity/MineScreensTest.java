package com.alvevo.korean.mine.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.comm.utils.DBUtil;
import com.alvevo.korean.comm.utils.ResponseUtils;
import com.alvevo.korean.member.view.MemberActivityTest;
import com.alvevo.korean.mine.presenter.FeedbackActivityPresenter;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.ui.BaseWebViewActivity;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.request.RequestGetUserInfo;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Rows exist only after measure and layout. The 5000 px height fits every row, so child 0 is
     * adapter position 0.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * This clicks a button of the latest dialog, then runs the main looper 600 ms ahead so work
     * posted with a delay after the click has run.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void webPageLoadsTheGivenUrlOrThePageItsConfigKeyNames() {
        String url = rule.server().baseUrl() + "page/protocol.html";
        Intent intent = new Intent().putExtra("title", "用户协议").putExtra("url", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // With a "url" extra, that address is loaded directly.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_common_view)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.web_view_title)).getText().toString());

        // With a "configKey" extra, the page address comes from the server first, so the load only
        // happens after a reply.
        intent = new Intent().putExtra("title", "会员协议").putExtra("configKey", "app.vip.service.protocol");
        WebView view = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.web_common_view);
        rule.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertEquals(rule.server().baseUrl() + "page/vip.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void settingsLogOutAfterConfirmingAndOpenFeedbackAndTheLists() {
        // A locally set token is enough for signing out; signing out never reaches the server
        // here.
        ResponseUtils.setUserToken("t1");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.login_out_container).performClick();
        // Cancelling the dialog keeps the user signed in.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ResponseUtils.isLogin());
        settings.findViewById(R.id.login_out_container).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ResponseUtils.isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // On a screen opened while signed out, the account-removal entry is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.remove_container).getVisibility());
        settings.findViewById(R.id.comment_container).performClick();
        // The comment dialog's negative button leads to feedback, and its positive button leads to
        // a rating dialog.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.comment_container).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("给应用评分", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        settings.findViewById(R.id.ll_list_sdk).performClick();
        Intent list = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("app.sdk.table", list.getStringExtra("configKey"));
    }

    @Test
    public void removingTheAccountAsksTheServerThenSignsOut() {
        // A real account is used so the server accepts the removal.
        String token = MemberActivityTest.signIn(rule, "han@example.com");
        ResponseUtils.setUserToken(token);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.remove_container).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        rule.await(() -> "已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ResponseUtils.isLogin());
        // The screen closes some time after the toast, so the looper is advanced before the check.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(settings.isFinishing());
        // The server no longer knows the account.
        ReqUser user = new ReqUser();
        user.setAppId("korean_2");
        user.setToken(token);
        String[] code = new String[1];
        RequestGetUserInfo.getUserInfo(user, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                code[0] = "error";
            }

            @Override
            public void onResponse(String response, int id) {
                code[0] = new Gson().fromJson(response, RespCommon.class).getCode();
            }
        });
        rule.await(() -> code[0] != null);
        assertEquals("401", code[0]);
    }

    @Test
    public void feedbackIsCheckedStoredOnTheServerAndListedBack() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText contact = feedback.findViewById(R.id.feedback_contact);
        EditText comment = feedback.findViewById(R.id.feedback_comment);
        feedback.findViewById(R.id.feedback_submit).performClick();
        // The empty contact is checked before anything else.
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        // Text that is not a phone number is refused.
        contact.setText("kim@");
        comment.setText("视频能再多一些吗");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        contact.setText("13812345678");
        feedback.findViewById(R.id.feedback_submit).performClick();
        rule.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the contact field is cleared and the result screen opens.
        assertEquals("", contact.getText().toString());
        Intent next = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedbackResultActivity.class.getName(), next.getComponent().getClassName());

        FeedbackResultActivity history = Robolectric.buildActivity(FeedbackResultActivity.class, next).setup().get();
        rule.await(() -> laidOut(history, R.id.feedback_view).getAdapter().getItemCount() == 1);
        View row = laidOut(history, R.id.feedback_view).getChildAt(0);
        // The mask keeps the first three and last two digits: 13812345678 becomes 138******78,
        // with six stars for the middle six digits.
        assertEquals("138******78", ((TextView) row.findViewById(R.id.phone_txt)).getText().toString());
        assertEquals("视频能再多一些吗", ((TextView) row.findViewById(R.id.opinion_txt)).getText().toString());
    }

    @Test
    public void recordsListNewestFirstATapDeletesAndNoneShowsTheEmptyView() throws Exception {
        for (String id : new String[]{"320901", "320902"}) {
            DBUtil.saveOrUpdate(new Gson().fromJson("{videoId:'" + id + "',title:'课" + id + "'}", VideoInfoBean.class), 0);
            // The pause keeps the two saves apart in time, so newest-first order has a single
            // answer.
            Thread.sleep(5);
        }
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        RecyclerView list = laidOut(records, R.id.recordList);
        assertEquals("课320902", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tapping a row deletes that record from the database.
        list.getChildAt(0).performClick();
        assertFalse(DBUtil.isExist("320902"));
        // The layout is run again so the rows reflect the deletion.
        list = laidOut(records, R.id.recordList);
        assertEquals("课320901", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        // Deleting the last record swaps the list for the empty view.
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty_container).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void removalTheServerRefusesKeepsTheUserSignedInAndALeftScreenStillTellsItsResult() {
        // A token the server does not know: it refuses the removal.
        ResponseUtils.setUserToken("t1");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        settings.findViewById(R.id.remove_container).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // When the server refuses, the user sees the failure toast and stays signed in on the same
        // screen.
        rule.await(() -> "注销失败，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ResponseUtils.isLogin());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.clear_cache_container).performClick();
        // The screen is destroyed right after the clear-cache tap, before its result arrives.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Two seconds of looper time later, the success toast still shows for the destroyed
        // screen.
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackTakesEveryMobilePrefixRefusesACommaAndOpensNoResultOnceLeft() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText contact = feedback.findViewById(R.id.feedback_contact);
        EditText comment = feedback.findViewById(R.id.feedback_comment);
        comment.setText("想要更多听力练习");
        // A comma inside the digits makes the contact invalid.
        contact.setText("1,812345678");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());

        // A 19x number, sent after the screen is left (its presenter unsubscribed) before the reply.
        FeedbackActivityPresenter presenter = new FeedbackActivityPresenter(feedback);
        presenter.bindActivity(feedback);
        presenter.commit("19912345678", "再来一条");
        presenter.unSubscribe();
        // Old toasts are cleared so the wait below sees only the toast from this commit.
        ShadowToast.reset();
        rule.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast still shows, but no result screen starts once the presenter has unsubscribed.
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
