/*
 * Robolectric tests of SeeMoreActivity built from an intent shaped like the one the home ranking
 * tiles send. The four ranking lists from the app/v1/top/game envelope are put in a Bundle and
 * sent through a Parcel before the activity sees them. The first test visits each tab, compares
 * its list with what was passed, follows the pager to the bar highlight, and opens the details
 * screen from a ranking row and from the latest-games list the activity loads itself. It also
 * opens search. The second test makes that latest-games request return HTTP 401 and expects the
 * token cleared and a move to login.
 */
package com.zalvovan.game.activity.seemore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.activity.search.SearchActivity;
import com.zalvovan.game.fragment.seemore.MakeTheMostMoneyInSevenSaysFragment;
import com.zalvovan.game.fragment.seemore.MakeTheMostMoneyTodayFragment;
import com.zalvovan.game.fragment.seemore.MostPeoplePlayInDevenDaysFragment;
import com.zalvovan.game.fragment.seemore.MostTodayFragment;
import com.zalvovan.game.model.TodayTOPModel;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SeeMoreActivityTest {

    private StubServer server;
    /**
     * Each test sets this before tap() is used, since tap() reads started activities from it.
     */
    private SeeMoreActivity seeMore;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * The intent HomeFragment's ranking tiles build from app/v1/top/game, passed through a parcel
     * as the system passes it between activities.
     */
    private Intent rankingIntent(TodayTOPModel.DataBean top) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeMoreActivity.class);
        Bundle bundle = new Bundle();
        // These casts hold because Gson fills List fields with ArrayList by default.
        bundle.putParcelableArrayList("dayBeanArrayList", (ArrayList<TodayTOPModel.DataBean.GamersDayBean>) top.getGamersDay());
        bundle.putParcelableArrayList("moneyBeanArrayList", (ArrayList<TodayTOPModel.DataBean.GameMoneyDayBean>) top.getGameMoneyDay());
        bundle.putParcelableArrayList("weekBeanArrayList", (ArrayList<TodayTOPModel.DataBean.GamersWeekBean>) top.getGamersWeek());
        bundle.putParcelableArrayList("moneyWeekBeanArrayList", (ArrayList<TodayTOPModel.DataBean.GameMoneyWeekBean>) top.getGameMoneyWeek());
        intent.putExtras(bundle);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the parcel positioned at its end, so it must be rewound before
        // createFromParcel reads it back.
        parcel.setDataPosition(0);
        Intent passed = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return passed;
    }

    private Intent tap(View button) {
        TestServer.allowTap(); // the user waits out the 500 ms double-tap guard
        button.performClick();
        // Consumes the started intent, so each tap returns only its own.
        return shadowOf(seeMore).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // Idles first, so a page that has just been shown binds its rows before the holder is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps tab i of the bar and returns the list on the page it shows. */
    private RecyclerView showTab(int i, Class<? extends Fragment> page) {
        seeMore.top_navigation_constraint.getChildAt(i).performClick();
        // Checks that the bar click moved the pager to the same index before the page is looked
        // up.
        assertEquals(i, seeMore.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : seeMore.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails when no attached fragment has the requested class, for example when the page has
        // not been created.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static String name(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_game_name)).getText().toString();
    }

    @Test
    public void fourTabsShowThePassedListsLatestOnlineLoadsAndRowsOpenDetails() throws Exception {
        // Replaces "{base}" in the JSON text with the server URL before parsing, so every gamePath
        // points at the running server.
        String json = server.envelope("app/v1/top/game").toString().replace("{base}", server.baseUrl());
        TodayTOPModel.DataBean top = new Gson().fromJson(json, TodayTOPModel.class).getData();
        seeMore = Robolectric.buildActivity(SeeMoreActivity.class, rankingIntent(top)).setup().get();

        // Order matches tabs 0 to 3: players today, money today, players this week, money this
        // week.
        List<?>[] lists = {top.getGamersDay(), top.getGameMoneyDay(), top.getGamersWeek(), top.getGameMoneyWeek()};
        String[] firstNames = {top.getGamersDay().get(0).getName(), top.getGameMoneyDay().get(0).getName(),
                top.getGamersWeek().get(0).getName(), top.getGameMoneyWeek().get(0).getName()};
        // Tabs are visited from 3 down to 0, so pages[k] holds tab 3 - k.
        RecyclerView[] pages = {showTab(3, MakeTheMostMoneyInSevenSaysFragment.class),
                showTab(2, MostPeoplePlayInDevenDaysFragment.class),
                showTab(1, MakeTheMostMoneyTodayFragment.class),
                showTab(0, MostTodayFragment.class)};
        for (int i = 0; i < 4; i++) {
            // Maps the list index back to its page: i = 0 reads pages[3], the tab 0 list of
            // players today.
            RecyclerView list = pages[3 - i];
            assertEquals(lists[i].size(), list.getAdapter().getItemCount());
            assertEquals(firstNames[i], name(list));
        }
        // a swipe moves the bar's highlight
        seeMore.viewPager.setCurrentItem(2, false);
        assertEquals(2, seeMore.top_navigation_constraint.getCurrentActiveItemPosition());

        // pages[1] is tab 2, so the row is the first of the weekly players list, and its id and
        // gamePath must be in the details intent.
        Intent details = tap(row(pages[1], 0).findViewById(R.id.image_go_make_money));
        assertEquals(GameDetailsWebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(top.getGamersWeek().get(0).getId(), details.getStringExtra("id"));
        assertEquals(top.getGamersWeek().get(0).getGamePath(), details.getStringExtra("gamePath"));

        // This list belongs to the activity and is filled from its own request; the stub's answer
        // has 6 games, the first with id "1007".
        TestServer.await(() -> seeMore.recyclerView.getAdapter() != null);
        assertEquals(6, seeMore.recyclerView.getAdapter().getItemCount());
        assertEquals("天天酷跑", name(seeMore.recyclerView));
        details = tap(row(seeMore.recyclerView, 0).findViewById(R.id.lin_game));
        assertEquals(GameDetailsWebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1007", details.getStringExtra("id"));
        assertEquals("ad1007", details.getStringExtra("adId"));

        assertEquals(SearchActivity.class.getName(), tap(seeMore.lin_search).getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginOnTheLatestListClearsTheTokenAndOpensLogin() {
        // Only the latest-games call fails; the rankings still come from the intent.
        server.httpStatus("app/v1/top/gameMoney/newGame", 401);
        // No "{base}" replacement here, because nothing in this test opens a game path.
        String json = server.envelope("app/v1/top/game").toString();
        seeMore = Robolectric.buildActivity(SeeMoreActivity.class,
                rankingIntent(new Gson().fromJson(json, TodayTOPModel.class).getData())).setup().get();
        TestServer.await(seeMore::isFinishing);
        // String.valueOf turns whatever stored value comes back into text before it is compared
        // with "".
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(seeMore, "token", "")));
        assertEquals(LoginActivity.class.getName(), shadowOf(seeMore).getNextStartedActivity().getComponent().getClassName());
    }
}
