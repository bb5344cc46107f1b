/*
 * Robolectric tests of the promote tab, page 3 of the home pager, fed by a TestServer stub. open()
 * signs in, taps the fourth bottom tab, takes the fragment from the pager adapter and waits until
 * the six replies have filled the bind text, the income list, the chart and the totals. The tests
 * then check the stored profile, formatted totals, list rows and chart points, the switch between
 * income and promotion panels, the bind-code dialog against the BIND endpoint, a session that has
 * expired, and IncomeRecyclerAdapter bound directly. Replies are written as single-quoted JSON,
 * which Gson's JsonParser accepts because it parses leniently.
 */
package com.zalvovan.game.fragment.promote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.adapter.IncomeRecyclerAdapter;
import com.zalvovan.game.model.IncomeModel;
import com.zalvovan.game.utils.SharedPreferencesUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalvovan.game.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promote tab, Home page 3. */
@RunWith(RobolectricTestRunner.class)
public class PromoteFragmentTest {

    /**
     * Used both to program a refusal and to read back what the fragment sent.
     */
    private static final String BIND = "app/v1/bindRecommendRelation";

    private StubServer server;
    private Context context;
    /**
     * The controller is kept, not just the activity, so a test can pause and resume it.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    private PromoteFragment open() {
        TestServer.signIn(context);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((ViewGroup) home.get().findViewById(R.id.bottom_navigation_view_linear)).getChildAt(3).performClick();
        ViewPager pages = home.get().findViewById(R.id.view_pager);
        // The fragment is taken from the adapter at position 3, the page this tab shows.
        PromoteFragment fragment = (PromoteFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(3);
        // Each condition belongs to a different reply, and they arrive asynchronously, so all must
        // hold before the page counts as loaded.
        TestServer.await(() -> pages.getCurrentItem() == 3 && fragment.tv_bind_code.getText().length() > 0
                && fragment.recyclerView.getChildCount() > 0 && fragment.lineChart.getValues().size() > 0
                && fragment.tv_total_money.getText().length() > 0 && fragment.tv_total_revenue.getText().length() > 0);
        return fragment;
    }

    @Test
    public void resumingFillsProfileTotalsListsAndChart() {
        // associateRecommend "true" with recommendName makes the bind text name the recommender
        // instead of asking for a code.
        server.answer("app/v1/memberInfo", "200", "成功", JsonParser.parseString("{'uid':'90001','nikename':'小明',"
                + "'avatar':'{base}files/a.png','sex':'2','birthday':'2000-01-02','interestIds':'2,4','phone':'139****0000',"
                + "'associateAlipayAccount':'true','associateRecommend':'true','recommendName':'阿强'}"));
        // Totals are shown with two decimals: '25600' becomes "25600.00" and '8400.5' becomes
        // "8400.50".
        server.answer("app/v1/incomeHeader", "200", "成功", JsonParser.parseString("{'total':'25600','sevenDaysIncomeTotal':'8400.5',"
                + "'inviteTotal':'6','tryGameTotal':'4','rebateTotal':'3600'}"));
        // Today's income is shown as sent, "12.5", in both texts below.
        server.answer("app/v1/todayIncome", "200", "成功", "12.5");
        // The second friend has every field empty, to check the fallback name and the inactive
        // status.
        server.answer("app/v1/recommendRebate", "200", "成功", JsonParser.parseString("[{'friendName':'阿杰','friendStatus':'1',"
                + "'invitationDate':'2026-12-01 09:30:00','contributionIncome':'1200','finishTaskCount':'5','lastLoginTime':'2026-12-16 08:00:00'},"
                + "{'friendName':'','friendStatus':'0','contributionIncome':'','finishTaskCount':'','invitationDate':'','lastLoginTime':''}]"));
        // Type TRY_GAME shows as 试玩奖励, amountType COIN adds the 商币 suffix, and createTime is cut
        // to hours and minutes.
        server.answer("app/v1/incomeDetail", "200", "成功", JsonParser.parseString("[{'header':'2026-12-16','body':[{'amount':'300',"
                + "'amountType':'COIN','createTime':'2026-12-16 10:12:00','memberUidName':'阿杰','type':'TRY_GAME'}]}]"));
        server.answer("app/v1/sevenDayEarningsTrend", "200", "成功", JsonParser.parseString("[{'date':'12-14','amount':'800'},"
                + "{'date':'12-15','amount':'950.5'},{'date':'12-16','amount':'0'}]"));
        PromoteFragment fragment = open();

        // Pairs of preference key and expected value; the alipay flag is stored under
        // related_alipay_account, and the avatar's {base} is expected to come back as the server's
        // base URL.
        String[][] stored = {{"userName", "小明"}, {"avatar", server.baseUrl() + "files/a.png"}, {"uid", "90001"}, {"sex", "2"},
                {"birthday", "2000-01-02"}, {"interestIds", "2,4"}, {"phone", "139****0000"}, {"related_alipay_account", "true"}};
        for (String[] kv : stored) {
            // The key doubles as the failure message, so a mismatch names the preference.
            assertEquals(kv[0], kv[1], SharedPreferencesUtils.get(context, kv[0], ""));
        }
        assertEquals("你已绑定了好友“阿强”", fragment.tv_bind_code.getText().toString());
        assertEquals("25600.00", fragment.tv_total_revenue.getText().toString());
        assertEquals("8400.50", fragment.tv_seven_day_income.getText().toString());
        assertEquals("6.00", fragment.tv_invitation_revenue.getText().toString());
        assertEquals("4.00", fragment.tv_test_income.getText().toString());
        assertEquals("3600.00", fragment.tv_promote_income.getText().toString());
        assertEquals("今日收益：12.5商币", fragment.tv_total_revenue1.getText().toString());
        assertEquals("(12.5元)", fragment.tv_total_money.getText().toString());

        View day = fragment.recyclerView.getChildAt(0);
        assertEquals("2026-12-16", text(day, R.id.tv_date));
        assertEquals("试玩奖励", text(day, R.id.tv_task_name));
        assertEquals("300.00商币", text(day, R.id.tv_gold_quantity));
        assertEquals("10:12", text(day, R.id.tv_time));
        // Chart points keep reply order, with amounts as floats and date strings as labels.
        assertEquals(Arrays.asList(800f, 950.5f, 0f), fragment.lineChart.getValues());
        assertEquals(Arrays.asList("12-14", "12-15", "12-16"), fragment.lineChart.getLabels());

        // lin_promote and lin_income swap which of the two panels is visible.
        fragment.lin_promote.performClick();
        assertEquals(View.GONE, fragment.lin_total_revenue.getVisibility());
        assertEquals(View.VISIBLE, fragment.lin_my_promote.getVisibility());
        // Waits for one row per friend in the recommendRebate reply.
        TestServer.await(() -> fragment.recyclerView_1.getChildCount() == 2);
        View friend = fragment.recyclerView_1.getChildAt(0);
        assertEquals("阿杰", text(friend, R.id.tv_user_name));
        assertEquals("已激活", text(friend, R.id.tv_status));
        // The invitation time keeps only its date part; tv_day likewise shows the date part of
        // lastLoginTime.
        assertEquals("2026-12-01", text(friend, R.id.tv_date));
        assertEquals("1200.00", text(friend, R.id.tv_money));
        assertEquals("2026-12-16", text(friend, R.id.tv_day));
        View unnamed = fragment.recyclerView_1.getChildAt(1);
        assertEquals("暂无好友名字", text(unnamed, R.id.tv_user_name));
        assertEquals("未激活", text(unnamed, R.id.tv_status));
        fragment.lin_income.performClick();
        assertEquals(View.VISIBLE, fragment.lin_total_revenue.getVisibility());
        assertEquals(View.GONE, fragment.lin_my_promote.getVisibility());
    }

    /** Opens the bind dialog (past IsNormalClick's 500 ms guard) and confirms code. */
    private static Dialog bind(PromoteFragment fragment, String code) {
        TestServer.allowTap();
        fragment.lin_bind_code.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.lin_is_ok).performClick();
        return dialog;
    }

    @Test
    public void anUnboundUserBindsATypedCode() {
        PromoteFragment fragment = open();
        // With the stub's default member info the user is expected to be unbound.
        assertEquals("填写邀请码", fragment.tv_bind_code.getText().toString());
        // The spaces around the code are expected to be trimmed before sending, as the
        // recommend_code assertion shows.
        Dialog dialog = bind(fragment, " K7P2 ");
        TestServer.await(() -> "已绑定".equals(fragment.tv_bind_code.getText().toString()));
        assertEquals("K7P2", server.last(BIND).param("recommend_code"));
        assertEquals("绑定邀请码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Pause and resume fetch the member info again; the text is then expected to name the
        // recommender the stub reports for K7P2.
        home.pause().resume();
        TestServer.await(() -> "你已绑定了好友“邀请人K7P2”".equals(fragment.tv_bind_code.getText().toString()));
    }

    @Test
    public void anEmptyOrRefusedCodeLeavesTheDialogOpenAndTheTabUnbound() {
        // Code 400 with null data: a refusal whose message should reach a toast.
        server.answer(BIND, "400", "邀请码不存在", null);
        PromoteFragment fragment = open();
        // Only spaces: refused on the device, so no bind request is sent at all.
        Dialog dialog = bind(fragment, "   ");
        assertEquals("绑定邀请码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(BIND));

        ((EditText) dialog.findViewById(R.id.et_code)).setText("NOPE");
        dialog.findViewById(R.id.lin_is_ok).performClick();
        TestServer.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves the dialog open and the tab still asking for a code.
        assertTrue(dialog.isShowing());
        assertEquals("填写邀请码", fragment.tv_bind_code.getText().toString());
    }

    @Test
    public void anExpiredSessionClearsTheTokenAndOpensLogin() {
        // Only memberInfo answers 401; the other requests are left to the stub's defaults.
        server.httpStatus("app/v1/memberInfo", 401);
        TestServer.signIn(context);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation_view_linear)).getChildAt(3).performClick();
        // Waits until the 401 has finished the home activity.
        TestServer.await(activity::isFinishing);
        assertEquals("", SharedPreferencesUtils.get(context, "token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The texts of every TextView with that id inside view, in layout order. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }

    @Test
    public void aDayOfSeveralIncomesShowsEachAndARecycledRowOnlyItsOwnDay() {
        // The adapter is driven directly, outside any RecyclerView, with a plain activity as its
        // context.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two days: the first with a COIN and a CNY income, the second with one; CNY amounts end
        // in 元, COIN amounts in 商币.
        List<IncomeModel.DataBean> days = new Gson().fromJson(JsonParser.parseString("[{'header':'2026-12-16','body':["
                + "{'amount':'300','amountType':'COIN','createTime':'2026-12-16 10:12:00','memberUidName':'阿杰','type':'TRY_GAME'},"
                + "{'amount':'1','amountType':'CNY','createTime':'2026-12-16 11:40:00','memberUidName':'小雨点','type':'INVITATION_REWARD'}]},"
                + "{'header':'2026-12-15','body':[{'amount':'150','amountType':'COIN','createTime':'2026-12-15 20:05:00',"
                + "'memberUidName':'晴天','type':'DISTRIBUTION_REWARD'}]}]"), new TypeToken<List<IncomeModel.DataBean>>() {}.getType());
        IncomeRecyclerAdapter adapter = new IncomeRecyclerAdapter(host, days);
        // A FrameLayout serves as parent for inflating the row; view type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        // Binding day 0 must give one row per income, in reply order.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(Arrays.asList("试玩奖励", "邀请奖励"), texts(holder.itemView, R.id.tv_task_name));
        assertEquals(Arrays.asList("阿杰", "小雨点"), texts(holder.itemView, R.id.tv_user_name_1));
        assertEquals(Arrays.asList("300.00商币", "1.00元"), texts(holder.itemView, R.id.tv_gold_quantity));
        assertEquals(Arrays.asList("10:12", "11:40"), texts(holder.itemView, R.id.tv_time));
        // Rebinding the same holder to day 1 must leave only that day's single row; one-element
        // lists prove the day-0 rows were removed.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(Arrays.asList("2026-12-15"), texts(holder.itemView, R.id.tv_date));
        assertEquals(Arrays.asList("晴天"), texts(holder.itemView, R.id.tv_user_name_1));
        assertEquals(Arrays.asList("150.00商币"), texts(holder.itemView, R.id.tv_gold_quantity));
    }

    @Test
    public void anExpiredSessionOnAllSixRequestsOpensLoginOnce() {
        // Stores a token directly instead of signing in; the test expects all six requests to come
        // back as an expired session.
        SharedPreferencesUtils.put(context, "token", "expired");
        // The tab alone in a plain screen, so that only its six requests are sent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its requests start before the wait below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PromoteFragment.newInstance()).commitNow();
        TestServer.await(() -> server.requests().size() == 6);
        // A further half second of wall-clock time lets late failures start a second login if they
        // would, so a duplicate cannot go uncounted.
        long answered = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > answered);
        assertTrue(host.isFinishing());
        int logins = 0;
        // Drains every started intent and counts only LoginActivity.
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
            logins += LoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        // Six failed requests must still open login exactly once.
        assertEquals(1, logins);
    }
}
