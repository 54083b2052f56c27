package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** DialogueActivity, StatementActivity and GrammarActivity: a category's rows, then load-more. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv);
        rule.await(() -> list.getChildCount() == count);
        return list;
    }

    /**
     * Drags the list up as a user would, then returns the page the screen asked for next. The
     * categories hold one page, so page 2 comes back empty.
     */
    private int pullUp(Activity screen) {
        View refresh = screen.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // Finger down at y = 300.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 20; i++) {
            // Idling between moves lets the refresh layout advance its own timing as with a real
            // drag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Twenty moves of 15 px each, 10 ms apart: 300 px up in total, ending at y = 0.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 - i * 15, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 0, 0));
        // Always true, so this only idles the main looper once and delivers the release.
        rule.await(() -> true);
        // Gives the load-more time to send its request and handle the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ReflectionHelpers.getField(screen, "pageIndex");
    }

    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void dialoguesThenNoMore() {
        // DialogueActivity reads its category from the "Id" extra, StatementActivity from "id".
        Activity screen = Robolectric.buildActivity(DialogueActivity.class, new Intent().putExtra("Id", "3291")).setup().get();
        assertEquals("对话：在酒店", text(rows(screen, 2), 1, R.id.title));
        assertEquals(2, pullUp(screen));
        // Once page 2 comes back empty, loadFlag turns false and stays so.
        rule.await(() -> !(boolean) ReflectionHelpers.getField(screen, "loadFlag")); // no more
    }

    @Test
    public void statementsCopyToTheClipboard() {
        Activity screen = Robolectric.buildActivity(StatementActivity.class, new Intent().putExtra("id", "3290")).setup().get();
        RecyclerView list = rows(screen, 3);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("이거 얼마예요? 这个多少钱？", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, pullUp(screen));
        assertEquals(3, pullUp(screen)); // a finished load lets the next pull load again
        // The empty pages added no rows.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void dialoguesAndStatementsOfTheGivenCategory() {
        Activity dialogues = Robolectric.buildActivity(DialogueActivity.class, new Intent().putExtra("Id", "3292")).setup().get();
        assertEquals("-이/가", text(rows(dialogues, 3), 1, R.id.title));
        Activity statements = Robolectric.buildActivity(StatementActivity.class, new Intent().putExtra("id", "3291")).setup().get();
        assertEquals("对话：在酒店", text(rows(statements, 2), 1, R.id.title));
    }

    @Test
    public void grammarOfTheGivenCategoryThenNoMore() {
        Activity screen = Robolectric.buildActivity(GrammarActivity.class, new Intent().putExtra("categoryId", "3292")).setup().get();
        RecyclerView list = rows(screen, 3);
        assertEquals("-이/가", text(list, 1, R.id.class_title));
        assertEquals("主格助词，表示主语", text(list, 1, R.id.class_desc));
        assertEquals(2, pullUp(screen));
        rule.await(() -> !(boolean) ReflectionHelpers.getField(screen, "loadFlag"));
    }
}
