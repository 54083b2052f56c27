package com.alvevo.korean.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvevo.korean.R;
import com.alvevo.korean.ServerRule;
import com.alvevo.korean.mine.view.activity.FeedbackResultActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private FeedBackActivity screen;

    /** Fills the form, submits, and returns the prompt shown over the screen. */
    private String submit(String contact, String comment) {
        ((EditText) screen.findViewById(R.id.feedback_contact)).setText(contact);
        ((EditText) screen.findViewById(R.id.feedback_comment)).setText(comment);
        screen.findViewById(R.id.feedback_submit).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The prompt is taken to be the last view added to the content frame, not a Toast.
        return ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void checksTheFormThenSubmitsAndShowsTheHistory() {
        screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The contact is checked first: empty, then its format, and only then the description.
        assertEquals("联系方式不能为空", submit("", "视频打不开"));
        // Neither a mobile number nor an email, so the format check rejects it.
        assertEquals("请输入正确的联系方式", submit("12345", "视频打不开"));
        // An email is accepted as the contact, so the empty description is reported next.
        assertEquals("意见描述不能为空", submit("kim@example.com", ""));
        submit("13800138000", "视频打不开");
        // idle() alone does not move the clock, so the half-second delay is run off before waiting
        // for the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // sent after half a second
        rule.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(FeedbackResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A successful send empties the description box.
        assertEquals("", ((EditText) screen.findViewById(R.id.feedback_comment)).getText().toString());
    }
}
