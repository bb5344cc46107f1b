/*
 * Robolectric tests of the my tab inside a signed-in HomeActivity, with the tab's data coming from
 * a TestServer stub. Each test programs the stub's replies for the balance, VIP info and summary
 * endpoints, then opens the home screen and finds the tab through the fragment manager. Views are
 * filled by asynchronous requests, so each check first waits with TestServer.await until the views
 * are filled, and only then asserts texts, stored preferences and started intents. The tests also
 * cover a reload triggered by an event-bus post, a 401 reply ending the session, and MyImpl called
 * directly against an address where nothing listens.
 */
package com.zalvovan.game.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.ContactCustomerServiceActivity;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.HowToMakeMoneyActivity;
import com.zalvovan.game.activity.SetCenterActivity;
import com.zalvovan.game.activity.balance.BalanceDetailActivity;
import com.zalvovan.game.activity.goInvite.GoInviteActivity;
import com.zalvovan.game.activity.member.MemberActivity;
import com.zalvovan.game.activity.personal.ModifyPersonalMaterialActivity;
import com.zalvovan.game.activity.withdraw.WithdrawActivity;
import com.zalvovan.game.model.BalanceModel;
import com.zalvovan.game.model.MemberVipInfoModel;
import com.zalvovan.game.model.SummaryDataModel;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.SharedPreferencesUtils;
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

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab, started as the app starts it: HomeActivity's fifth bottom tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyFragmentTest {

    /**
     * A fresh stub per test from setUp; answer() and httpStatus() set how it replies to a path.
     */
    private StubServer server;
    private Context context;
    private HomeActivity home;

    @Before
    public void setUp() {
        // Started before any activity is built, so the requests sent while the tab resumes reach
        // it.
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Opens HomeActivity signed in and taps the fifth bottom tab; returns the my tab. */
    private MyFragment openMyTab() {
        // Signs in before the activity exists, so the requests it sends while starting go out
        // signed in.
        TestServer.signIn(context);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.bottom_navigation_view_linear);
        // Child index 4 is the fifth tab button in the bar.
        bar.getChildAt(4).performClick();
        // Finds the tab by type, not by position in the manager's list; fails the test if it was
        // never attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no MyFragment");
    }

    /** A tap past the shared click throttle (its last-tap time is static and real-time). */
    static void tap(View view) {
        // Without this, a second tap inside the throttle window would be dropped, and because the
        // last-tap time is static the window can carry over from an earlier tap or test.
        TestServer.allowTap();
        view.performClick();
    }

    private Intent nextStarted() {
        // Pops started intents oldest first and returns null once none are left.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void onResumeShowsBalanceVipAndTotalsAndEvent3ReloadsThem() {
        // Balance 2500 here gives "2500.00" in tv_gold and "2.50" in tv_money, the second being
        // the balance divided by 1000.
        server.answer("app/v1/getBalance", "200", "成功", "2500");
        server.answer("app/v1/memberVipInfo", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"vip\":\"true\","
                + "\"name\":\"小鱼\",\"memberUid\":\"77001\",\"avatar\":\"{base}files/a.png\",\"validPeriodStr\":\"2027-01-01\"}}");
        server.answer("app/v1/summaryData", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"accumulatedIncome\":\"1\","
                + "\"toDayTotalIncome\":\"2\",\"doWorkIncome\":\"3\",\"adIncome\":\"4\",\"totalRecommendIncome\":\"5\","
                + "\"tryGameIncome\":\"6\",\"inviteTotal\":\"7\",\"tryGameTotal\":\"8\",\"rebateTotal\":\"9\"}}");

        MyFragment my = openMyTab();
        // Waits for one view from each of the three replies, since they arrive asynchronously and
        // any may be last.
        TestServer.await(() -> "2500.00".equals(my.tv_gold.getText().toString())
                && "77001\t\t长按复制".equals(my.tv_user_id.getText().toString())
                && "9元".equals(my.tv_trial_and_distillation.getText().toString()));

        assertEquals("2.50", my.tv_money.getText().toString());
        // The raw reply string is stored unformatted under "balance".
        assertEquals("2500", SharedPreferencesUtils.get(context, "balance", ""));
        assertEquals("小鱼", my.tv_user_name.getText().toString());
        // vip "true" selects the membership-card background, checked by the resource id the
        // drawable was built from.
        assertEquals(R.mipmap.personal_center_top_background_membership_card,
                shadowOf(my.image_member.getBackground()).getCreatedFromResId());
        // Listed in the order of the summary fields in the reply above, so the view at index i
        // shows i + 1 followed by 元.
        TextView[] totals = {my.tv_all_income, my.tv_today_income, my.tv_part_time_job, my.tv_video, my.tv_promote,
                my.tv_try_it_out, my.tv_invite_friends, my.tv_mission_accomplished, my.tv_trial_and_distillation};
        for (int i = 0; i < totals.length; i++) {
            assertEquals((i + 1) + "元", totals[i].getText().toString());
        }

        // Replies are changed before the event is posted; the second summary carries only
        // accumulatedIncome, so only tv_all_income is waited on.
        server.answer("app/v1/getBalance", "200", "成功", "4000");
        server.answer("app/v1/summaryData", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"accumulatedIncome\":\"11\"}}");
        // An event with code "3" makes the tab fetch again: 4000 then shows as "4000.00" and
        // "4.00".
        EventBusUtils.post(new HomeEventBusModel("3"));
        TestServer.await(() -> "4000.00".equals(my.tv_gold.getText().toString())
                && "11元".equals(my.tv_all_income.getText().toString()));
        assertEquals("4.00", my.tv_money.getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // VIP info is left to the stub's default reply, which these assertions expect to be a
        // non-VIP member with uid 88001.
        server.answer("app/v1/getBalance", "200", "成功", "12500");
        MyFragment my = openMyTab();
        TestServer.await(() -> "12500.00".equals(my.tv_gold.getText().toString())
                && "88001\t\t长按复制".equals(my.tv_user_id.getText().toString()));
        // Drains intents the other tabs started during setup, so each nextStarted below returns
        // only what the tap just before it opened.
        while (nextStarted() != null) {
            // drop what the other tabs started
        }

        tap(my.image_withdraw);
        Intent withdraw = nextStarted();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The raw balance string, not the formatted one, goes to the withdraw screen.
        assertEquals("12500", withdraw.getStringExtra("balance"));

        tap(my.image_member);
        Intent member = nextStarted();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("false", member.getStringExtra("isVip"));
        assertEquals("快乐的小鱼", member.getStringExtra("name"));
        assertEquals("88001", member.getStringExtra("memberUid"));
        assertEquals(server.baseUrl() + "files/avatar-88001.png", member.getStringExtra("avatar"));
        // The default reply has no validity date, yet the key must still be put, holding null.
        assertTrue(member.getExtras().containsKey("vipTime"));
        assertNull(member.getStringExtra("vipTime"));

        // Parallel arrays: tapping entries[i] must open screens[i].
        View[] entries = {my.image_go_invite, my.lin_balance_detail, my.image_icon, my.lin_how_to_make_money,
                my.lin_contact_customer_service, my.lin_set_center};
        Class<?>[] screens = {GoInviteActivity.class, BalanceDetailActivity.class, ModifyPersonalMaterialActivity.class,
                HowToMakeMoneyActivity.class, ContactCustomerServiceActivity.class, SetCenterActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // System notifications opens no screen and only shows a toast.
        tap(my.lin_system_notification);
        assertNull(nextStarted());
        assertEquals("待开发", ShadowToast.getTextOfLatestToast());

        // Clicked without allowTap; the assertions expect a dialog holding a close button to be
        // showing.
        my.tv_promote_center.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.image_close));
    }

    @Test
    public void expiredLoginDropsTheTokenAndOpensLogin() {
        // The balance endpoint answers with a bare HTTP 401.
        server.httpStatus("app/v1/getBalance", 401);
        openMyTab();
        // Waits for the stored token to be cleared to an empty string.
        TestServer.await(() -> SharedPreferencesUtils.get(context, "token", "").equals(""));
        Intent next;
        // Skips other tabs' intents until LoginActivity; if none was started the loop ends on null
        // and assertNotNull fails.
        do {
            next = nextStarted();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aSummaryRequestThatCannotBeSentReachesTheViewAsAnError() {
        TestServer.pointAt(TestServer.closedAddress());
        AtomicReference<String> error = new AtomicReference<>();
        // Only summaryDataError records anything; String.valueOf turns a null message into "null"
        // so the wait still ends.
        new MyImpl(context, new MyContract() {
            public void getBalanceSuccess(BalanceModel balance) { }
            public void getBalanceError(String e) { }
            public void memberVipInfoSuccess(MemberVipInfoModel model) { }
            public void memberVipInfoError(String e) { }
            public void summaryDataSuccess(SummaryDataModel model) { }
            public void summaryDataError(String e) {
                error.set(String.valueOf(e));
            }
        }).getSummaryData();
        // Waits on the reference, which only summaryDataError sets.
        TestServer.await(error);
    }
}
