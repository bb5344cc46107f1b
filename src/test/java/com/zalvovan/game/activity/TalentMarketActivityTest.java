package com.zalvovan.game.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.adapter.RestaurantRecyclerViewAdapter;
import com.zalvovan.game.adapter.RoadRecyclerViewAdapter;
import com.zalvovan.game.adapter.ConstructionSiteRecyclerViewAdapter;
import com.zalvovan.game.fragment.restaurant.RestaurantFragment;
import com.zalvovan.game.fragment.talentmarket.ConstructionSiteFragment;
import com.zalvovan.game.fragment.talentmarket.RoadFragment;
import com.zalvovan.game.fragment.talentmarket.StayTunedFragment;
import com.zalvovan.game.model.FirstTimeHireEmployeeModel;
import com.zalvovan.game.model.RestaurantModel;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.widget.HintView;
import com.zalvovan.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalvovan.game.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 人才市场: the three scene tabs, hiring, unlocking and the first-time hire guide, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TalentMarketActivityTest {

    private static final String MARKET = "app/v1/working/talentMarket";
    private static final String CONDITION = "app/v1/working/getCondition";
    private static final String HIRE = "app/v1/working/hireEmployee";
    /**
     * SCENES, TABS and TYPES are parallel by index: index 1, for example, pairs scene 2002 with
     * the construction-site tab and ConstructionSiteFragment.
     */
    private static final String[] SCENES = {"2001", "2002", "2003"};
    private static final int[] TABS = {R.id.tv_tab_restaurant, R.id.tv_tab_construction_site, R.id.tv_tab_road};
    private static final List<Class<? extends Fragment>> TYPES = Arrays.asList(
            RestaurantFragment.class, ConstructionSiteFragment.class, RoadFragment.class);

    /**
     * The shared server, reset by start before each test, so request counts begin at zero.
     */
    private StubServer server;
    private Context context;

    /** Records the events the market posts for home. */
    public static class Home {
        final List<FirstTimeHireEmployeeModel> events = new ArrayList<>();

        @Subscribe
        public void onEvent(FirstTimeHireEmployeeModel event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        TestServer.signIn(context);
        // Marks the first-time guide as done, so its hint overlay stays off. Only the guide test
        // removes this value.
        SharedPreferencesUtils.put(context, "guide", "true");
    }

    /**
     * A talent in the shape the market endpoint returns. workIncome "150" is shown as "1.50元" and
     * employPrice "600" as "600.00商币". status and unlockStatus choose which button the row shows.
     */
    static JsonObject talent(String id, String name, String status, String unlockStatus) {
        JsonObject t = new JsonObject();
        t.addProperty("characterId", id);
        t.addProperty("personnelName", name);
        t.addProperty("allWorkIncome", "1500");
        t.addProperty("employPrice", "600");
        t.addProperty("workIncome", "150");
        t.addProperty("status", status);
        t.addProperty("unlockStatus", unlockStatus);
        return t;
    }

    static JsonArray list(JsonObject... talents) {
        JsonArray a = new JsonArray();
        for (JsonObject t : talents) {
            a.add(t);
        }
        return a;
    }

    private TalentMarketActivity open() {
        return Robolectric.buildActivity(TalentMarketActivity.class).setup().get();
    }

    private static <T extends Fragment> T fragment(TalentMarketActivity activity, Class<T> type) {
        // Returns the first added fragment of that type, or null while the tab's fragment has not
        // been added yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The fragment's grid once it shows rows. */
    private static RecyclerView grid(TalentMarketActivity activity, Class<? extends Fragment> type) {
        // Answers false until the fragment exists, its view is created and its adapter has rows,
        // so await keeps running the looper while the market request is answered.
        TestServer.await(() -> {
            Fragment f = fragment(activity, type);
            if (f == null || f.getView() == null) {
                return false;
            }
            RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        RecyclerView rv = fragment(activity, type).getView().findViewById(R.id.recyclerView);
        // Without a measure and layout no view holders are created. A 4000 px height leaves room
        // for every row in these tests, so findViewHolderForAdapterPosition finds each one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Works only for positions that grid has laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private int count(String path, String key, String value) {
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            // A null key counts every request to path. Otherwise only requests whose parameter key
            // equals value count; for example, count(MARKET, "sceneNo", "2001") counts the
            // restaurant loads. A request without that parameter never matches, because
            // value.equals(null) is false.
            if (r.path.equals(path) && (key == null || value.equals(r.param(key)))) {
                n++;
            }
        }
        return n;
    }

    private static AlertDialog confirmDialog() {
        // The confirm dialog only appears after the condition request has been answered, so this
        // waits for it to exist and be showing.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The text of the showing hire dialog. */
    private static String reason() {
        // Scans every shown dialog for one that is still showing and has a reason text, and
        // returns null when there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_reason) != null) {
                return ((TextView) d.findViewById(R.id.tv_reason)).getText().toString();
            }
        }
        return null;
    }

    private static JsonObject condition(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void eachSceneTabLoadsItsSceneIntoATwoColumnGrid() {
        // Each scene gets three talents, one hireable, one locked but unlockable and one that
        // cannot be unlocked. The names differ per scene, so a row proves it shows its own scene's
        // data.
        String[] names = {"服务员", "搬砖工", "清洁工"};
        for (int i = 0; i < 3; i++) {
            server.answer(MARKET + "?sceneNo=" + SCENES[i], "200", "成功", list(talent("1" + i, names[i], "0", "1"),
                    talent("2" + i, "锁定", "-1", "1"), talent("3" + i, "不可解锁", "-1", "0")));
        }
        TalentMarketActivity activity = open();

        for (int i = 0; i < 3; i++) {
            activity.findViewById(TABS[i]).performClick();
            RecyclerView rv = grid(activity, TYPES.get(i));
            assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            assertEquals(3, rv.getAdapter().getItemCount());
            assertEquals(names[i], text(row(rv, 0), R.id.tv_name));
            assertEquals("1.50元", text(row(rv, 0), R.id.tv_money));
            assertEquals("600.00商币", text(row(rv, 0), R.id.tv_price));
            // status "0" can be hired; "-1" is unlocked unless unlockStatus "0" says it cannot be
            assertEquals(View.VISIBLE, visibility(row(rv, 0), R.id.image_hire));
            assertEquals(View.GONE, visibility(row(rv, 0), R.id.image_unlock));
            assertEquals(View.GONE, visibility(row(rv, 1), R.id.image_hire));
            assertEquals(View.VISIBLE, visibility(row(rv, 1), R.id.image_unlock));
            assertEquals(View.GONE, visibility(row(rv, 2), R.id.image_unlock));
            assertEquals(View.VISIBLE, visibility(row(rv, 2), R.id.image_unlock_1));
            // Exactly one load per scene: tapping a tab loads it, and no tab is revisited, so the
            // total after three tabs is 3.
            assertEquals(1, count(MARKET, "sceneNo", SCENES[i]));
        }
        assertEquals(3, count(MARKET, null, null));

        // The stay-tuned tab makes no request; the first child of its view holds the text.
        activity.findViewById(R.id.tv_tab_stay_tuned).performClick();
        TestServer.await(() -> fragment(activity, StayTunedFragment.class) != null
                && fragment(activity, StayTunedFragment.class).getView() != null);
        assertEquals("敬请期待", ((TextView) ((ViewGroup) fragment(activity, StayTunedFragment.class).getView())
                .getChildAt(0)).getText().toString());
    }

    @Test
    public void hireChecksTheConditionThenConfirmsHiresAndReloadsElseShowsTheReason() {
        for (int i = 0; i < 3; i++) {
            server.answer(MARKET + "?sceneNo=" + SCENES[i], "200", "成功", list(talent("10" + i, "服务员", "0", "1")));
        }
        TalentMarketActivity activity = open();

        for (int i = 0; i < 3; i++) {
            // Condition status "1" lets the hire go ahead to the confirm dialog.
            server.answer(CONDITION, "200", "成功", condition("{\"status\":\"1\",\"message\":\"满足打工条件\"}"));
            activity.findViewById(TABS[i]).performClick();
            row(grid(activity, TYPES.get(i)), 0).findViewById(R.id.image_hire).performClick();
            confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String scene = SCENES[i];
            // A second market load for this scene marks the reload that follows a successful hire.
            TestServer.await(() -> count(MARKET, "sceneNo", scene) == 2);
            assertEquals("10" + i, server.last(HIRE).param("characterId"));
            assertEquals("雇佣成功", reason());

            // Condition status "0" stops the hire before any confirm dialog; the toast shows the
            // server's message after a prefix.
            server.answer(CONDITION, "200", "成功", condition("{\"status\":\"0\",\"message\":\"需先完成新手任务\"}"));
            // A snapshot taken first, so the wait below is for this tap's condition request and
            // not an earlier one.
            int conditions = count(CONDITION, null, null);
            row(grid(activity, TYPES.get(i)), 0).findViewById(R.id.image_hire).performClick();
            TestServer.await(() -> count(CONDITION, null, null) == conditions + 1);
            TestServer.await(() -> "雇佣失败：需先完成新手任务".equals(ShadowToast.getTextOfLatestToast()));
            // The hire count still equals the number of accepted hires so far, i + 1, so the
            // refused tap sent no hire request.
            assertEquals(i + 1, count(HIRE, null, null));
            // Cleared, so the next scene's wait cannot match this scene's toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void unlockConfirmsUnlocksAndReloads() {
        for (int i = 0; i < 3; i++) {
            server.answer(MARKET + "?sceneNo=" + SCENES[i], "200", "成功", list(talent("30" + i, "修路工", "-1", "1")));
        }
        TalentMarketActivity activity = open();

        for (int i = 0; i < 3; i++) {
            activity.findViewById(TABS[i]).performClick();
            row(grid(activity, TYPES.get(i)), 0).findViewById(R.id.image_unlock).performClick();
            confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String scene = SCENES[i];
            TestServer.await(() -> count(MARKET, "sceneNo", scene) == 2);
            assertEquals("30" + i, server.last("app/v1/working/unlockCharacter").param("characterId"));
        }
    }

    @Test
    public void anUnlockWhoseReloadFailsLeavesNoStaleRows() {
        for (int i = 0; i < 3; i++) {
            server.answer(MARKET + "?sceneNo=" + SCENES[i], "200", "成功", list(talent("30" + i, "修路工", "-1", "1")));
        }
        TalentMarketActivity activity = open();

        for (int i = 0; i < 3; i++) {
            activity.findViewById(TABS[i]).performClick();
            RecyclerView rv = grid(activity, TYPES.get(i));
            // Scripted only after the grid shows rows, so the first load received the list and
            // only the reload after the unlock fails.
            server.answer(MARKET + "?sceneNo=" + SCENES[i], "500", "系统繁忙", null);
            row(rv, 0).findViewById(R.id.image_unlock).performClick();
            confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String scene = SCENES[i];
            TestServer.await(() -> count(MARKET, "sceneNo", scene) == 2);
            // Lets main-looper work due within 100 ms of simulated time run before the row count
            // is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, rv.getChildCount());
        }
    }

    private static HintView hint(TalentMarketActivity activity) {
        // The hint is added as a direct child of the decor view; this returns null when none is
        // attached.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof HintView) {
                return (HintView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void firstTimeGuideHiresTheFirstTalentTellsHomeAndClosesTheMarketOnce() {
        // With the value gone the guide runs. It hires the first of the two talents, "101".
        SharedPreferencesUtils.remove(context, "guide");
        server.answer(MARKET + "?sceneNo=2001", "200", "成功",
                list(talent("101", "服务员", "0", "1"), talent("102", "厨师", "0", "1")));
        Home home = new Home();
        // The default bus here is the fresh one created after start dropped the old instance, so
        // only this test's subscribers receive the event.
        EventBus.getDefault().register(home);
        try {
            TalentMarketActivity activity = open();
            grid(activity, RestaurantFragment.class);
            // Advances 600 ms of simulated time on the main looper before the hint is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            hint(activity).performClick();

            TestServer.await(activity::isFinishing);
            assertEquals("101", server.last("app/v1/working/firstTimeHireEmployee").param("characterId"));
            assertEquals(1, home.events.size());
            assertEquals("true", home.events.get(0).getStatus());
            assertEquals("true", SharedPreferencesUtils.get(context, "guide", ""));
            assertNull(hint(activity));

            // A second open, with the guide now stored as done, must show no hint even after 700
            // ms.
            TalentMarketActivity again = open();
            grid(again, RestaurantFragment.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertNull(hint(again));
        } finally {
            // Unregistered in finally, so the recorder is removed even when an assertion fails.
            EventBus.getDefault().unregister(home);
        }
    }

    @Test
    public void aRefusedHireShowsItsReasonWithoutReloadAndAnExpiredLoginGoesToLogin() {
        server.answer(MARKET + "?sceneNo=2001", "200", "成功", list(talent("101", "服务员", "0", "1")));
        // The hire is refused with a server message. The reason dialog shows that message, and the
        // market count staying at 1 shows that no reload followed.
        server.answer(HIRE, "500", "商币不足", null);
        TalentMarketActivity activity = open();
        row(grid(activity, RestaurantFragment.class), 0).findViewById(R.id.image_hire).performClick();
        confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "商币不足".equals(reason()));
        assertEquals(1, count(MARKET, "sceneNo", "2001"));

        // An HTTP 401 on the market load makes the newly opened activity clear the token, start
        // LoginActivity and finish.
        server.httpStatus(MARKET, 401);
        TalentMarketActivity expired = open();
        TestServer.await(expired::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.get(context, "token", ""));
    }

    @Test
    public void aRecycledTalentRowKeepsNothingOfTheTalentBefore() {
        // full fills every text field and has unlockStatus "0", while bare carries only status and
        // unlockStatus "1". Binding full and then bare to one holder shows whether any text or the
        // cannot-unlock image is left over.
        JsonObject full = talent("101", "服务员", "0", "0");
        full.addProperty("personnelType", "前厅");
        full.addProperty("personnelCount", "3");
        full.addProperty("remark", "手脚勤快");
        full.addProperty("unlockContent", "邀请1位好友");
        JsonObject bare = new JsonObject();
        bare.addProperty("status", "1");
        bare.addProperty("unlockStatus", "1");
        // Parsed through Gson into the adapters' bean type, as a server answer would be; fields
        // absent from bare stay unset.
        List<RestaurantModel.DataBean> talents = new Gson().fromJson(list(full, bare),
                new TypeToken<List<RestaurantModel.DataBean>>() { }.getType());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter[] adapters = {new RestaurantRecyclerViewAdapter(activity, talents, activity),
                new RoadRecyclerViewAdapter(activity, talents)};
        for (RecyclerView.Adapter adapter : adapters) {
            // The FrameLayout only serves as a parent for inflating the row; it is never shown.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 1);
            String name = adapter.getClass().getSimpleName();
            assertEquals(name, View.GONE, holder.itemView.findViewById(R.id.image_unlock_1).getVisibility());
            for (int id : new int[]{R.id.tv_name, R.id.tv_position, R.id.tv_number, R.id.tv_money, R.id.tv_price,
                    R.id.tv_income, R.id.tv_introduction, R.id.tv_condition}) {
                assertEquals(name, "", text(holder.itemView, id));
            }
        }
    }

    @Test
    public void aConstructionSiteRowReboundToAPersonWithoutAvatarShowsNoAvatar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RestaurantModel.DataBean> people = new Gson().fromJson("[{\"avatar\":\"" + server.baseUrl() + "files/worker-201.png\","
                + "\"personnelName\":\"搬砖工\"},{\"avatar\":\"\",\"personnelName\":\"钢筋工\"}]",
                new TypeToken<List<RestaurantModel.DataBean>>() {}.getType());
        ConstructionSiteRecyclerViewAdapter adapter = new ConstructionSiteRecyclerViewAdapter(host, people);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        ImageView avatar = holder.itemView.findViewById(R.id.image_icon);
        adapter.onBindViewHolder(holder, 0);
        // Puts a picture into the view the way a finished Glide load would, so the rebind has
        // something to clear.
        TestServer.showPicture(avatar);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("钢筋工", text(holder.itemView, R.id.tv_name));
        // Rebinding to a person with an empty avatar must leave no drawable in the view.
        assertNull(avatar.getDrawable());
    }
}
