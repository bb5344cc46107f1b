/*
 * Tests the newcomer task screen, which shows five task rows whose look depends on each task's
 * status and the progress schedule. open builds the screen without extras and waits for both the
 * activityList and activitySchedule requests. It also waits until the first progress image has a
 * background and the fifth title is filled, which shows both answers were applied to the views.
 * The first test uses the default answers and follows a gift row through opening and receiving a
 * red packet. The second replaces the task list to check which screen each to-finish button
 * starts.
 */
package com.zalvovan.game.activity.novice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.goInvite.GoInviteActivity;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zalvovan.game.TestServer.resOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NoviceActivityTastActivity as the home tab's newcomer entry opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NoviceActivityTastActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // New server per test, so the replaced activityList in one test does not affect the other.
        server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication());
        // cancelProgressDialog is a static call, so this clears any progress dialog NetProgressBar
        // still holds from an earlier test before dialogs are inspected.
        NetProgressBar.cancelProgressDialog();
    }

    private NoviceActivityTastActivity open() {
        NoviceActivityTastActivity screen = Robolectric.buildActivity(NoviceActivityTastActivity.class).setup().get();
        // A background on the first image plus text in the fifth title means both lists reached
        // the views, not just that the requests went out.
        TestServer.await(() -> server.last("app/v1/newUser/activityList") != null
                && server.last("app/v1/newUser/activitySchedule") != null
                && screen.image_activity_1.getBackground() != null
                && screen.tv_tiltte_5.length() > 0);
        return screen;
    }

    private static TextView text(int id) {
        // Reads from whichever dialog is newest, so it is only meaningful right after the red
        // packet dialog has replaced the previous one.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void rowsFollowTheirStatusAndAGiftIsOpenedAndReceived() {
        NoviceActivityTastActivity screen = open();
        // Progress [2, 1, 0, 0]; rows done, gift, to finish, locked, locked.
        assertEquals(R.mipmap.home_page_new_activities_speed_of_progress_bronze_2, resOf(screen.image_activity_1));
        assertEquals(R.mipmap.home_page_new_activities_speed_of_progress_silver, resOf(screen.image_activity_2));
        assertEquals(R.mipmap.home_page_new_activities_1_complete, resOf(screen.lin_1));
        assertEquals(View.VISIBLE, screen.image_activity_twe.getVisibility());
        assertEquals(View.VISIBLE, screen.image_activity_three_to_finish.getVisibility());
        assertEquals("观看1次视频", screen.tv_tiltte_3.getText().toString());
        assertEquals(R.mipmap.home_page_new_activities_4_not_1, resOf(screen.lin_4));
        assertEquals("需要完成第三个任务后解锁活动内容", screen.tv_tiltte_4.getText().toString());

        // The second row is the gift, so its image opens the red packet dialog.
        screen.image_activity_twe.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_open).performClick();
        // Opening answers asynchronously and shows a dialog with a receive button, so the wait is
        // on that button existing.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.image_receive) != null);
        // The packet id sent is the second task's id, 802.
        assertEquals("802", server.last("app/v1/newUser/openRedPacket").param("id"));
        // The amount comes from the openRedPacket answer, shown in the new dialog's tv_gold.
        assertEquals("1000", text(R.id.tv_gold).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.image_receive).performClick();
        // Receiving finishes the screen once the answer returns, so finishing is the point to
        // check the request and toast.
        TestServer.await(screen::isFinishing);
        assertEquals("802", server.last("app/v1/newUser/receiveRedPacket").param("id"));
        assertEquals("领取红包成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toFinishStartsWhereItsTypeSaysOnce() {
        // Status 0 rows get a to-finish button and -1 rows are locked. Single quotes are swapped
        // for double quotes to keep the JSON readable in Java.
        server.answer("app/v1/newUser/activityList", "200", "成功", JsonParser.parseString(("["
                + "{'id':'801','status':'0','title':'试玩1款游戏','type':'GAME_FINISH_TASK'},"
                + "{'id':'802','status':'-1','title':'观看1次视频','type':'WATCH_AD'},"
                + "{'id':'803','status':'0','title':'邀请1位好友','type':'INVITE_FRIENDS'},"
                + "{'id':'804','status':'-1','title':'连续签到3天','type':'SIGN_IN'},"
                + "{'id':'805','status':'-1','title':'再邀请1位好友','type':'INVITE_FRIENDS'}]").replace('\'', '"')));
        NoviceActivityTastActivity screen = open();
        // Row three has type INVITE_FRIENDS, so its button leads to the invite screen.
        screen.image_activity_three_to_finish.performClick();
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoInviteActivity.class.getName(), invite.getComponent().getClassName());
        // Exactly one activity is started per tap.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());

        // A fresh screen is needed because the first one finished.
        NoviceActivityTastActivity again = open();
        again.image_activity_one_to_finish.performClick();
        // A GAME_FINISH_TASK row sends the user to HomeActivity and shows a hint toast.
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("请完成游戏试玩任务", ShadowToast.getTextOfLatestToast());
    }
}
