/*
 * Drives the type-ranking screen under Robolectric against a stub server, where three tabs each
 * hold a fragment that pages through listGamesPageMap answers for one game type. games seeds a
 * type's answer, page finds a tab's fragment view, and lastOfType picks that type's newest
 * request. pagesThrough and retriesAFailedPage then run the same load-more, no-more-data, refresh
 * and retry steps on each tab in turn. The last test binds the two row adapters directly to check
 * that a reused row is cleared. setUp starts the server and signs in before each test, so every
 * helper relies on that state.
 */
package com.zalvovan.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.adapter.CasualGameRankingRecyclerViewAdapter;
import com.zalvovan.game.adapter.MobileGameRankingRecyclerViewAdapter;
import com.zalvovan.game.fragment.typeRanking.applicationGameRanking.ApplicationGameRankingFragment;
import com.zalvovan.game.fragment.typeRanking.casualGameRanking.CasualGameRankingFragment;
import com.zalvovan.game.fragment.typeRanking.mobileGameRanking.MobileGameRankingFragment;
import com.zalvovan.game.model.ListGamesModel;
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
import static com.zalvovan.game.TestServer.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TypeGameRankingActivityTest {

    /**
     * Requests are matched on this bare path, while answers are keyed by PATH + "?type=" + type,
     * so each type holds its own answer.
     */
    private static final String PATH = "app/v1/listGamesPageMap";

    /** Records the ranges a list's adapter is told were inserted. */
    static class Inserts extends RecyclerView.AdapterDataObserver {
        /**
         * Kept as "start+count" strings so a whole history compares in one assertEquals, e.g.
         * "[10+3]".
         */
        final List<String> ranges = new ArrayList<>();

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Only insertions are recorded; a full reload through another notify call would leave
            // this list empty and fail the range check.
            ranges.add(positionStart + "+" + itemCount);
        }
    }

    private StubServer server;
    private TypeGameRankingActivity ranking;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication());
    }

    /** n games of one type, as the type's listGamesPageMap answer holds them. */
    private void games(String type, int n) {
        // Ids are built as type + "0" + i, so game 1 of type "3" is "301", the id the details test
        // expects from row 0 of the third tab.
        JsonArray list = new JsonArray();
        for (int i = 1; i <= n; i++) {
            JsonObject game = new JsonObject();
            game.addProperty("id", type + "0" + i);
            game.addProperty("adId", "ad" + type + "0" + i);
            game.addProperty("type", type);
            game.addProperty("name", "类" + type + "游戏" + i);
            // The details extra is checked as server.baseUrl() + "files/game-301.apk", so this
            // "{base}" prefix comes back to the app as the server's base URL.
            game.addProperty("gamePath", "{base}files/game-" + type + "0" + i + ".apk");
            list.add(game);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        // Each call replaces the type's earlier answer, which is how a 500 answer is later swapped
        // back for games.
        server.answer(PATH + "?type=" + type, "200", "成功", data);
    }

    private static void afterOneSecond() {
        // Advances the main looper's fake clock by 1000 ms, so tasks posted with up to that delay
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private View page(Class<? extends Fragment> type) {
        // Only attached fragments are searched, so a tab must already have been shown; otherwise
        // this fails with an AssertionError naming the fragment class.
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private StubServer.Request lastOfType(String type) {
        // Keeps overwriting last so the newest matching request wins; returns null when none
        // match, and the callers' param calls would then throw.
        StubServer.Request last = null;
        for (StubServer.Request r : server.requests()) {
            if (r.path.equals(PATH) && type.equals(r.param("type"))) {
                last = r;
            }
        }
        return last;
    }

    /**
     * Checks page 1 of a type's list, then loads more twice (page 2 is appended, then loading
     * ends), then refreshes.
     */
    private void pagesThrough(View page, String type, int total) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // The adapter is set only once page 1 has arrived, so its count can't be read any earlier.
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        // Page 1 is requested as page 1, limit 10, flag 1, more 1 with an empty name; all five are
        // checked.
        StubServer.Request first = lastOfType(type);
        assertEquals("1", first.param("page"));
        assertEquals("10", first.param("limit"));
        assertEquals("1", first.param("flag"));
        assertEquals("", first.param("name"));
        assertEquals("1", first.param("more"));

        Inserts inserts = new Inserts();
        // Registered after page 1 so it records only what load-more inserts.
        list.getAdapter().registerAdapterDataObserver(inserts);
        refresh.autoLoadMore();
        afterOneSecond();
        TestServer.await(() -> list.getAdapter().getItemCount() == total);
        assertEquals("2", lastOfType(type).param("page"));
        // For total 13, page 2 adds 3 rows at position 10, giving "[10+3]": one appended range,
        // not a rebuilt list.
        assertEquals("[10+" + (total - 10) + "]", inserts.ranges.toString());

        // Every game is shown by now, so this load-more ends with the no-more-data toast and sets
        // the layout's no-more-data flag.
        refresh.autoLoadMore();
        afterOneSecond();
        assertEquals("暂无更多的数据啦~", ShadowToast.getTextOfLatestToast());
        assertTrue(refresh.isNoMoreData());

        // a pull-to-refresh starts again from page 1
        refresh.autoRefresh();
        afterOneSecond();
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("1", lastOfType(type).param("page"));
        // The refresh clears the no-more-data flag, so paging can start again.
        assertFalse(refresh.isNoMoreData());
    }

    /** After page 1 of a type's list, a load-more fails; the next one asks for page 2 again. */
    private void retriesAFailedPage(View page, String type) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        TestServer.await(() -> list.getAdapter() != null);
        // Switching the type's answer to a 500 makes the coming page-2 request fail.
        server.answer(PATH + "?type=" + type, "500", "系统繁忙", null);
        refresh.autoLoadMore();
        afterOneSecond();
        // The failing request must have been sent before the answer is changed back.
        TestServer.await(() -> "2".equals(lastOfType(type).param("page")));
        // Adds 300 ms of wall-clock time so the failed answer can be handled before the next
        // answer is set.
        long answered = System.currentTimeMillis() + 300;
        TestServer.await(() -> System.currentTimeMillis() > answered);

        // Restores 13 games so the retry succeeds and fills the list to 13.
        games(type, 13);
        refresh.autoLoadMore();
        afterOneSecond();
        TestServer.await(() -> list.getAdapter().getItemCount() == 13);
        // The retry asks for page 2 again, so the failed load did not move the page on.
        assertEquals("2", lastOfType(type).param("page"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        // All three types are seeded before the activity is built, because each tab's fragment may
        // ask as soon as it is created.
        games("1", 13);
        games("2", 13);
        games("3", 13);
        ranking = Robolectric.buildActivity(TypeGameRankingActivity.class).setup().get();
        afterOneSecond();
        retriesAFailedPage(page(MobileGameRankingFragment.class), "1");
        ranking.findViewById(R.id.tv_tab_casual_game).performClick();
        retriesAFailedPage(page(CasualGameRankingFragment.class), "2");
        ranking.findViewById(R.id.tv_tab_application_game).performClick();
        // The third tab gets an extra second of looper time before its page is read.
        afterOneSecond();
        retriesAFailedPage(page(ApplicationGameRankingFragment.class), "3");
    }

    @Test
    public void threeTabsPageTheirTypesAndRowsOpenDetails() throws Exception {
        games("1", 13);
        games("2", 12);
        games("3", 11);
        ranking = Robolectric.buildActivity(TypeGameRankingActivity.class).setup().get();
        afterOneSecond();
        pagesThrough(page(MobileGameRankingFragment.class), "1", 13);

        ranking.findViewById(R.id.tv_tab_casual_game).performClick();
        pagesThrough(page(CasualGameRankingFragment.class), "2", 12);

        ranking.findViewById(R.id.tv_tab_application_game).performClick();
        // Clicking the third tab moves the pager to index 2.
        assertEquals(2, ((ViewPager) ranking.findViewById(R.id.type_ranking_viewpager)).getCurrentItem());
        afterOneSecond();
        pagesThrough(page(ApplicationGameRankingFragment.class), "3", 11);

        RecyclerView list = page(ApplicationGameRankingFragment.class).findViewById(R.id.recycler_view);
        TestServer.allowTap(); // the user waits out the 500 ms double-tap guard
        // Runs pending main-looper work so the rows are laid out before a holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_to_make_money).performClick();
        Intent details = shadowOf(ranking).getNextStartedActivity();
        assertEquals(GameDetailsWebViewActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 of type "3" is game "301", and its id, type and resolved gamePath go into the
        // details intent.
        assertEquals("301", details.getStringExtra("id"));
        assertEquals("3", details.getStringExtra("type"));
        assertEquals(server.baseUrl() + "files/game-301.apk", details.getStringExtra("gamePath"));
    }

    @Test
    public void aRankingRowReboundToAGameWithEmptyValuesShowsNoneOfTheFormerGame() {
        // A bare Activity is enough as the adapters' context; no ranking screen is built.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The second record {} has no fields, so binding it into the same holder must remove
        // everything the first left.
        List<ListGamesModel.DataBeanX.DataBean> games = new Gson().fromJson("[{\"icon\":\"" + server.baseUrl() + "files/icon.png\","
                + "\"name\":\"甲游戏\",\"label\":\"休闲\",\"remark\":\"三消\",\"taskMaxProfit\":\"50\",\"taskUnit\":\"元\"},{}]",
                new TypeToken<List<ListGamesModel.DataBeanX.DataBean>>() {}.getType());
        int[] ids = {R.id.tv_game_name, R.id.tv_game_type_name, R.id.tv_game_content, R.id.tv_game_recharge_money};
        // Both adapters get the same check with the same two records.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new MobileGameRankingRecyclerViewAdapter(host, games),
                new CasualGameRankingRecyclerViewAdapter(host, games)}) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            ImageView icon = holder.itemView.findViewById(R.id.image_game_icon);
            adapter.onBindViewHolder(holder, 0);
            // Showing a picture in the icon first means a null drawable after the rebind proves
            // the icon was cleared, not merely never set.
            TestServer.showPicture(icon);
            assertEquals("甲游戏", text(holder.itemView, R.id.tv_game_name));
            adapter.onBindViewHolder(holder, 1);
            assertNull(icon.getDrawable());
            for (int id : ids) {
                assertEquals("", text(holder.itemView, id));
            }
        }
    }
}
