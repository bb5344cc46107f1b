/*
 * Checks HowToMakeMoneyActivity opened with no extras and no server: the title, that the
 * common-problem panel shows first while the make-money panel is hidden, that tapping either tab
 * shows its own panel and hides the other, and that the expandable texts hold their opening lines
 * and expand on a tap.
 */
package com.zalvovan.game.activity;

import android.view.View;

import com.zalvovan.game.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How to make money, started as the my tab starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HowToMakeMoneyActivityTest {

    @Test
    public void tabsSwitchTheirPanelsAndAnswersExpand() {
        HowToMakeMoneyActivity activity = Robolectric.buildActivity(HowToMakeMoneyActivity.class).setup().get();
        assertEquals("如何赚钱", activity.tv_title.getText().toString());
        assertEquals(View.VISIBLE, activity.lin_common_problem_1.getVisibility());
        assertEquals(View.GONE, activity.lin_make_money_1.getVisibility());

        // Switching twice, away and back, shows that the tabs swap the panels in both directions
        // rather than only once.
        activity.lin_make_money.performClick();
        assertEquals(View.GONE, activity.lin_common_problem_1.getVisibility());
        assertEquals(View.VISIBLE, activity.lin_make_money_1.getVisibility());
        activity.lin_common_problem.performClick();
        assertEquals(View.VISIBLE, activity.lin_common_problem_1.getVisibility());
        assertEquals(View.GONE, activity.lin_make_money_1.getVisibility());

        // Only the start of each text is compared, so the rest of the copy can change without
        // breaking the test.
        assertTrue(activity.expandTextView.getText().toString().startsWith("试玩小贴士"));
        assertTrue(activity.expandTextView5.getText().toString().startsWith("如何打开应用设备权限"));
        activity.expandTextView.performClick();
        assertTrue(activity.expandTextView.isExpanded());
    }
}
