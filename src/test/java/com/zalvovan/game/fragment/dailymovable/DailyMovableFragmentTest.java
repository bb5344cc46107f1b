/*
 * Checks DailyMovableFragment, page 1 of the red-envelope tab, against a StubServer. In setUp the
 * server's task load for activity code RED_ENVELOPE_CARNIVAL_30 is given seven rows for today, two
 * for yesterday and one for tomorrow. Each test calls open, which signs in, builds HomeActivity,
 * taps the bottom and top bars and waits until the seven rows and the ticket count show. The tests
 * then cover a lottery draw and its prize dialog, a draw with no tickets left, leaving during the
 * spin, the three day tabs, claiming a finished task and the tabs the go buttons lead to.
 */
package com.zalvovan.game.fragment.dailymovable;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zalvovan.game.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The daily lottery and the 30-day tasks: page 1 of the red-envelope tab (Home page 2). */
@RunWith(RobolectricTestRunner.class)
public class DailyMovableFragmentTest {

    /**
     * These endpoint paths are the exact strings that the requests() filter compares against.
     */
    private static final String LOAD = "app/v1/loadTaskByActivityCode";
    private static final String LOTTERY = "app/v1/loadLottery";
    private static final String LUCK = "app/v1/luck";
    private static final String RECEIVE = "app/v1/receiveLottery";

    private StubServer server;
    /**
     * The controller is kept so that a test can pause and destroy HomeActivity partway through.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The answer is registered for the load path together with its activity_code query. Row
        // 801 is finished but not received and row 802 is finished and received. Rows 803 to 807
        // are unfinished, with one task type each.
        server.answer(LOAD + "?activity_code=RED_ENVELOPE_CARNIVAL_30", "200", "成功", JsonParser.parseString("{'toDay':["
                + "{'taskFinishId':'801','title':'试玩2款游戏','type':'TRY_GAME','gameNum':'2','taskFinishProgressTate':'2','taskFinishStatus':'1','receiveStatus':'0','reward':'1'},"
                + "{'taskFinishId':'802','title':'看1次视频','type':'WATCH_AD','gameNum':'1','taskFinishStatus':'1','receiveStatus':'1','reward':'1'},"
                + "{'taskFinishId':'803','type':'TRY_GAME','gameNum':'3','taskFinishStatus':'0','reward':'2'},"
                + "{'taskFinishId':'804','type':'WATCH_AD','gameNum':'5','taskFinishStatus':'0','reward':'1'},"
                + "{'taskFinishId':'805','type':'GAME_FINISH_TASK','gameNum':'4','taskFinishStatus':'0','reward':'1'},"
                + "{'taskFinishId':'806','type':'GET_PAID','gameNum':'1','taskFinishStatus':'0','reward':'1'},"
                + "{'taskFinishId':'807','type':'HIRED_WORKERS','gameNum':'1','taskFinishStatus':'0','reward':'1'}],"
                + "'yesterDay':[{'title':'签到','gameNum':'1','taskFinishProgressTate':'1','receiveStatus':'1'},{'title':'看视频','receiveStatus':'0'}],"
                + "'tomorrow':[{'title':'明日任务','gameNum':'4','taskFinishProgressTate':'0'}]}"));
    }

    private DailyMovableFragment open() {
        TestServer.signIn(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ((ViewGroup) home.findViewById(R.id.bottom_navigation_view_linear)).getChildAt(2).performClick();
        // tab_viewpager is the red-envelope tab's inner pager, found through the activity's whole
        // view tree.
        ViewPager pages = home.findViewById(R.id.tab_viewpager);
        ((ViewGroup) home.findViewById(R.id.top_navigation_constraint)).getChildAt(1).performClick();
        DailyMovableFragment fragment = (DailyMovableFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        // Seven child views match the seven rows for today. A non-empty ticket count shows that
        // the lottery load has answered too.
        TestServer.await(() -> pages.getCurrentItem() == 1 && fragment.recyclerView.getChildCount() == 7
                && fragment.tv_quantity.getText().length() > 0);
        return fragment;
    }

    private static View row(RecyclerView list, int index) {
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Lets the tap past IsNormalClick's 500 ms double-tap guard, then taps. */
    private static void tap(View view) {
        // TestServer.allowTap lets performClick past the guard, so taps made in quick succession
        // are not dropped.
        TestServer.allowTap();
        view.performClick();
    }

    /**
     * A null activityCode counts every request to path. Otherwise only requests whose
     * activity_code parameter equals it are counted.
     */
    private long requests(String path, String activityCode) {
        return server.requests().stream().filter(r -> r.path.equals(path)
                && (activityCode == null || activityCode.equals(r.param("activity_code")))).count();
    }

    @Test
    public void aDrawTurnsTheWheelToThePrizeAndNoneIsSentWithoutTickets() {
        // The draw answers with the prize 三等奖 worth 5 CNY, and the ticket count is 2 when the page
        // opens.
        server.answer(LUCK, "200", "成功", JsonParser.parseString("{'name':'三等奖','money':'5','moneyType':'CNY'}"));
        server.answer(LOTTERY, "200", "成功", "2");
        DailyMovableFragment fragment = open();
        assertEquals("*2", fragment.tv_quantity.getText().toString());

        // Before go is tapped, the ticket answer becomes 0, so the count the fragment loads again
        // after the draw shows as *0.
        server.answer(LOTTERY, "200", "成功", "0");
        fragment.goBtn.performClick();
        TestServer.await(() -> server.last(LUCK) != null && "*0".equals(fragment.tv_quantity.getText().toString()));
        // The wheel's spin runs on main-looper time. Idling 2.6 s lets it stop and open the prize
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // Sector 2 (三等奖) is centred 225° clockwise from the top, so the wheel stops turned by 135°.
        assertEquals(135f, fragment.luckPanLayout.getChildAt(0).getRotation() % 360, 0.01f);
        Dialog prize = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您抽中：三等奖", text(prize.findViewById(android.R.id.content), R.id.tv_red_envelope));
        // The money value 5 is shown with two decimals and the 元 suffix, as 5.00元.
        assertEquals("5.00元", text(prize.findViewById(android.R.id.content), R.id.tv_red_num));

        // With no tickets left, a second tap on go only shows a toast, so the number of luck
        // requests must not change.
        long draws = requests(LUCK, null);
        fragment.goBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的抽奖券已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(draws, requests(LUCK, null));
    }

