/*
 * Exercises BeingPlayFragment, HomeActivity's second page, against a StubServer that TestServer
 * starts before each test. setUp starts the server and signs in, and openPlayingTab then reaches
 * the tab through the bottom bar and waits for its three RecyclerViews to fill. The first test
 * checks the rows, the screens their buttons start, the search entry and a reload after a posted
 * BeingPlayEventBusModel. The other two tests check that an HTTP 401 clears the saved token and
 * starts LoginActivity, and that it does so only once when three requests fail together.
 */
package com.zalvovan.game.fragment.being;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.activity.search.SearchActivity;
import com.zalvovan.game.model.BeingPlayEventBusModel;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BeingPlayFragmentTest {

    /**
     * The server is kept in a field so helpers can read its request log and tests can change its
     * answers.
     */
    private StubServer server;
    private HomeActivity home;
    private BeingPlayFragment fragment;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication());
    }

    /** Opens HomeActivity and taps the bottom bar's second tab, as a user reaches the playing tab. */
    private void openPlayingTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.bottom_navigation_view_linear);
        bar.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        // Keeps the last BeingPlayFragment among the attached fragments. If none is found,
        // fragment stays null and the await below fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BeingPlayFragment) {
                fragment = (BeingPlayFragment) f;
            }
        }
        // Waits until all three adapters report items, so the row lookups that follow do not hit
        // lists that are still loading.
        TestServer.await(() -> count(fragment.task_recycler_view) > 0 && count(fragment.recyclerView) > 0
                && count(fragment.normal_recycler_view) > 0);
    }

    /**
     * Counts every recorded request whose path equals the argument. The tests take counts before
     * and after an action to prove that exactly one more call went out.
     */
    private int requests(String path) {
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * A list that has no adapter yet counts as empty, so the await in openPlayingTab can poll
     * before the adapters are set.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The user waits out the app's shared 500 ms double-tap guard before the next tap. */
    private static void userPauses() {
        // allowTap clears the guard, and idling the main looper then runs any work already posted
        // before the next tap happens.
        TestServer.allowTap();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row's button and returns what it started. */
    private Intent tapRow(RecyclerView list, int position, int buttonId) throws Exception {
        userPauses();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows that are already bound can be tapped this way.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the oldest started Intent and returns it, so each tap's
        // result has to be read before the next tap.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Each details launch carries the game id, an adId of "ad" plus that id, type "1" and an apk
     * URL under the server's files path. For id 1003 that is adId "ad1003" and gamePath baseUrl +
     * "files/game-1003.apk".
     */
    private void assertDetails(Intent intent, String id) {
        assertEquals(GameDetailsWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals("ad" + id, intent.getStringExtra("adId"));
        assertEquals("1", intent.getStringExtra("type"));
        assertEquals(server.baseUrl() + "files/game-" + id + ".apk", intent.getStringExtra("gamePath"));
    }

    @Test
    public void playingTabShowsItsThreeListsOpensDetailsAndSearchAndReloadsOnEvent() throws Exception {
        openPlayingTab();

        // With the answers as set, the task list holds five rows and the placeholder lin_default
        // stays hidden.
        assertEquals(5, count(fragment.task_recycler_view));
        assertEquals(View.GONE, fragment.lin_default.getVisibility());
        // The playing list is requested as page 1 with a page size of 200.
        StubServer.Request proceed = server.last("app/v1/pageProceed");
        assertEquals("1", proceed.param("pageNo"));
        assertEquals("200", proceed.param("pageSize"));
        // make-money rows: layout "1" is a task card, layout "2" (third row) an ad row
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the RecyclerView bind its rows before the holders for rows 0 and 2
        // are looked up.
        View card = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        View ad = fragment.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(card.findViewById(R.id.image_start_task));
        assertNull(ad.findViewById(R.id.image_start_task));
        assertNotNull(ad.findViewById(R.id.image_advertising));

        // Each list's button opens details for a different game: the task list's first row opens
        // 1003, the make-money list's second row opens 1002 and the normal list's first row opens
        // 1001.
        assertDetails(tapRow(fragment.task_recycler_view, 0, R.id.image_go_carry_out), "1003");
        assertDetails(tapRow(fragment.recyclerView, 1, R.id.image_start_task), "1002");
        assertDetails(tapRow(fragment.normal_recycler_view, 0, R.id.image_keep_on_task), "1001");

        // The search entry is behind the same tap guard, so the test pauses here too.
        userPauses();
        fragment.lin_search.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the event reloads all three lists: an empty special-topic list now shows its placeholder
        server.answer("app/v1/listSpecial", "200", "成功", new JsonArray());
        // The counts are taken before the event, so the await can require exactly one more call to
        // each of the two endpoints.
        int makeMoney = requests("app/v1/listMakeMoney");
        int playing = requests("app/v1/pageProceed");
        // A BeingPlayEventBusModel carrying "1" is the event the fragment answers by reloading its
        // lists.
        EventBusUtils.post(new BeingPlayEventBusModel("1"));
        TestServer.await(() -> fragment.lin_default.getVisibility() == View.VISIBLE
                && requests("app/v1/listMakeMoney") == makeMoney + 1 && requests("app/v1/pageProceed") == playing + 1);
        // With the special-topic answer empty, that list is hidden and the placeholder takes its
        // place.
        assertEquals(View.GONE, fragment.task_recycler_view.getVisibility());
    }

    @Test
    public void anExpiredLoginOnThePlayingListClearsTheTokenAndOpensLogin() {
        // Only the playing-list endpoint answers 401. Every other endpoint answers as configured.
        server.httpStatus("app/v1/pageProceed", 401);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity finishes as part of the 401 handling, so the test waits for that before it
        // checks the token.
        TestServer.await(home::isFinishing);
        // String.valueOf turns whatever is stored under "token" into text, and the test expects
        // the empty string once the token has been cleared.
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(home, "token", "")));
        boolean login = false;
        // Drains every started Intent, because other pages of HomeActivity may also start screens.
        // The test only requires that one of them is LoginActivity.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            login |= LoginActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(login);
    }

    @Test
    public void anExpiredLoginOnAllThreeListsOpensLoginOnce() {
        // The stored token is "expired", so that all three list requests come back as an expired
        // login.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        // The tab alone in a plain screen, so that only its three lists are asked for.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts only this fragment, committed synchronously with
        // commitNow.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BeingPlayFragment.newInstance()).commitNow();
        // Waits until the three list endpoints have seen three requests between them.
        TestServer.await(() -> requests("app/v1/listSpecial") + requests("app/v1/listMakeMoney")
                + requests("app/v1/pageProceed") == 3);
        // A further 500 ms of wall time lets the remaining failure answers arrive and be handled,
        // so a second LoginActivity launch would still be counted.
        long answered = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > answered);
        assertTrue(host.isFinishing());
        int logins = 0;
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
            logins += LoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        // Three failing requests still start LoginActivity only once.
        assertEquals(1, logins);
    }
}
