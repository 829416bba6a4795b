/*
 * Drives PopToastManager through UIManager under Robolectric, advancing the paused main looper by
 * fixed times. It watches one PopView show the unlocked label, then each queued title in turn,
 * then detach itself.
 */
package com.tds.achievement.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tds.achievement.TapAchievementBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopToastManagerTest {

    @Test
    public void queuedAchievementsShowInTurnThenTheToastLeaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIManager.getInstance().showPopToast(activity, new TapAchievementBean("1", "First", null, true, false, 1, 1, 1));
        UIManager.getInstance().showPopToast(activity, new TapAchievementBean("2", "Second", null, true, false, 1, 1, 2));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The second call only queues its achievement, so the content frame holds a single toast
        // view.
        assertEquals(1, content.getChildCount());
        PopView popView = (PopView) content.getChildAt(0);
        TextView title = (TextView) ((ViewGroup) popView.getChildAt(1)).getChildAt(1);
        assertEquals("Achievement unlocked", title.getText().toString());

        // Each idle advances the main looper's clock by the given time and runs whatever falls
        // due; the title is sampled after 2500, 4000 and 6000 ms in total.
        idle(2500);
        assertEquals("First", title.getText().toString());
        idle(1500);
        assertEquals("Second", title.getText().toString());
        idle(2000);
        assertNull(popView.getParent());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
