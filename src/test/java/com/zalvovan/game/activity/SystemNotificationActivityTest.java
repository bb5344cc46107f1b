package com.zalvovan.game.activity;

import com.zalvovan.game.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** System notifications: nothing in the app starts it (the my tab's line says 待开发); an intent does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SystemNotificationActivityTest {

    @Test
    public void opensWithItsTitleAndAnEmptyList() {
        SystemNotificationActivity activity = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        assertEquals("系统通知", activity.tv_title.getText().toString());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }
}
