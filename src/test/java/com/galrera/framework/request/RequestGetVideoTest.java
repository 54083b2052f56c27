package com.galrera.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alvevo.korean.ServerRule;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class RequestGetVideoTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private RespVideoBean page(String pageIndex) {
        ReqVideoBean req = new ReqVideoBean();
        req.setAppId("korean_2");
        req.setCategoryId("3248");
        req.setOrderBy("1");
        req.setPageSize("2");
        req.setPageIndex(pageIndex);
        RespVideoBean[] resp = new RespVideoBean[1];
        RequestGetVideo.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fail(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                String real = ResponseBaseUtils.getRealResponse(response);
                // A non-success answer leaves resp[0] null, so the wait does not end.
                if (ResponseBaseUtils.isSuccess(real)) {
                    resp[0] = new Gson().fromJson(real, RespVideoBean.class);
                }
            }
        });
        rule.await(() -> resp[0] != null);
        return resp[0];
    }

    private static List<String> ids(RespVideoBean bean) {
        List<String> ids = new ArrayList<>();
        for (VideoInfoBean row : bean.getRows()) {
            ids.add(row.getVideoId());
        }
        return ids;
    }

    @Test
    public void videosOfACategoryComeInPagesWithTheirTotal() {
        // Pages start at 1: with 5 videos and 2 per page, page 2 holds the 3rd and 4th and page 3
        // only the 5th.
        RespVideoBean second = page("2");
        // The total counts the whole category, not the rows of this page.
        assertEquals("5", second.getTotal());
        assertEquals(List.of("324803", "324804"), ids(second));

        RespVideoBean last = page("3");
        assertEquals(List.of("324805"), ids(last));
    }
}
