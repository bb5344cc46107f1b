/*
 * Opens the daily-task screen the way the home tab's image_doubt does and checks today's count
 * digits, the task status images and that go-carry-out finishes it and moves home to page one. The
 * home activity is built first, and its started intent is what builds DailyTaskActivity, so the
 * two share home's state. tearDown waits for the server to go quiet before destroying home.
 */
package com.zalvovan.game.activity.daily;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.zalvovan.game.TestServer.resOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DailyTaskActivity as the home tab's image_doubt opens it, with the eight tasks it loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DailyTaskActivityTest {
    private StubServer server;
    private ActivityController<HomeActivity> homeController;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication());
        // Set before HomeActivity is built, since its pages request it while loading.
        server.answer("app/v1/newUser/haveActivity", "200", "成功", JsonParser.parseString("{\"status\":\"0\"}"));
        NetProgressBar.cancelProgressDialog();
    }

    @After
    public void tearDown() {
        if (homeController != null) {
            // Let the home pages' last answers arrive before their views go.
            int[] seen = {-1};
            long[] since = {0};
            // Finishes only once the request count has stayed the same for more than 300 ms of
            // wall-clock time.
            TestServer.await(() -> {
                int n = server.requests().size();
                if (n != seen[0]) {
                    seen[0] = n;
                    since[0] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - since[0] > 300;
            });
            // Pause comes before destroy, matching the lifecycle order.
            homeController.pause().destroy();
        }
    }

    @Test
    public void showsTodaysCountAndEachTaskAndGoCarryOutSwitchesHomeToPageOne() throws Exception {
        // The three digits come back as 1, 2 and 7 and are checked in the hundreds, tens and ones
        // views.
        server.answer("app/v1/countToDayGameTaskRecord", "200", "成功",
                JsonParser.parseString("{\"hundred\":\"1\",\"the\":\"2\",\"one\":\"7\"}"));
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        TextView lastTask = home.findViewById(R.id.tv_task_name_8);
        // The eighth task's name being filled shows home has loaded its tasks.
        TestServer.await(() -> lastTask.length() > 0);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop anything the other pages started while loading
        }
        // Clears the double-tap guard so the click below is accepted.
        TestServer.allowTap();
        home.findViewById(R.id.image_doubt).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyTaskActivity.class.getName(), intent.getComponent().getClassName());

        DailyTaskActivity daily = Robolectric.buildActivity(DailyTaskActivity.class, intent).setup().get();
        // Waits for the count answer before reading its digits.
        TestServer.await(() -> daily.tv_hundreds.length() > 0);
        assertEquals("1", daily.tv_hundreds.getText().toString());
        assertEquals("2", daily.tv_ten.getText().toString());
        assertEquals("7", daily.tv_ones_place.getText().toString());
        // Tasks 1 and 4 are done (data.json), the rest not.
        assertEquals(R.mipmap.daily_task_details_task_completed_status, resOf(daily.task_list_status.get(0)));
        assertEquals(R.mipmap.daily_task_details_task_incomplete_status, resOf(daily.task_list_status.get(1)));
        // task_schedule is zero-based, so index 3 is task 4, one of the two done tasks.
        assertEquals(R.mipmap.daily_task_details_top_completed_status, resOf(daily.task_schedule.get(3)));
        assertEquals(R.mipmap.daily_task_details_top_incomplete_status_8, resOf(daily.task_schedule.get(7)));

        TestServer.allowTap();
        daily.image_go_carry_out.performClick();
        assertTrue(daily.isFinishing());
        // The daily screen finishes and home's pager has moved to index 1.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
