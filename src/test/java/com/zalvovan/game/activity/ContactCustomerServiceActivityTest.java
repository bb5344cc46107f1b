package com.zalvovan.game.activity;

import android.content.Intent;

import com.zalvovan.game.MyApplication;
import com.zalvovan.game.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Contact customer service, started as the my tab starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ContactCustomerServiceActivityTest {

    /** A tap past the shared click throttle (its last-tap time is static and real-time). */
    private static void tapQq(ContactCustomerServiceActivity activity) {
        TestServer.allowTap();
        activity.image_contact_customer_service.performClick();
    }

    @Test
    public void qqButtonOpensTheQqChatOrSaysQqIsMissing() throws Exception {
        ContactCustomerServiceActivity activity = Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup().get();

        tapQq(activity);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", chat.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // No app handles the mqqwpa scheme: starting it fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapQq(activity);
        assertEquals("您的手机没有安装QQ，请先安装QQ！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
