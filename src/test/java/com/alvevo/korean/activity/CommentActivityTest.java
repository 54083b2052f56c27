package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private WebView open(Intent intent) {
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // Each call builds a fresh page, which must show the title extra in its title bar.
        assertEquals(intent.getStringExtra("title"), ((TextView) page.findViewById(R.id.web_view_title)).getText().toString());
        return page.findViewById(R.id.web_common_view);
    }

    @Test
    public void showsAGivenUrlOrThePageAKeywordNames() {
        String vip = rule.server().baseUrl() + "page/vip.html";
        WebView web = open(new Intent().putExtra("title", "会员服务协议").putExtra("url", vip));
        // A url given directly is loaded during setup, so no wait is needed.
        assertEquals(vip, shadowOf(web).getLastLoadedUrl());

        WebView byKey = open(new Intent().putExtra("title", "隐私政策").putExtra("keyword", "app.privacy.url"));
        // A keyword is first looked up on the server, so the load only happens once the answer is
        // delivered.
        rule.await(() -> shadowOf(byKey).getLastLoadedUrl() != null);
        assertEquals(rule.server().baseUrl() + "page/privacy.html", shadowOf(byKey).getLastLoadedUrl());
    }
}
