/*
 * Robolectric tests of the 30-day red packets, page 0 of the red-envelope tab's pager, against a
 * TestServer stub. setUp programs a two-day list: day 1 already received, day 2 available. Tapping
 * an available day asks the condition endpoint first; a met condition opens a confirm AlertDialog
 * whose positive button sends the receive request with that day's id, after which the list is
 * loaded again. An unmet condition instead shows a dialog with the server's message, and a refused
 * receive shows a generic failure toast.
 */
package com.zalvovan.game.fragment.redenvelopecontinuous;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.google.gson.JsonParser;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zalvovan.game.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 30-day red packets, page 0 of the red-envelope tab (Home page 2). */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeContinuousFragmentTest {

    /**
     * The reply is keyed by path plus its query, while loads() matches the path and the
     * activity_code parameter separately.
     */
    private static final String LOAD = "app/v1/loadTaskByActivityCode";
    private static final String CONDITION = "app/v1/redPacketHandOut/getCondition";
    private static final String RECEIVE = "app/v1/redPacketHandOut/receive";

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Day 1: friendsReward 0.5 shows the buddy line and empty gameReward hides the game line;
        // day 2: empty describes shows 暂无, amountReceived 2 gives "领取2.00元" and adReward 1 shows
        // the video line.
        server.answer(LOAD + "?activity_code=RED_PACKET_HAND_OUT_30", "200", "成功", JsonParser.parseString("["
                + "{'id':'601','title':'第1天','describes':'连续第1天','rewardTomorrow':'20','status':'1','dayStatus':'1','amountReceived':'1.5',"
                + "'rewardMap':{'basicReward':'1','rewardTomorrow':'','friendsReward':'0.5','gameReward':'','adReward':''}},"
                + "{'id':'602','title':'第2天','describes':'','rewardTomorrow':'','status':'0','dayStatus':'0','amountReceived':'2',"
                + "'rewardMap':{'basicReward':'2','rewardTomorrow':'','friendsReward':'','gameReward':'1','adReward':'1'}}]"));
    }

    private RedEnvelopeContinuousFragment open() {
        TestServer.signIn(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottom_navigation_view_linear)).getChildAt(2).performClick();
        ViewPager pages = home.findViewById(R.id.tab_viewpager);
        RedEnvelopeContinuousFragment fragment = (RedEnvelopeContinuousFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        // Waits for both day rows to be laid out, which row() relies on.
        TestServer.await(() -> fragment.recyclerView.getChildCount() == 2);
        return fragment;
    }

    /** How many 30-day red packet lists were asked for. */
    private long loads() {
        // Counts over every request of the test, so a caller compares against a count taken
        // earlier.
        return server.requests().stream().filter(r -> r.path.equals(LOAD)
                && "RED_PACKET_HAND_OUT_30".equals(r.param("activity_code"))).count();
    }

    private static View row(RedEnvelopeContinuousFragment fragment, int index) {
        // The holder lookup gives null for a position not laid out; both rows are, after open().
        return fragment.recyclerView.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Taps an available day's claim button, past IsNormalClick's 500 ms double-tap guard. */
    private static void claim(View row) {
        TestServer.allowTap();
        row.findViewById(R.id.lin_available).performClick();
    }

    /** The confirm dialog a met condition opens. */
    private static AlertDialog awaitConfirm() {
        // The dialog appears only after the condition reply arrives, hence the wait for its type
        // and message.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "确定要领取红包吗？".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsEachDayAndClaimsAnAvailableOneAfterConfirming() {
        RedEnvelopeContinuousFragment fragment = open();
        View received = row(fragment, 0);
        assertEquals("第1天", text(received, R.id.tv_day));
        assertEquals("剩余20元累积到明天一并领取", text(received, R.id.tv_content_1));
        // amountReceived 1.5 is shown with two decimals as 1.50.
        assertEquals("已领取1.50元", text(received, R.id.tv_received));
        assertEquals(View.VISIBLE, received.findViewById(R.id.lin_received).getVisibility());
        assertEquals(View.VISIBLE, received.findViewById(R.id.lin_buddy).getVisibility());
        assertEquals(View.GONE, received.findViewById(R.id.lin_game).getVisibility());
        View available = row(fragment, 1);
        assertEquals("暂无", text(available, R.id.tv_content));
        assertEquals("领取2.00元", text(available, R.id.tv_available));
        assertEquals(View.GONE, available.findViewById(R.id.lin_received).getVisibility());
        assertEquals(View.VISIBLE, available.findViewById(R.id.lin_video).getVisibility());

        // Baseline count taken before the claim, so the reload can be measured as exactly one
        // more.
        long loads = loads();
        claim(available);
        AlertDialog confirm = awaitConfirm();
        // The condition is asked before confirming, and nothing is received until the user
        // confirms.
        assertNotNull(server.last(CONDITION));
        assertNull(server.last(RECEIVE));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> server.last(RECEIVE) != null && "领取红包成功".equals(ShadowToast.getTextOfLatestToast()));
        // Day 2's id, 602, is sent as redPacketId.
        assertEquals("602", server.last(RECEIVE).param("redPacketId"));
        TestServer.await(() -> loads() == loads + 1);
    }

    @Test
    public void anUnmetConditionShowsItsMessageAndSendsNoClaim() {
        // status '0' marks the condition unmet, with a message for the user.
        server.answer(CONDITION, "200", "成功", JsonParser.parseString("{'status':'0','message':'需先邀请1位好友'}"));
        RedEnvelopeContinuousFragment fragment = open();
        claim(row(fragment, 1));
        // A dialog holding tv_remark tells the unmet-condition dialog apart from the confirm one.
        TestServer.await(() -> server.last(CONDITION) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_remark) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("需先邀请1位好友", ((TextView) dialog.findViewById(R.id.tv_remark)).getText().toString());
        assertTrue(dialog.isShowing());
        assertNull(server.last(RECEIVE));
    }

    @Test
    public void aRefusedClaimSaysItFailed() {
        // The receive endpoint refuses with code 400.
        server.answer(RECEIVE, "400", "今日已领取", null);
        claim(row(open(), 1));
        awaitConfirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast is the fixed failure text, not the server's message.
        TestServer.await(() -> "领取红包失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.last(RECEIVE));
    }

    @Test
    public void aReceivedDayWithoutItsAmountStillShows() {
        // Day 1 has no amountReceived and day 2 an empty one; both rows must still render.
        server.answer(LOAD + "?activity_code=RED_PACKET_HAND_OUT_30", "200", "成功", JsonParser.parseString("["
                + "{'id':'601','title':'第1天','status':'1','dayStatus':'1','rewardMap':{'basicReward':'1'}},"
                + "{'id':'602','title':'第2天','status':'1','dayStatus':'1','amountReceived':'','rewardMap':{'basicReward':'2'}}]"));
        RedEnvelopeContinuousFragment fragment = open();
        assertEquals(View.VISIBLE, row(fragment, 0).findViewById(R.id.lin_received).getVisibility());
        assertEquals("第2天", text(row(fragment, 1), R.id.tv_day));
    }
}
