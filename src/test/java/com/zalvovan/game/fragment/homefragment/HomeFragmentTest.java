/*
 * Tests HomeFragment, page 0 of HomeActivity, together with the dialogs, screens and adapters it
 * uses, against a StubServer started in setUp. setUp signs in, switches the newcomer answer off,
 * closes any loading dialog NetProgressBar still holds and clears the tap guard. openHome then
 * builds HomeActivity and waits until every part of the dashboard has loaded, so each test starts
 * from a filled screen. Tests change answers through server.answer, or through answerWith for a
 * single data field. tearDown waits until the request log has been quiet for 300 ms before it
 * destroys the activity.
 */
package com.zalvovan.game.fragment.homefragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.ExcitationAdvertisingActivity;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.TencentAdvertisingActivity;
import com.zalvovan.game.activity.TalentMarketActivity;
import com.zalvovan.game.widget.HintView;
import com.zalvovan.game.activity.TypeGameRankingActivity;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.activity.novice.NoviceActivityTastActivity;
import com.zalvovan.game.activity.seemore.SeeMoreActivity;
import com.zalvovan.game.adapter.ScheduleRecyclerViewAdapter;
import com.zalvovan.game.model.FarmInfoModel;
import com.zalvovan.game.adapter.CasualGameRecyclerViewAdapter;
import com.zalvovan.game.adapter.MobileGameRecyclerViewAdapter;
import com.zalvovan.game.model.FirstTimeHireEmployeeModel;
import com.zalvovan.game.model.ListGamesModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.FileUtils;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.zalvovan.game.TestServer.resOf;
import static com.zalvovan.game.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab (HomeActivity's page 0) against the stand-in server: the dashboard it loads and
 * the flows started from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeFragmentTest {
    private StubServer server;
    private Context app;
    /**
     * controller stays null in tests that never build HomeActivity, and in that case tearDown
     * skips both the wait and the destroy.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TestServer.signIn(app);
        // No newcomer dialog over the other flows; the dashboard test turns it on.
        server.answer("app/v1/newUser/haveActivity", "200", "成功", json("{'status':'0'}"));
        // Closes any loading dialog NetProgressBar still holds, so spinnerShowing sees only the
        // dialogs from this test.
        NetProgressBar.cancelProgressDialog();
        // Clears the shared double-tap guard so the test's first tap is not dropped.
        TestServer.allowTap();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Let the last answers arrive before the views go, then destroy (which unregisters
            // the pages from EventBus).
            int[] seen = {-1};
            // seen holds the last request count and since holds the time it last changed.
            // One-element arrays let the lambda update both values.
            long[] since = {0};
            TestServer.await(() -> {
                int n = server.requests().size();
                // A new request restarts the quiet period. The starting value of -1 makes the
                // first poll start it.
                if (n != seen[0]) {
                    seen[0] = n;
                    since[0] = System.currentTimeMillis();
                }
                // Returns true only after more than 300 ms without a new request. For example,
                // requests seen at 0 ms and at 120 ms end the wait only once more than 420 ms have
                // passed.
                return System.currentTimeMillis() - since[0] > 300;
            });
            controller.pause().destroy();
        }
    }

    /** Starts HomeActivity as the app does and waits until the home tab has shown its loads. */
    private void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Keeps the last HomeFragment among the attached fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        // Each condition stands for one load: earnings text ending in 元, a balance, text in the
        // eighth task slot, children in the flipper, banner pages and adapters on all seven lists.
        TestServer.await(() -> home.tv_total_revenues.getText().toString().endsWith("元")
                && home.tv_balance.length() > 0
                && home.taskViews.get(7).length() > 0
                && home.view_flipper.getChildCount() > 0
                && ((ViewGroup) home.banner.getChildAt(0)).getChildCount() > 0
                && home.red_envelope_recycler_view.getAdapter() != null
                && home.today_top_recycler_view.getAdapter() != null
                && home.seven_days_make_recycler_view.getAdapter() != null
                && home.day_recycler_view.getAdapter() != null
                && home.recycler_view_mobile_game.getAdapter() != null
                && home.recycler_view_casual_game.getAdapter() != null
                && home.recycler_view_application_game.getAdapter() != null);
        // Empties the queue of started activities, so started() later reads only the launches the
        // test itself causes.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop anything the other pages started while loading
        }
    }

    /**
     * Lets JSON be written with single quotes by turning every ' into ". A value that itself holds
     * an apostrophe cannot be written this way.
     */
    private static JsonElement json(String singleQuoted) {
        return JsonParser.parseString(singleQuoted.replace('\'', '"'));
    }

    /** The default envelope of path with one data field changed. */
    private void answerWith(String path, String field, String value) {
        // The changed field is stored as a JSON string. data must be a JSON object, or
        // getAsJsonObject throws.
        JsonObject envelope = server.envelope(path);
        envelope.getAsJsonObject("data").addProperty(field, value);
        server.answer(path, envelope.toString());
    }

    private static void tap(View view) {
        TestServer.allowTap();
        // performClick returns false when no click listener ran, so the test fails on a tap that
        // reached nothing.
        assertTrue(view.performClick());
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean spinnerShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog counts as the loading spinner while it shows and contains img_loading.
            // Tests use its absence to know that a request has finished.
            if (d.isShowing() && d.findViewById(R.id.img_loading) != null) {
                return true;
            }
        }
        return false;
    }

    private static View row(RecyclerView list, int position) {
        // The list is scrolled, then measured and laid out at 2000 by 2000 pixels, so that a
        // holder exists for position. Without a layout, findViewHolderForAdapterPosition returns
        // null.
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.scrollToPosition(position);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int count(String path) {
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    private Intent started(Class<?> screen) {
        // Removes the next started Intent and fails when there is none or when it targets a
        // different class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertGameDetails(Intent intent, String adId, String id, String gamePath) {
        assertEquals(GameDetailsWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(adId, intent.getStringExtra("adId"));
        assertEquals("1", intent.getStringExtra("type"));
        assertEquals(id, intent.getStringExtra("id"));
        // gamePath is given relative to the server's base URL.
        assertEquals(server.baseUrl() + gamePath, intent.getStringExtra("gamePath"));
    }

    @Test
    public void dashboardShowsTheLoadsAndOpensTheirEntries() {
        // Switches the newcomer answer back on, so the floating newcomer entry is present to be
        // tapped further down.
        server.answer("app/v1/newUser/haveActivity", "200", "成功", json("{'status':'1'}"));
        // A time of 125000 read as milliseconds is 2 min 5 s. That is why the countdown text
        // starts with 2分 and why 126 s of looper time is enough for it to run out.
        answerWith("app/v1/adRedPacket/list", "time", "125000");
        openHome();

        assertEquals("86500元", home.tv_total_revenues.getText().toString());
        assertEquals("1280元", home.tv_today_earnings.getText().toString());
        assertEquals("1650元", home.tv_yesterday_earnings.getText().toString());
        assertEquals(3, home.view_flipper.getChildCount());
        // The balance shows with two decimals.
        assertEquals("12500.00", home.tv_balance.getText().toString());
        // 小猫 (status 1) plays its animation; 小羊 (status 2) shows its still image.
        TestServer.await(() -> home.lottie_mao.getComposition() != null);
        assertEquals(View.VISIBLE, home.image_miam_yang.getVisibility());
        assertEquals(View.GONE, home.lottie_mian_yang.getVisibility());
        // Eight slots; tasks 1 and 4 are done.
        assertEquals("完成1款游戏任务", home.taskViews.get(7).getText().toString());
        // statusViews is indexed from 0, so indexes 0 and 3 are tasks 1 and 4. Index 1 is a task
        // that is not done yet.
        assertEquals(R.mipmap.home_state_complete, resOf(home.statusViews.get(0)));
        assertEquals(R.mipmap.home_state_hang_in_the_air_1, resOf(home.statusViews.get(1)));
        assertEquals(R.mipmap.home_state_complete, resOf(home.statusViews.get(3)));
        // Video envelopes and their countdown, which refetches the list when it runs out.
        assertEquals(4, home.red_envelope_recycler_view.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.lin_video_text.getVisibility());
        assertEquals("1/3)", home.tv_video_num.getText().toString());
        assertTrue(home.tv_video_time.getText().toString().startsWith("2分"));
        assertEquals(6, home.today_top_recycler_view.getAdapter().getItemCount());
        assertEquals(10, home.day_recycler_view.getAdapter().getItemCount());
        int lists = count("app/v1/adRedPacket/list");
        // Idles 126 s of main-looper time, just past the 125 s countdown, and then expects exactly
        // one more list request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(126));
        TestServer.await(() -> count("app/v1/adRedPacket/list") == lists + 1);

        // The banner with a link, a game row and the newcomer entry open their screens.
        int shown = home.banner.getCurrentItem() + 1;
        // The banner is on page shown − 1, and tapping it opens game shown. For page 0 that is id
        // "1", adId "ad1" and files/game-1001.apk.
        tap(home.banner);
        assertGameDetails(started(GameDetailsWebViewActivity.class), "ad" + shown, "" + shown, "files/game-100" + shown + ".apk");
        tap(row(home.recycler_view_mobile_game, 1).findViewById(R.id.lin_game));
        assertGameDetails(started(GameDetailsWebViewActivity.class), "ad1002", "1002", "files/game-1002.apk");
        // The newcomer entry is found inside lin_mRootView by its tag, FloatDragView.
        tap(home.lin_mRootView.findViewWithTag("FloatDragView"));
        started(NoviceActivityTastActivity.class);

        // Resuming refreshes the earnings.
        answerWith("app/v1/summaryHeadData", "all", "90000");
        // Pausing and then resuming sets off the refresh, and the new total of 90000 shows as
        // 90000元.
        controller.pause().resume();
        TestServer.await(() -> "90000元".equals(home.tv_total_revenues.getText().toString()));
    }

    @Test
    public void leavingTheHomeTabStopsTheEnvelopeCountdown() {
        answerWith("app/v1/adRedPacket/list", "time", "125000");
        openHome();
        // tearDown here waits for the quiet period and destroys the activity. Clearing controller
        // afterwards stops @After from doing it a second time.
        tearDown(); // the last answers arrive, then the screen is destroyed
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(126));
        // If the countdown had kept running after destroy, its expiry toast would have shown
        // within the 126 s.
        assertFalse(ShadowToast.showedToast("红包领取时间已过期！自动开启下一轮"));
    }

    @Test
    public void farmBuySendsTheSlotsCharacterAndShowsTheOutcome() {
        openHome();
        // rl_store opens the store dialog. Choosing image_huan_xiong shows a 24-hour term, and
        // buying it later sends characterId 900.
        tap(home.rl_store);
        tap(latest().findViewById(R.id.image_huan_xiong));
        assertEquals("24小时", ((TextView) latest().findViewById(R.id.tv_time)).getText().toString());
        tap(latest().findViewById(R.id.image_buy));
        // The buy tap asks for confirmation in an AlertDialog, and its positive button sends the
        // purchase.
        AlertDialog confirm = (AlertDialog) latest();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a newer dialog that has tv_remark, which is the outcome dialog and not the
        // confirmation.
        TestServer.await(() -> latest() != confirm && latest().findViewById(R.id.tv_remark) != null);
        assertEquals("900", server.last("farm/animal/purchase").param("characterId"));
        assertEquals("记得牧养24个小时后回来领取收益哦！",
                ((TextView) latest().findViewById(R.id.tv_remark)).getText().toString());
        int farms = count("farm/animal/info");
        // OK on the outcome dialog fetches farm info once more and leaves no spinner.
        tap(latest().findViewById(R.id.image_ok));
        TestServer.await(() -> count("farm/animal/info") == farms + 1 && !spinnerShowing());

        // A code 500 answer with data null makes the purchase fail. Its message becomes the remark
        // text, and the spinner is closed.
        server.answer("farm/animal/purchase", "{'code':'500','message':'商币不足','data':null}".replace('\'', '"'));
        tap(home.rl_store);
        tap(latest().findViewById(R.id.image_tu_zi));
        tap(latest().findViewById(R.id.image_buy));
        AlertDialog again = (AlertDialog) latest();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> latest() != again && latest().findViewById(R.id.tv_remark) != null);
        // image_tu_zi is the animal whose purchase sends characterId 901.
        assertEquals("901", server.last("farm/animal/purchase").param("characterId"));
        assertEquals("商币不足", ((TextView) latest().findViewById(R.id.tv_remark)).getText().toString());
        assertFalse(spinnerShowing());
    }

    @Test
    public void farmClaimReceivesAFinishedAnimal() {
        openHome();
        // rl_schedule opens a dialog that lists the farm's two animals. The receive button on the
        // second row sends characterId 901.
        tap(home.rl_schedule);
        RecyclerView animals = latest().findViewById(R.id.recyclerView);
        assertEquals(2, animals.getAdapter().getItemCount());
        tap(row(animals, 1).findViewById(R.id.image_receive));
        TestServer.await(() -> server.last("farm/animal/receive") != null && !spinnerShowing());
        assertEquals("901", server.last("farm/animal/receive").param("characterId"));
        assertEquals("小羊正在成长收益80商币", ((TextView) latest().findViewById(R.id.tv_remark)).getText().toString());
        tap(latest().findViewById(R.id.image_ok));
        // OK on the result dialog starts HomeActivity again.
        started(HomeActivity.class);
    }

    @Test
    public void readyVideoEnvelopeIsReceivedAndTellsTheMyTab() {
        // The receive answer has no data, so the 0.50元 shown in the dialog comes from the answer's
        // message.
        server.answer("app/v1/adRedPacket/receive", "200", "获得视频红包,0.50元", null);
        openHome();
        // The my tab's own first load comes first, so that only the event's reload is counted.
        TestServer.await(() -> count("app/v1/getBalance") == 1);
        int lists = count("app/v1/adRedPacket/list");
        // The counts are taken after the my tab's first load, so the await at the end sees only
        // the reload that the receive causes.
        int balances = count("app/v1/getBalance");
        // The first envelope has status "2": ready.
        tap(row(home.red_envelope_recycler_view, 0).findViewById(R.id.image_icon));
        TestServer.await(() -> server.last("app/v1/adRedPacket/receive") != null
                && latest().findViewById(R.id.tv_red_num) != null);
        TestServer.await(() -> server.last("app/v1/adRedPacket/receive") != null
                && latest().findViewById(R.id.tv_red_num) != null);
        // A receive from the home tab sends adCode HOME_VIDEO_AD.
        assertEquals("HOME_VIDEO_AD", server.last("app/v1/adRedPacket/receive").param("adCode"));
        assertEquals("恭喜您获得视频红包", ((TextView) latest().findViewById(R.id.tv_red_envelope)).getText().toString());
        assertEquals("0.50元", ((TextView) latest().findViewById(R.id.tv_red_num)).getText().toString());
        // The list is reloaded and the my tab refreshes its balance (HomeEventBusModel "3").
        TestServer.await(() -> count("app/v1/adRedPacket/list") == lists + 1
                && count("app/v1/getBalance") == balances + 1);
    }

    @Test
    public void rewardedAdOpensTheAdScreenWhoseCloseReportsIt() {
        openHome();
        // The rewarded-ad entry first asks getAdStatus with adCode HOME_VIDEO_AD and then starts
        // ExcitationAdvertisingActivity.
        tap(home.lin_excitation_advertising);
        // This only peeks at the Intent without removing it, so started() below still finds it.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("HOME_VIDEO_AD", server.last("app/v1/adRedPacket/getAdStatus").param("adCode"));
        Intent ad = started(ExcitationAdvertisingActivity.class);
        int lists = count("app/v1/adRedPacket/list");
        // The ad screen is built from the same Intent the home tab started, so it receives the
        // same extras.
        ExcitationAdvertisingActivity screen = Robolectric.buildActivity(ExcitationAdvertisingActivity.class, ad).setup().get();
        screen.findViewById(R.id.btn_advertising_close).performClick();
        assertTrue(screen.isFinishing());
        // Closing the ad screen loads the envelope list once more and reports the view through
        // ad/callback with source HOME and type VIDEO_AD.
        TestServer.await(() -> count("app/v1/adRedPacket/list") == lists + 1 && !spinnerShowing());
        StubServer.Request callback = server.last("app/v1/ad/callback");
        assertEquals("HOME", callback.param("adSource"));
        assertEquals("VIDEO_AD", callback.param("adType"));

        // The next tap alternates to the other ad screen.
        tap(home.lin_excitation_advertising);
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        started(TencentAdvertisingActivity.class);

        answerWith("app/v1/adRedPacket/getAdStatus", "status", "0");
        answerWith("app/v1/adRedPacket/getAdStatus", "message", "今日广告已看完");
        // With status "0", the entry shows the answer's message as a toast and starts nothing.
        tap(home.lin_excitation_advertising);
        TestServer.await(() -> "今日广告已看完".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(spinnerShowing());
    }

    @Test
    public void startMatchingOffersTheSuperTaskOrTheEpicTask() {
        openHome();
        // Label "1": the super-task dialog; accepting opens the matched game.
        tap(home.image_start_matching);
        TestServer.await(() -> latest().findViewById(R.id.lin_to_finish) != null && !spinnerShowing());
        // The match banner request sends the match label as its type, "1" in this case.
        assertEquals("1", server.last("app/v1/getMatchBanner").param("type"));
        tap(latest().findViewById(R.id.lin_to_finish));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Accepting sends acceptSuperTask with the matched game id 1001 before game details open.
        assertEquals("1001", server.last("app/v1/acceptSuperTask").param("id"));
        assertGameDetails(started(GameDetailsWebViewActivity.class), "ad1001", "1001", "files/game-1001.apk");

        // Label "2": the epic dialog; change rematches, go opens the game.
        answerWith("app/v1/matchGame", "label", "2");
        tap(home.image_start_matching);
        TestServer.await(() -> latest().findViewById(R.id.lin_go_make_money) != null && !spinnerShowing());
        assertEquals("2", server.last("app/v1/getMatchBanner").param("type"));
        // Counting matchGame before the change proves that the change button matches again exactly
        // once.
        int matches = count("app/v1/matchGame");
        Dialog epic = latest();
        tap(epic.findViewById(R.id.lin_change));
        TestServer.await(() -> latest() != epic && latest().findViewById(R.id.lin_go_make_money) != null && !spinnerShowing());
        assertEquals(matches + 1, count("app/v1/matchGame"));
        tap(latest().findViewById(R.id.lin_go_make_money));
        assertGameDetails(started(GameDetailsWebViewActivity.class), "ad1001", "1001", "files/game-1001.apk");
    }

    @Test
    public void specialMatchShowsItsDialogAndClosesTheSpinner() {
        answerWith("app/v1/matchGame", "label", "3");
        openHome();
        // A game chosen earlier (1002) doesn't stand in for the matched one (1001).
        tap(row(home.recycler_view_mobile_game, 1).findViewById(R.id.lin_game));
        assertGameDetails(started(GameDetailsWebViewActivity.class), "ad1002", "1002", "files/game-1002.apk");
        tap(home.image_start_matching);
        // Label "3" opens the special dialog with image_accept_task, and the spinner is already
        // closed when it shows.
        TestServer.await(() -> latest().findViewById(R.id.image_accept_task) != null);
        assertTrue(latest().isShowing());
        assertFalse(spinnerShowing());
        tap(latest().findViewById(R.id.image_accept_task));
        assertGameDetails(started(GameDetailsWebViewActivity.class), "ad1001", "1001", "files/game-1001.apk");

        // No game to match: the spinner closes all the same.
        server.answer("app/v1/matchGame", "200", "成功", null);
        // With a null data answer, one more matchGame request is still sent and the spinner still
        // closes.
        int matches = count("app/v1/matchGame");
        tap(home.image_start_matching);
        TestServer.await(() -> count("app/v1/matchGame") == matches + 1 && !spinnerShowing());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        PackageManager pm = app.getPackageManager();
        // The installed package gets version code 1, version name 1.0.0 and one signer.
        // MyApplication.onCreate then runs again with these values.
        PackageInfo installed = shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 1;
        installed.versionName = "1.0.0";
        Signature signer = new Signature("0a0b0c0d");
        installed.signatures = new Signature[]{signer};
        ((MyApplication) app).onCreate();
        server.answer("app/v1/getNewAppVersionByChanel", "200", "成功", json("{'newVersion':'2','isUpdate':'1',"
                + "'forceUpdate':'0','remark':'修复问题','apkUrl':'{base}files/zalvovan-game-2.apk'}"));
        // The downloaded file lands at this path. The archive info registered for it carries the
        // same package name and signer as the installed package.
        String apk = FileUtils.getRootPath(app) + "zalvovan-game-2.apk";
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signer};
        shadowOf(pm).setPackageArchiveInfo(apk, archive);

        openHome();
        TestServer.await(() -> latest().findViewById(R.id.image_upgrade) != null);
        StubServer.Request check = server.last("app/v1/getNewAppVersionByChanel");
        // The version check sends the installed version code as newVersion and the version name as
        // channel.
        assertEquals("1", check.param("newVersion"));
        assertEquals("1.0.0", check.param("channel"));
        Dialog version = latest();
        assertEquals("修复问题", ((TextView) version.findViewById(R.id.tv_remark)).getText().toString());
        tap(version.findViewById(R.id.image_upgrade));
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The dialog shows 100% once the download is complete, before the installer Intent starts.
        assertEquals("100%", ((TextView) version.findViewById(R.id.tv_progress)).getText().toString());
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The installer Intent views the apk as a package archive through the app's FileProvider
        // authority.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zalvovan.game.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/zalvovan-game-2.apk"));

        // A package signed by someone else is refused.
        archive.signatures = new Signature[]{new Signature("0e0f")};
        // Only the archive's signer has changed. Tapping upgrade again shows the check-failed
        // toast and starts no installer.
        tap(version.findViewById(R.id.image_upgrade));
        TestServer.await(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedUpdateDownloadSaysSoAndFreesTheDialogsButtons() {
        // Only the version code is set in this test. The apk URL points under gone/, where the
        // download is expected to fail.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 1;
        ((MyApplication) app).onCreate();
        server.answer("app/v1/getNewAppVersionByChanel", "200", "成功", json("{'newVersion':'2','isUpdate':'1',"
                + "'forceUpdate':'0','remark':'修复问题','apkUrl':'{base}gone/zalvovan-game-2.apk'}"));
        openHome();
        TestServer.await(() -> latest().findViewById(R.id.image_upgrade) != null);
        Dialog version = latest();
        tap(version.findViewById(R.id.image_upgrade));
        TestServer.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the dialog's upgrade and close buttons are both clickable again.
        assertTrue(version.findViewById(R.id.image_upgrade).isClickable());
        assertTrue(version.findViewById(R.id.image_close).isClickable());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void firstRunGuideLeadsToTheTalentMarketUntilItIsTaken() {
        openHome();
        // The guide takes three taps, and nothing starts before the last one. After that the
        // HintView is gone and TalentMarketActivity has started.
        for (int step = 0; step < 3; step++) {
            assertNull(shadowOf(activity).peekNextStartedActivity());
            guide().performClick();
        }
        assertNull(guide());
        started(TalentMarketActivity.class);

        // With the "guide" preference set to "true", a new HomeActivity shows no guide at all.
        SharedPreferencesUtils.put(app, "guide", "true");
        openHome();
        assertNull(guide());
    }

    private HintView guide() {
        // Searches only the decor view's direct children and returns null when no HintView is
        // attached there.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof HintView) {
                return (HintView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void rankingAndTypeTilesOpenTheirScreens() {
        openHome();
        // Each of the four ranking tiles opens SeeMoreActivity with all four lists. The day list
        // and the money list hold six entries each.
        for (View tile : new View[]{home.lin_today_top, home.lin_most_today, home.lin_seven_days_top, home.lin_seven_days_make_money}) {
            tap(tile);
            Intent more = started(SeeMoreActivity.class);
            assertEquals(6, more.getParcelableArrayListExtra("dayBeanArrayList").size());
            assertEquals(6, more.getParcelableArrayListExtra("moneyBeanArrayList").size());
            assertNotNull(more.getParcelableArrayListExtra("weekBeanArrayList"));
            assertNotNull(more.getParcelableArrayListExtra("moneyWeekBeanArrayList"));
        }
        // Each of the three game-type tiles opens TypeGameRankingActivity.
        for (View tile : new View[]{home.lin_mobile_game, home.lin_casual_game, home.lin_application_game}) {
            tap(tile);
            started(TypeGameRankingActivity.class);
        }
    }

    @Test
    public void firstHireFromTheTalentMarketShowsTheFirstHireDialog() {
        openHome();
        // The dialog is checked without idling the looper, so the posted event has to show it
        // during the post itself.
        EventBusUtils.post(new FirstTimeHireEmployeeModel("true"));
        Dialog hired = latest();
        assertTrue(hired.isShowing());
        assertNotNull(hired.findViewById(R.id.image_ok));
        tap(hired.findViewById(R.id.image_ok));
        assertFalse(hired.isShowing());
    }

    @Test
    public void aRecycledAnimalRowShowsOnlyItsOwnState() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // An animal in progress, then a finished one, then one in progress again, in one holder.
        List<FarmInfoModel.DataBean.AnimalListBean> animals = new Gson().fromJson(json("[{'status':'1','time':'12:00',"
                + "'personnelName':'小猫'},{'status':'2','personnelName':'小羊'}]"),
                new TypeToken<List<FarmInfoModel.DataBean.AnimalListBean>>() { }.getType());
        // A single holder is bound to row 0, then row 1, then row 0 again, as a recycled row would
        // be. Each bind therefore has to set every view's visibility, not only the views its
        // status shows.
        ScheduleRecyclerViewAdapter adapter = new ScheduleRecyclerViewAdapter(context, animals);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        View row = holder.itemView;
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Status 2 hides the time and shows the receive button.
        assertEquals(View.GONE, row.findViewById(R.id.lin_time).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_receive).getVisibility());
        adapter.onBindViewHolder(holder, 0);
        // Binding status 1 again has to show the time and hide both the complete text and the
        // receive button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_time).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_complete).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.image_receive).getVisibility());
    }

    @Test
    public void aGameRowReboundToAGameWithoutIconOrNameShowsNeither() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Row 1 has an empty icon URL and an empty name. Both game adapters have to clear row 0's
        // picture and text when the holder is bound to it.
        List<ListGamesModel.DataBeanX.DataBean> games = new Gson().fromJson(json("[{'icon':'" + server.baseUrl() + "files/icon.png','name':'甲游戏'},"
                + "{'icon':'','name':''}]"), new TypeToken<List<ListGamesModel.DataBeanX.DataBean>>() {}.getType());
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new MobileGameRecyclerViewAdapter(host, games),
                new CasualGameRecyclerViewAdapter(host, games)}) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            ImageView icon = holder.itemView.findViewById(R.id.image_game);
            adapter.onBindViewHolder(holder, 0);
            // showPicture makes the icon display row 0's image, so that clearing it on the next
            // bind can be checked.
            TestServer.showPicture(icon);
            assertEquals("甲游戏", text(holder.itemView, R.id.tv_game_name));
            adapter.onBindViewHolder(holder, 1);
            assertNull(icon.getDrawable());
            // When no icon is given, the placeholder resource is shown in its place.
            assertEquals(R.mipmap.home_road_scene_to_be_unlocked_2, resOf(icon));
            assertEquals("", text(holder.itemView, R.id.tv_game_name));
        }
    }

    @Test
    public void expiredSessionOnTheHomeTabGoesToLogin() {
        // A 401 on summaryHeadData finishes HomeActivity, starts LoginActivity and clears the
        // saved token. Setting controller here lets tearDown run for this activity.
        server.httpStatus("app/v1/summaryHeadData", 401);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        TestServer.await(activity::isFinishing);
        started(LoginActivity.class);
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(app, "token", "")));
    }
}
