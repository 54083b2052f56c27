package com.alvevo.korean.news.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void articleFromTheServerIsShownAsTextWithTodaysDate() {
        // The article is fetched from the test server at the given url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                .putExtra("url", rule.server().baseUrl() + "news/1")
                .putExtra("title", "敬语");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        TextView content = news.findViewById(R.id.content);
        rule.await(() -> content.getText().length() > 0);

        String text = content.getText().toString();
        // The article body must appear in the text view.
        assertTrue(text.contains("韩语的终结词尾分为尊敬阶、准敬阶和基本阶"));
        // the page's side parts are cut out, and no markup is left
        assertFalse(text.contains("相关文章"));
        assertFalse(text.contains("<"));
        assertEquals("敬语", ((TextView) news.findViewById(R.id.title)).getText().toString());
        // The date shown is the day of display.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) news.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void anArticleLackingSomeSidePartsIsShownAndAMissingOneGetsANotice() {
        // This page has the content block and only one of the side parts; the missing ones must
        // not stop it from showing.
        rule.server().answer("news/3", "<html><body><div id=\"ArtContent\"><h1>助词</h1><p>主格助词이/가表示主语</p>"
                + "<div id=\"RelateNewsSub\">相关文章</div></div></body></html>");
        // The server has no answer for news/404, so that page must fall back to the notice.
        String[] pages = {"news/3", "news/404"};
        TextView[] contents = new TextView[2];
        for (int i = 0; i < 2; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                    .putExtra("url", rule.server().baseUrl() + pages[i]).putExtra("title", "助词");
            contents[i] = Robolectric.buildActivity(NewsActivity.class, intent).setup().get().findViewById(R.id.content);
        }
        // Both pages load independently, so the test waits until each has text.
        rule.await(() -> contents[0].getText().length() > 0 && contents[1].getText().length() > 0);
        assertTrue(contents[0].getText().toString().contains("主格助词이/가表示主语"));
        assertFalse(contents[0].getText().toString().contains("相关文章"));
        assertEquals("文章加载失败，请稍后重试", contents[1].getText().toString());
    }
}
