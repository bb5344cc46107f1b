/*
 * Robolectric test of SearchActivity against a StubServer holding 13 games. Tapping a hot name
 * only fills the search box, and a blank query is refused with a toast. A real query asks for page
 * 1 with limit 10 and shows the results list in place of the hot names. Load-more then asks for
 * page 2, and the test watches which rows the adapter reports as inserted. Each search and
 * load-more is followed by advancing the main looper one second, because the screen's replies
 * arrive after a delay.
 */
package com.zalvovan.game.activity.search;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SearchActivityTest {

    /** Records the ranges the results adapter is told were inserted. */
    static class Inserts extends RecyclerView.AdapterDataObserver {
        /**
         * Each entry is "start+count", so the list prints as "[10+3]" after one insert of three
         * rows at position 10.
         */
        final List<String> ranges = new ArrayList<>();

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            ranges.add(positionStart + "+" + itemCount);
        }
    }

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication());
    }

    /** n games named 星际1..n, as app/v1/listGamesPage holds them. */
    static JsonObject games(int n) {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= n; i++) {
            JsonObject game = new JsonObject();
            game.addProperty("id", String.valueOf(500 + i));
            game.addProperty("adId", "ad" + (500 + i));
            game.addProperty("type", "1");
            game.addProperty("name", "星际" + i);
            game.addProperty("maxProfit", "100");
            game.addProperty("gamePath", "{base}files/game-" + (500 + i) + ".apk");
            list.add(game);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

    private static void afterOneSecond() {
        // Moves the main looper clock forward 1000 ms, so work posted with a delay of up to one
        // second runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void searchFillsFromHotNamesPagesResultsAndStopsOnAShortPage() {
        server.answer("app/v1/listGamesPage", "200", "成功", games(13));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // a hot name only fills the box
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 of the hot list carries the name "罪恶都市"; tapping it only sets the box text
        // and sends no search.
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_game_name).performClick();
        assertEquals("罪恶都市", search.et_search.getText().toString());

        // Whitespace alone counts as empty, so no request goes out and the toast asks for a name.
        search.et_search.setText("  ");
        search.lin_search.performClick();
        assertEquals("请输入搜索游戏的名称", ShadowToast.getTextOfLatestToast());

        search.et_search.setText("星际");
        search.lin_search.performClick();
        afterOneSecond();
        TestServer.await(() -> search.recyclerView_List.getAdapter() != null);
        // The first search sends flag "1", the trimmed name, page "1" and limit "10".
        StubServer.Request first = server.last("app/v1/listGamesPage");
        assertEquals("1", first.param("flag"));
        assertEquals("星际", first.param("name"));
        assertEquals("1", first.param("page"));
        assertEquals("10", first.param("limit"));
        RecyclerView.Adapter<?> results = search.recyclerView_List.getAdapter();
        // Ten rows, not 13, because page 1 is capped by the limit.
        assertEquals(10, results.getItemCount());
        // Showing results hides the hot-name panel.
        assertEquals(View.VISIBLE, search.lin_list.getVisibility());
        assertEquals(View.GONE, search.lin_hot.getVisibility());
        // The looper is idled so the rows lay out before the holder at position 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("星际1", ((TextView) search.recyclerView_List.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_game_name)).getText().toString());

        // load-more appends page 2 and tells the adapter of exactly the new rows
        Inserts inserts = new Inserts();
        // The observer is registered only after page 1, so it records only what load-more inserts.
        results.registerAdapterDataObserver(inserts);
        SmartRefreshLayout refresh = (SmartRefreshLayout) search.refreshLayout;
        refresh.autoLoadMore();
        afterOneSecond();
        TestServer.await(() -> results.getItemCount() == 13);
        assertEquals("2", server.last("app/v1/listGamesPage").param("page"));
        // A single range at 10 for 3 rows shows that page 2 was appended, not reloaded.
        assertEquals("[10+3]", inserts.ranges.toString());

        // that page had fewer than ten rows: the next load-more ends loading
        int asked = server.requests().size();
        refresh.autoLoadMore();
        afterOneSecond();
        assertEquals("暂无更多的数据啦~", ShadowToast.getTextOfLatestToast());
        // A page shorter than ten rows leaves the layout in the no-more-data state, and the next
        // load-more only shows the toast.
        assertTrue(refresh.isNoMoreData());
        assertEquals(asked, server.requests().size());
    }
}
