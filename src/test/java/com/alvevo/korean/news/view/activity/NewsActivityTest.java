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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                .putExtra("url", rule.server().baseUrl() + "news/1")
                .putExtra("title", "敬语");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        TextView content = news.findViewById(R.id.content);
        rule.await(() -> content.getText().length() > 0);

        String text = content.getText().toString();
        assertTrue(text.contains("韩语的终结词尾分为尊敬阶、准敬阶和基本阶"));
        // the page's side parts are cut out, and no markup is left
        assertFalse(text.contains("相关文章"));
        assertFalse(text.contains("<"));
        assertEquals("敬语", ((TextView) news.findViewById(R.id.title)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) news.findViewById(R.id.time)).getText().toString());
    }
}