    @Test
    public void leavingWhileTheWheelTurnsShowsNoPrizeAfterwards() {
        server.answer(LUCK, "200", "成功", JsonParser.parseString("{'name':'三等奖','money':'5','moneyType':'CNY'}"));
        server.answer(LOTTERY, "200", "成功", "2");
        DailyMovableFragment fragment = open();
        // A ticket answer of 1 gives a value the test can wait for to know that the draw has
        // answered.
        server.answer(LOTTERY, "200", "成功", "1");
        fragment.goBtn.performClick();
        // the draw's ticket count has come back (*1) while the wheel still turns
        TestServer.await(() -> "*1".equals(fragment.tv_quantity.getText().toString()));
        // The dialog that is latest before leaving is kept, so any prize dialog opened after
        // destroy would show up as a different latest dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // HomeActivity is paused and destroyed while the spin's timed work is still queued. Idling
        // past the spin's end must then open no dialog.
        controller.pause().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theThreeDaysTabsShowTheirTasksAndAFinishedTaskIsClaimed() {
        DailyMovableFragment fragment = open();
        View claimable = row(fragment.recyclerView, 0);
        // The title shows with a trailing tab. The remark matches a TRY_GAME row with gameNum 2.
        assertEquals("试玩2款游戏\t", text(claimable, R.id.tv_content));
        assertEquals("当天试玩2个不同的游戏/应用，且每个游戏最少完成1次任务", text(claimable, R.id.tv_remark));
        // Row 0 (finished, not received) shows the claim button, row 1 (received) shows the
        // received mark and row 2 shows its reward 2 as *2.
        assertEquals(View.VISIBLE, claimable.findViewById(R.id.lin_receive_award).getVisibility());
        assertEquals(View.VISIBLE, row(fragment.recyclerView, 1).findViewById(R.id.lin_received).getVisibility());
        assertEquals("*2", text(row(fragment.recyclerView, 2), R.id.tv_reward));

        // lin_first_day shows yesterday's two rows in recycler_view_next_day and hides today's
        // list. The second of those rows was never received and shows as expired.
        fragment.lin_first_day.performClick();
        TestServer.await(() -> fragment.recycler_view_next_day.getChildCount() == 2);
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, row(fragment.recycler_view_next_day, 0).findViewById(R.id.lin_received).getVisibility());
        assertEquals(View.VISIBLE, row(fragment.recycler_view_next_day, 1).findViewById(R.id.lin_expired).getVisibility());
        // lin_third_day shows tomorrow's single row, whose second content text is "/" followed by
        // its gameNum, 4.
        fragment.lin_third_day.performClick();
        TestServer.await(() -> fragment.recycler_view_tomorrow.getChildCount() == 1);
        assertEquals(View.GONE, fragment.recycler_view_next_day.getVisibility());
        assertEquals("/4", text(row(fragment.recycler_view_tomorrow, 0), R.id.tv_content1));
        // The switch back to today is checked without waiting, because today's list is already
        // filled.
        fragment.lin_next_day.performClick();
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
        assertEquals(View.GONE, fragment.recycler_view_tomorrow.getVisibility());

        // Counts taken before the claim prove that it sets off exactly one more task load and one
        // more lottery load.
        long loads = requests(LOAD, "RED_ENVELOPE_CARNIVAL_30");
        long lotteries = requests(LOTTERY, null);
        tap(claimable.findViewById(R.id.lin_receive_award));
        TestServer.await(() -> "领取奖券成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claim sends task_finish_id 801, the id of row 0.
        assertEquals("801", server.last(RECEIVE).param("task_finish_id"));
        TestServer.await(() -> requests(LOAD, "RED_ENVELOPE_CARNIVAL_30") == loads + 1 && requests(LOTTERY, null) == lotteries + 1);
    }

    @Test
    public void goCompleteOpensTheHomePageItsTaskTypeNames() {
        DailyMovableFragment fragment = open();
        ViewPager homePages = home.findViewById(R.id.view_pager);
        // Rows 2..6: TRY_GAME, WATCH_AD, GAME_FINISH_TASK, GET_PAID, HIRED_WORKERS.
        int[] expected = {1, 0, 1, 0, 0};
        // Each go button moves HomeActivity's main pager to the page its task type names. TRY_GAME
        // and GAME_FINISH_TASK lead to page 1, and WATCH_AD, GET_PAID and HIRED_WORKERS lead to
        // page 0.
        for (int i = 0; i < expected.length; i++) {
            // The pager goes back to page 2 before each tap, so a tap that changed nothing would
            // fail the check.
            homePages.setCurrentItem(2, false);
            tap(row(fragment.recyclerView, i + 2).findViewById(R.id.image_go_complete));
            assertEquals("row " + (i + 2), expected[i], homePages.getCurrentItem());
        }
        // None of the go taps sends a claim request.
        assertNull(server.last(RECEIVE));
    }
}
