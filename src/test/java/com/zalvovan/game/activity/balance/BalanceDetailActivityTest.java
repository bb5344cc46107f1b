package com.zalvovan.game.activity.balance;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.TestServer;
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
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void totalsTabsAndFourPagedLists() {
        // 11 withdraw records, so every list has a second page (14, 12, 14 and 11 rows in all).
        JsonArray records = new JsonArray();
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
        server.answer("app/v1/withdrawRecord", "200", "成功", withdraws);

        BalanceDetailActivity activity = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        afterTheDelay();
        RecyclerView[] lists = {activity.conventional_Recycler, activity.work_income_recycler_view,
                activity.promote_income_recycler_view, activity.withdraw_recycler_view};
        SmartRefreshLayout[] layouts = {(SmartRefreshLayout) activity.conventional_income_refresh_layout,
                (SmartRefreshLayout) activity.work_income_refresh_layout,
                (SmartRefreshLayout) activity.promote_income_refresh_layout,
                (SmartRefreshLayout) activity.withdraw_refresh_layout};
        String[] paths = {"comprehensiveIncome", "workIncome", "promotionRevenueIncome", "withdrawRecord"};
        int[] totals = {14, 12, 14, 11};
        TestServer.await(() -> count(lists[0]) == 10 && count(lists[1]) == 10 && count(lists[2]) == 10
                && count(lists[3]) == 10 && "86500元".equals(activity.tv_earned.getText().toString()));
        assertEquals("1280元", activity.tv_earn_today.getText().toString());
        assertEquals("8400元", activity.tv_earn_this_week.getText().toString());
        assertEquals("23400元", activity.tv_earn_this_month.getText().toString());

        View[] tabs = {activity.lin_conventional_income, activity.lin_job_income, activity.lin_promote_income,
                activity.lin_withdraw_income};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            for (int j = 0; j < lists.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, lists[j].getVisibility());
            }
        }

        for (int i = 0; i < lists.length; i++) {
            final int n = i;
            List<int[]> inserted = new ArrayList<>();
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
            assertEquals(paths[i], 10, inserted.get(0)[0]);
            assertEquals(paths[i], totals[i] - 10, inserted.get(0)[1]);

            // The second page was short: the next load-more asks nothing and says so.
            ShadowToast.reset();
            layouts[i].autoLoadMore();
            afterTheDelay();
            assertEquals("暂无更多的数据啦~", ShadowToast.getTextOfLatestToast());
            assertTrue(layouts[i].isNoMoreData());
            assertEquals("2", server.last("app/v1/" + paths[i]).param("page"));

            // A pull starts again from page 1.
            layouts[i].autoRefresh();
            afterTheDelay();
            TestServer.await(() -> count(lists[n]) == 10);
            assertEquals("1", server.last("app/v1/" + paths[i]).param("page"));
            assertTrue(!layouts[i].isNoMoreData());
        }
    }
}
