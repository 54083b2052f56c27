package com.alvevo.korean.news.view.fragment;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.main.view.MainActivity;
import com.alvevo.korean.news.adapter.NewsAdapter;
import com.alvevo.korean.news.model.HYList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void eachButtonShowsItsStaticList() {
        // The main screen opens on the first list, so the adapter must already hold LJYW before
        // any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.newsList);
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        assertEquals(HYList.getLJYW(), adapter.getData());

        int[] buttons = {R.id.ljyw, R.id.zjyw, R.id.gyx, R.id.zc, R.id.other};
        List<List<String>> lists = Arrays.asList(HYList.getLJYW(), HYList.getZJYW(), HYList.getGYX(),
                HYList.getZC(), HYList.getOther());
        // Clicks go out of order so each button replaces a different earlier selection, and the
        // last click comes back to the first list.
        for (int i : new int[]{3, 1, 4, 2, 0}) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(lists.get(i), adapter.getData());
            for (int b = 0; b < buttons.length; b++) {
                int colour = ((TextView) main.findViewById(buttons[b])).getCurrentTextColor();
                // Only the clicked button has the highlight colour; every other button must be
                // back to the plain one.
                assertEquals(Color.parseColor(b == i ? "#ff02dbb1" : "#16193E"), colour);
            }
        }
    }
}
