/*
 * Covers PersonalIncomeActivity as a leaderboard row opens it, with a Bundle holding position,
 * name, icon and memberId. The screen sends memberId to the head and allIncomeList endpoints and
 * fills its header totals. It builds five tab fragments in a ViewPager kept in step with a bubble
 * tab bar. The tests check the totals and their conversion to yuan, the rank badge for top-three
 * and other positions, the move to login on a 401, and that each income list adapter clears a
 * recycled row. TABS fixes which fragment class each tab index must hold.
 */
package com.zalvovan.game.activity.personalIncome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.adapter.OtherRecyclerViewAdapter;
import com.zalvovan.game.adapter.PartTimeJobRecyclerViewAdapter;
import com.zalvovan.game.adapter.TryItOutRecyclerViewAdapter;
import com.zalvovan.game.adapter.VideoRecyclerViewAdapter;
import com.zalvovan.game.fragment.personalincome.MasterAndApprenticeFragment;
import com.zalvovan.game.fragment.personalincome.OtherFragment;
import com.zalvovan.game.fragment.personalincome.PartTimeJobFragment;
import com.zalvovan.game.fragment.personalincome.TryItOutFragment;
import com.zalvovan.game.fragment.personalincome.VideoFragment;
import com.zalvovan.game.model.AllIncomeListModel;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 赚钱达人收益: opened from the home tab's daily / monthly lists with position, name, icon and
 * memberId; header totals and the five income tabs come from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PersonalIncomeActivityTest {

    /**
     * Order matters: index i is both the bar child clicked and the pager item expected.
     */
    private static final List<Class<? extends Fragment>> TABS = Arrays.asList(TryItOutFragment.class,
            PartTimeJobFragment.class, VideoFragment.class, MasterAndApprenticeFragment.class, OtherFragment.class);

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        // Signed in before each test; the 401 test then checks that this token is cleared.
        TestServer.signIn(context);
    }

    /** The intent DailyList/MonthlyListRecyclerViewAdapter build for a row. */
    private Intent row(int position, String name, String memberId) {
        Intent intent = new Intent(context, PersonalIncomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("name", name);
        // The icon URL points at the server's files path, keyed by memberId.
        bundle.putString("icon", server.baseUrl() + "files/avatar-" + memberId + ".png");
        bundle.putString("memberId", memberId);
        intent.putExtras(bundle);
        return intent;
    }

    private static String text(PersonalIncomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headTotalsInYuanAndFiveTabsInStepWithTheTabBar() {
        // Copies the server's current income lists so only otherIncome is changed below.
        JsonObject lists = JsonParser.parseString(server.envelope("app/v1/top/moneyMaker/allIncomeList").get("data")
                .toString()).getAsJsonObject();
        // An empty otherIncome makes the fifth tab the one with no rows.
        lists.add("otherIncome", new JsonArray());
        server.answer("app/v1/top/moneyMaker/allIncomeList", "200", "成功", lists);
        PersonalIncomeActivity activity = Robolectric.buildActivity(PersonalIncomeActivity.class,
                row(3, "小雨点", "88103")).setup().get();
        ViewPager pager = activity.findViewById(R.id.tab_viewpager);
        // Both the adapter and the header total are set asynchronously, so the test waits for
        // each.
        TestServer.await(() -> pager.getAdapter() != null && "52000商币".equals(text(activity, R.id.tv_total_revenue)));

        assertEquals("88103", server.last("app/v1/top/moneyMaker/head").param("memberId"));
        assertEquals("88103", server.last("app/v1/top/moneyMaker/allIncomeList").param("memberId"));
        assertEquals("小雨点", text(activity, R.id.tv_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_rank).getVisibility());
        // Position 3 is fourth place, so image_rank is shown with the "four" image; the next test
        // shows a top-three position using lin_rank instead.
        assertEquals(R.mipmap.four, shadowOf(activity.findViewById(R.id.image_rank).getBackground()).getCreatedFromResId());
        assertEquals("52000商币", text(activity, R.id.tv_today_earnings));
        // Totals are shown in 商币 and in yuan at 1000 per yuan: 52000 gives 52.00, and 30.00 stands
        // for 30000 in the try-it-out list.
        assertEquals("(52.00元)", text(activity, R.id.tv_money));
        assertEquals("(30.00元)", text(activity, R.id.tv_try_it_out_money));
        assertEquals("(6.00元)", text(activity, R.id.tv_part_time_job_money));
        assertEquals("(3.00元)", text(activity, R.id.tv_video_money));
        assertEquals("(12.00元)", text(activity, R.id.tv_invite_money));
        assertEquals("(1.00元)", text(activity, R.id.tv_summary_money));

        BubbleNavigationConstraintView bar = activity.findViewById(R.id.top_navigation_constraint);
        assertEquals(5, pager.getAdapter().getCount());
        // Expected row counts per tab: the first four come from the default lists, and the last is
        // 0 because otherIncome was emptied above.
        int[] rows = {3, 2, 2, 2, 0};
        for (int i = 0; i < 5; i++) {
            bar.getChildAt(i).performClick();
            // Idling the main looper lets the page change and fragment view creation run before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertTrue(TABS.get(i).isInstance(shown));
            View page = shown.getView();
            RecyclerView rv = page.findViewById(R.id.recyclerView);
            // A list with rows shows the RecyclerView; an empty list hides it and shows
            // lin_default instead.
            if (rows[i] > 0) {
                assertEquals(View.VISIBLE, rv.getVisibility());
                assertEquals(rows[i], rv.getAdapter().getItemCount());
            } else {
                assertEquals(View.GONE, rv.getVisibility());
                assertEquals(View.VISIBLE, page.findViewById(R.id.lin_default).getVisibility());
            }
        }
        // The reverse direction: changing the pager must move the bar's active item.
        pager.setCurrentItem(1);
        assertEquals(1, bar.getCurrentActiveItemPosition());
    }

    @Test
    public void aTopThreeRankMarksTheRowBackgroundAndAnExpiredLoginGoesToLogin() {
        PersonalIncomeActivity first = Robolectric.buildActivity(PersonalIncomeActivity.class,
                row(0, "快乐的小鱼", "88100")).setup().get();
        // Position 0 puts the "one" image on lin_rank and hides image_rank.
        assertEquals(R.mipmap.one, shadowOf(first.findViewById(R.id.lin_rank).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, first.findViewById(R.id.image_rank).getVisibility());

        // A 401 from the head call ends the session: the screen finishes, starts login and clears
        // the token.
        server.httpStatus("app/v1/top/moneyMaker/head", 401);
        PersonalIncomeActivity expired = Robolectric.buildActivity(PersonalIncomeActivity.class,
                row(1, "风一样的男子", "88101")).setup().get();
        TestServer.await(expired::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.get(context, "token", ""));
    }

    /** Four records: a full one first, then three with no fields. */
    private static <T> List<T> records(TypeToken<List<T>> type) {
        return new Gson().fromJson(("[{'amount':'100','createTime':'2026-12-16 09:00:00','spareC':'签到奖励',"
                + "'name':'消消乐大冒险','remark':'通关第20关','type':'1'},{},{},{}]").replace('\'', '"'), type.getType());
    }

    /** Binds rank 1 and then rank 4 (a record with no fields) into one holder; returns the row. */
    private static View rebound(RecyclerView.Adapter adapter, Activity context) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 3);
        assertEquals("4", TestServer.text(holder.itemView, R.id.tv_game_rank));
        return holder.itemView;
    }

    @Test
    public void aRowReusedForRankFourShowsTheLayoutsColourAndNoFieldsOfRankOne() {
        // A plain Activity is enough to inflate the adapters' rows.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter[] adapters = {
                new TryItOutRecyclerViewAdapter(context, records(new TypeToken<List<AllIncomeListModel.DataBean.GameIncomeBean>>() { })),
                new PartTimeJobRecyclerViewAdapter(context, records(new TypeToken<List<AllIncomeListModel.DataBean.WorkIncomeBean>>() { })),
                new VideoRecyclerViewAdapter(context, records(new TypeToken<List<AllIncomeListModel.DataBean.VideoIncomeBean>>() { })),
                new OtherRecyclerViewAdapter(context, records(new TypeToken<List<AllIncomeListModel.DataBean.OtherIncomeBean>>() { }))};
        // For each adapter, the ids whose text must be empty after rebinding to an empty record;
        // if they kept text, it would be rank 1's values.
        int[][] emptied = {
                {R.id.tv_game_name, R.id.tv_game_type_name, R.id.tv_game_content, R.id.tv_game_reward, R.id.tv_game_time},
                {R.id.tv_game_content, R.id.tv_gold, R.id.tv_money, R.id.tv_time},
                {R.id.tv_game_content, R.id.tv_gold, R.id.tv_money, R.id.tv_time},
                {R.id.tv_gold, R.id.tv_money, R.id.tv_time}};
        for (int i = 0; i < adapters.length; i++) {
            View row = rebound(adapters[i], context);
            // The rank colour must match a default TextView's, so no colour set for rank 1 stays
            // on the reused row.
            assertEquals(new TextView(context).getCurrentTextColor(),
                    ((TextView) row.findViewById(R.id.tv_game_rank)).getCurrentTextColor());
            for (int id : emptied[i]) {
                // The adapter's class name is the failure message, naming which of the four left
                // text behind.
                assertEquals(adapters[i].getClass().getSimpleName(), "", TestServer.text(row, id));
            }
        }
    }
}
