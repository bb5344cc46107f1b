/*
 * Exercises MemberActivity the way the my tab opens it, with five String extras, against a local
 * StubServer. The open helper builds the activity and waits for three things: the daily-money row
 * to become visible, the watch-ad count request to be sent, and the count text to be filled. It
 * returns the controller so a test can later pause and resume the screen. The tests cover the VIP
 * layout with the daily reward and the ad round trip, the 20-watch limit, the non-VIP layout that
 * opens VIP, and a loading dialog dismissed before its answer arrives. Every tap goes through tap
 * so the shared click throttle lets it through.
 */
package com.zalvovan.game.activity.member;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.ExcitationAdvertisingActivity;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member screen, started as the my tab starts it (five String extras from memberVipInfo). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MemberActivityTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        // Fresh server per test, so a count answered in one test does not leak into another.
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        // The member calls need a signed-in user, so every test starts logged in.
        TestServer.signIn(context);
    }

    /**
     * isVip and vipTime are passed as given, including null, so the layout choice comes from the
     * extras alone.
     */
    private ActivityController<MemberActivity> open(String isVip, String vipTime) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("isVip", isVip);
        intent.putExtra("name", "快乐的小鱼");
        intent.putExtra("memberUid", "88001");
        // The avatar points at the server's files path so the image load is served locally.
        intent.putExtra("avatar", server.baseUrl() + "files/avatar-88001.png");
        intent.putExtra("vipTime", vipTime);
        ActivityController<MemberActivity> controller = Robolectric.buildActivity(MemberActivity.class, intent).setup();
        MemberActivity activity = controller.get();
        // All three conditions are needed: visibility shows the layout was chosen, the request
        // shows the count was asked for, and the non-empty text shows its answer was applied.
        TestServer.await(() -> activity.lin_daily_money.getVisibility() == View.VISIBLE
                && server.last("app/v1/memberVipWatchAd") != null && activity.tv_advertising_frequency.length() > 0);
        return controller;
    }

    /** A tap past the shared click throttle (its last-tap time is static and real-time). */
    private static void tap(View view) {
        TestServer.allowTap();
        view.performClick();
    }

    @Test
    public void vipReceivesDailyMoneyAndWatchesAnAd() throws Exception {
        ActivityController<MemberActivity> controller = open("true", "2027-01-01");
        MemberActivity activity = controller.get();

        assertEquals(View.VISIBLE, activity.lin_days.getVisibility());
        assertEquals(View.VISIBLE, activity.lin_receive.getVisibility());
        assertEquals(View.GONE, activity.lin_immediately_open.getVisibility());
        // vipTime is shown verbatim.
        assertEquals("2027-01-01", activity.tv_vip_time.getText().toString());
        assertEquals("快乐的小鱼", activity.tv_user_name.getText().toString());
        // memberUid gets the copy-hint suffix.
        assertEquals("88001(长按复制)", activity.tv_user_number.getText().toString());
        // With the default count answer this reads 3 of a fixed limit of 20; the next test sets
        // the count to exactly 20.
        assertEquals("3/20", activity.tv_advertising_frequency.getText().toString());
        assertEquals(View.VISIBLE, activity.lin_member_task.getVisibility());
        assertEquals("开心斗地主", activity.tv_game_name.getText().toString());
        assertEquals("会员专属试玩：累计赢10局", activity.tv_game_remark.getText().toString());
        assertEquals("5.00元", activity.tv_game_reward.getText().toString());

        tap(activity.lin_receive);
        // Waiting on the success toast ensures the claim request has finished before the balance
        // is read.
        TestServer.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the balance the server now holds, which confirms the claim changed it.
        assertEquals("12800", server.envelope("app/v1/getBalance").get("data").getAsString());

        tap(activity.lin_immediately_watch);
        // The sign from getVipAdSign is stored in preferences before the ad screen is started, so
        // its arrival marks the point to look for the intent.
        TestServer.await(() -> "5f2b8c0e9a7d4f1c".equals(SharedPreferencesUtils.get(context, "sign", "")));
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcitationAdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        // type=member tells the ad screen whose reward it is.
        assertEquals("member", ad.getStringExtra("type"));

        // The ad screen closes and the member screen comes back.
        ExcitationAdvertisingActivity adScreen = Robolectric.buildActivity(ExcitationAdvertisingActivity.class, ad).setup().get();
        // Closing the ad screen is what should later report the watch with the stored sign.
        adScreen.findViewById(R.id.btn_advertising_close).performClick();
        // The new count is answered before resuming, so the refresh triggered by resume reads 4.
        server.answer("app/v1/memberVipWatchAd", "200", "成功", "4");
        // Pause then resume mimics returning from the ad screen and makes the screen query the
        // count again.
        controller.pause().resume();
        TestServer.await(() -> "4/20".equals(activity.tv_advertising_frequency.getText().toString()));
        StubServer.Request call = server.last("app/v1/memberVipWatchAdCall");
        assertEquals("5f2b8c0e9a7d4f1c", call.param("sign"));
        // The member callback is sent with empty reward fields; only the sign identifies the
        // watch.
        assertEquals("", call.param("rewardAmount"));
        assertEquals("", call.param("rewardName"));
    }

    @Test
    public void atTwentyWatchesOnlyTheLimitToast() throws Exception {
        // Answering 20 before open puts the count at the limit from the start.
        server.answer("app/v1/memberVipWatchAd", "200", "成功", "20");
        MemberActivity activity = open("true", "2027-01-01").get();
        tap(activity.lin_immediately_watch);
        // The limit toast shows synchronously on tap, before any network call.
        assertEquals("观看视频次数已上限！", ShadowToast.getTextOfLatestToast());
        // No sign request and no started activity prove the limit check runs before the ad flow.
        assertNull(server.last("app/v1/getVipAdSign"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void othersSeeTheOpenCardAndOpenVip() throws Exception {
        // A non-VIP has no expiry, so vipTime is null.
        MemberActivity activity = open("false", null).get();

        assertEquals(View.VISIBLE, activity.lin_no_nactivated.getVisibility());
        assertEquals(View.VISIBLE, activity.lin_immediately_open.getVisibility());
        assertEquals(View.GONE, activity.lin_days.getVisibility());
        assertEquals(View.GONE, activity.lin_receive.getVisibility());

        tap(activity.lin_immediately_open);
        // A successful open finishes the screen, so finishing marks the end of the request.
        TestServer.await(activity::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        // The server's member info now reports vip true, showing the open call changed server
        // state.
        assertEquals("true", server.envelope("app/v1/memberVipInfo").getAsJsonObject("data").get("vip").getAsString());
        assertTrue(server.last("app/v1/openVIP") != null);
    }

    @Test
    public void aLoadingDialogClosedBeforeItsAnswerLetsTheNextTapShowOne() throws Exception {
        MemberActivity activity = open("true", "2027-01-01").get();
        tap(activity.lin_receive);
        // the dialog goes before the answer, as with its screen's window
        Dialog closed = ShadowDialog.getLatestDialog();
        // Dismissing before the answer arrives leaves the dialog closed when the response handler
        // runs.
        closed.dismiss();
        TestServer.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(activity.lin_receive);
        // A second tap must build and show a new dialog rather than reuse the one already
        // dismissed.
        assertNotSame(closed, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
