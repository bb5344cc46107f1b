/*
 * Tests the balance-details screen and three of its row adapters under Robolectric against a stub
 * server. The first test opens the activity and checks the totals, that each of four tabs shows
 * only its own list, and that each list loads a second page, then stops with a no-more-data toast,
 * then returns to page 1 on a pull. The second binds two records into one reused holder per
 * adapter and checks that the second row keeps nothing from the first. setUp starts the server and
 * signs in before each test.
 */
package com.zalvovan.game.activity.balance;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.adapter.PromoteIncomeRecyclerAdapter;
import com.zalvovan.game.adapter.WithdrawRecyclerAdapter;
import com.zalvovan.game.adapter.WorkIncomeRecyclerAdapter;
import com.zalvovan.game.model.PromoteIncomeModel;
import com.zalvovan.game.model.WithdrawsModel;
import com.zalvovan.game.model.WorkIncomeModel;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static com.zalvovan.game.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The balance details screen, started as the my tab starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BalanceDetailActivityTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        TestServer.signIn(context);
    }

    /** Runs the 1000 ms the refresh and load-more listeners wait before they ask. */
    private static void afterTheDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static int count(RecyclerView list) {
        // Returns -1 before an adapter exists, so the await conditions read false instead of
        // throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void totalsTabsAndFourPagedLists() {
        // 11 withdraw records, so every list has a second page (14, 12, 14 and 11 rows in all).
        JsonArray records = new JsonArray();
        // Eleven records fill a first page of 10 and leave 1 for page 2, matching the withdraw
        // total of 11.
        for (int i = 0; i < 11; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("createTime", "2026-12-01 09:00:00");
            record.addProperty("remark", "提现" + i + "元");
            record.addProperty("status", "1");
            record.addProperty("opinion", "");
            records.add(record);
        }
        JsonObject withdraws = new JsonObject();
        withdraws.add("records", records);
        // Only the withdraw list gets an answer here; the other three lists reach their totals
        // from the server's own answers.
        server.answer("app/v1/withdrawRecord", "200", "成功", withdraws);

        BalanceDetailActivity activity = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        afterTheDelay();
        // lists, layouts, paths and totals line up by index, so position i always names the same
        // list.
        RecyclerView[] lists = {activity.conventional_Recycler, activity.work_income_recycler_view,
                activity.promote_income_recycler_view, activity.withdraw_recycler_view};
        // The fields are cast because autoLoadMore, autoRefresh and isNoMoreData belong to
        // SmartRefreshLayout.
        SmartRefreshLayout[] layouts = {(SmartRefreshLayout) activity.conventional_income_refresh_layout,
                (SmartRefreshLayout) activity.work_income_refresh_layout,
                (SmartRefreshLayout) activity.promote_income_refresh_layout,
                (SmartRefreshLayout) activity.withdraw_refresh_layout};
        String[] paths = {"comprehensiveIncome", "workIncome", "promotionRevenueIncome", "withdrawRecord"};
        int[] totals = {14, 12, 14, 11};
        // Waits for all four first pages and the earned total together, so the later checks don't
        // race the loads.
        TestServer.await(() -> count(lists[0]) == 10 && count(lists[1]) == 10 && count(lists[2]) == 10
                && count(lists[3]) == 10 && "86500元".equals(activity.tv_earned.getText().toString()));
        assertEquals("1280元", activity.tv_earn_today.getText().toString());
        assertEquals("8400元", activity.tv_earn_this_week.getText().toString());
        assertEquals("23400元", activity.tv_earn_this_month.getText().toString());

        View[] tabs = {activity.lin_conventional_income, activity.lin_job_income, activity.lin_promote_income,
                activity.lin_withdraw_income};
        // Clicking tab i must show list i and set every other list to GONE; e.g. the third tab
        // leaves lists 0, 1 and 3 gone.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            for (int j = 0; j < lists.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, lists[j].getVisibility());
            }
        }

        for (int i = 0; i < lists.length; i++) {
            // A final copy of i, because the await lambdas can't capture the changing loop
            // variable.
            final int n = i;
            List<int[]> inserted = new ArrayList<>();
            // Registered after page 1 so it sees only the load-more insertion.
            lists[i].getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(new int[]{positionStart, itemCount});
                }
            });
            layouts[i].autoLoadMore();
            afterTheDelay();
            TestServer.await(() -> count(lists[n]) == totals[n]);
            assertEquals("2", server.last("app/v1/" + paths[i]).param("page"));
            assertEquals(1, inserted.size());
            // For the withdraw list, 11 rows give one insertion at 10 of 1; paths[i] names the
            // failing list in the message.
            assertEquals(paths[i], 10, inserted.get(0)[0]);
            assertEquals(paths[i], totals[i] - 10, inserted.get(0)[1]);

            // The second page was short: the next load-more asks nothing and says so.
            ShadowToast.reset();
            layouts[i].autoLoadMore();
            afterTheDelay();
            assertEquals("暂无更多的数据啦~", ShadowToast.getTextOfLatestToast());
            assertTrue(layouts[i].isNoMoreData());
            // Page is still "2", so no new request was made.
            assertEquals("2", server.last("app/v1/" + paths[i]).param("page"));

            // A pull starts again from page 1.
            layouts[i].autoRefresh();
            afterTheDelay();
            TestServer.await(() -> count(lists[n]) == 10);
            assertEquals("1", server.last("app/v1/" + paths[i]).param("page"));
            // The pull clears the no-more-data flag again.
            assertTrue(!layouts[i].isNoMoreData());
        }
    }

    /** Records from single-quoted JSON. */
    private static <T> List<T> records(String singleQuoted, TypeToken<List<T>> type) {
        // Swapping single quotes for double quotes lets the JSON sit in Java strings without
        // escapes; any apostrophe inside a value would be swapped too.
        return new Gson().fromJson(JsonParser.parseString(singleQuoted.replace('\'', '"')), type.getType());
    }

    /** Binds record 0 into a new holder, checks it with first, then binds record 1 into the same holder. */
    private static View rebound(RecyclerView.Adapter adapter, Activity activity, Consumer<View> first) {
        // A FrameLayout stands in as the parent, and view type 0 is passed since none of these
        // adapters is given another.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        first.accept(holder.itemView);
        // The same holder is rebound, which is what a scrolled-away row goes through.
        adapter.onBindViewHolder(holder, 1);
        return holder.itemView;
    }

    private static int colour(View row, int id) {
        // Reads the colour as currently set, so a leftover status colour shows up here.
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void eachRowShowsItsOwnRecordInItsOwnUnitWhenReused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A yuan promotion reward shows its own amount, not a thousandth of it.
        View promote = rebound(new PromoteIncomeRecyclerAdapter(activity, records("[{'amount':'50','amountType':'CNY',"
                + "'createTime':'2026-12-16 12:00:00','memberNickName':'快乐的小鱼','type':'INVITATION_REWARD'},{}]",
                new TypeToken<List<PromoteIncomeModel.DataBean.RecordsBean>>() { })), activity,
                row -> assertEquals("收益(50.00元)", text(row, R.id.tv_income)));
        // The empty second record leaves the date, income and description blank.
        for (int id : new int[]{R.id.tv_data, R.id.tv_income, R.id.tv_game_reward_description}) {
            assertEquals("", text(promote, id));
        }

        // A rejection's reason and red status don't pass to a record with status 1.
        View withdraw = rebound(new WithdrawRecyclerAdapter(activity, records("[{'status':'4','opinion':'支付宝账号有误',"
                + "'remark':'提现20元'},{'status':'1','remark':'提现1元'}]",
                new TypeToken<List<WithdrawsModel.DataBean.RecordsBean>>() { })), activity,
                row -> assertEquals("支付宝账号有误", text(row, R.id.tv_reason)));
        assertEquals("", text(withdraw, R.id.tv_reason));
        assertEquals("", text(withdraw, R.id.tv_status));
        // A fresh TextView's colour is the default, so the status colour from the rejected record
        // was reset.
        assertEquals(new TextView(activity).getCurrentTextColor(), colour(withdraw, R.id.tv_status));

        // An amount with three decimals is rounded; another event type keeps neither amounts nor colour.
        View work = rebound(new WorkIncomeRecyclerAdapter(activity, records("[{'amount':'12.345',"
                + "'evnetTypeName':'农场收益','spareC':'小羊'},{'amount':'100','evnetTypeName':'农场奖励'}]",
                new TypeToken<List<WorkIncomeModel.DataBean.RecordsBean>>() { })), activity,
                row -> assertEquals("收益12.35商币", text(row, R.id.tv_gold)));
        // The first binding showed 12.345 as "12.35"; the second record's type shows neither
        // amount.
        assertEquals("", text(work, R.id.tv_gold));
        assertEquals("", text(work, R.id.tv_cash));
        assertEquals(new TextView(activity).getCurrentTextColor(), colour(work, R.id.tv_status));
    }
}
