/*
 * Robolectric tests that drive AllPersonnelActivity against a StubServer that setUp starts and
 * signs in to; each test stages answers with server.answer before the screen that needs them is
 * built. The first test captures the intent that each of the three market tabs starts. It then
 * builds the activity once per intent, and its last instance, for scene 2003, goes through wage
 * collection, hiring, a refused hire and unlocking. Reloads are detected only by counting the
 * recorded workingState requests for a scene. The second test checks that a failed payout brings
 * no reload and that an HTTP 401 sends the user to login.
 */
package com.zalvovan.game.activity.personne;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.TalentMarketActivity;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 全部人才: opened from each talent-market tab, it lists the scene's staff; wages, hiring and
 * unlocking go through the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AllPersonnelActivityTest {

    /**
     * Answers for this path are staged per sceneNo in the first test; count() matches the path
     * exactly, so requests for every scene fall under it.
     */
    private static final String STATE = "app/v1/working/workingState";

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        TestServer.signIn(context);
        SharedPreferencesUtils.put(context, "guide", "true");
    }

    /**
     * Builds one staff row. workIncome is always "2500", which the row shows as
     * "2500.00商币\t(2.50元)", the same number with two decimals and again as a thousandth of it.
     * workingDescribe feeds the wage text, so "0.30" becomes "收取工钱：0.30元".
     */
    private static JsonObject worker(String id, String workingStatus, String describe) {
        JsonObject w = new JsonObject();
        w.addProperty("characterId", id);
        w.addProperty("personnelName", "员工" + id);
        w.addProperty("workIncome", "2500");
        w.addProperty("workingStatus", workingStatus);
        w.addProperty("workingDescribe", describe);
        return w;
    }

    /**
     * Counts recorded requests whose path is exactly path; a null scene drops the sceneNo check
     * and counts every scene. For example, a receive that reloads scene 2003 moves count(STATE,
     * "2003") from 1 to 2.
     */
    private int count(String path, String scene) {
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            if (r.path.equals(path) && (scene == null || scene.equals(r.param("sceneNo")))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Waits for at least one bound row, then measures and lays out the list at a fixed 1080 by
     * 4000. Without the layout, findViewHolderForAdapterPosition has no holders to return. Call it
     * again after each reload, because the rows are rebound.
     */
    private static RecyclerView list(AllPersonnelActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException if the position was not laid out by list().
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void confirm() {
        // Waits until the newest dialog is a showing AlertDialog before clicking it, so a dialog
        // that has not opened yet cannot be missed.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posts, so the request goes out
        // before the caller starts waiting on counts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the showing hire dialog. */
    private static String reason() {
        // Checks every dialog shown so far and skips closed ones; returns null when no showing
        // dialog has tv_reason.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_reason) != null) {
                return ((TextView) d.findViewById(R.id.tv_reason)).getText().toString();
            }
        }
        return null;
    }

    /** The intent each market tab's all-personnel control starts. */
    private static Intent fromTab(TalentMarketActivity market, int tab, Class<? extends Fragment> type) {
        // The tab click attaches its fragment later, so the loop waits until a fragment of that
        // type has a view before clicking its control.
        market.findViewById(tab).performClick();
        TestServer.await(() -> {
            for (Fragment f : market.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : market.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                f.getView().findViewById(R.id.image_all_personne).performClick();
            }
        }
        // getNextStartedActivity consumes the intent, so each call returns the one its own tab
        // started.
        Intent intent = shadowOf(market).getNextStartedActivity();
        assertEquals(AllPersonnelActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachTabOpensItsSceneAndWagesHireAndUnlockWork() {
        TalentMarketActivity market = Robolectric.buildActivity(TalentMarketActivity.class).setup().get();
        // The intents come in restaurant, construction site and road order; titles and scenes
        // below are indexed the same way.
        Intent[] intents = {
                fromTab(market, R.id.tv_tab_restaurant, com.zalvovan.game.fragment.restaurant.RestaurantFragment.class),
                fromTab(market, R.id.tv_tab_construction_site, com.zalvovan.game.fragment.talentmarket.ConstructionSiteFragment.class),
                fromTab(market, R.id.tv_tab_road, com.zalvovan.game.fragment.talentmarket.RoadFragment.class)};
        String[] titles = {"我的饭店", "码农工地", "龙城马路"};
        String[] scenes = {"2001", "2002", "2003"};
        // All three scenes get the same three rows. Statuses "2", "0" and "-1" sit at positions 0,
        // 1 and 2, which the test later uses for receive, hire and unlock.
        JsonArray staff = new JsonArray();
        staff.add(worker("102", "2", "0.30"));
        staff.add(worker("201", "0", "休息中"));
        staff.add(worker("301", "-1", ""));
        AllPersonnelActivity activity = null;
        for (int i = 0; i < 3; i++) {
            // Staged under the sceneNo query, so each activity gets an answer for the scene its
            // intent carries.
            server.answer(STATE + "?sceneNo=" + scenes[i], "200", "成功", staff);
            activity = Robolectric.buildActivity(AllPersonnelActivity.class, intents[i]).setup().get();
            list(activity);
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // One request per scene shows that building the activity loads its scene exactly once.
            assertEquals(1, count(STATE, scenes[i]));
        }
        // After the loop, activity is the road instance, so every later count uses scene 2003.
        RecyclerView rv = list(activity);
        assertEquals("收取工钱：0.30元", ((TextView) row(rv, 0, R.id.tv_receive_money)).getText().toString());
        assertEquals("2500.00商币\t(2.50元)", ((TextView) row(rv, 0, R.id.tv_income)).getText().toString());

        // wages: confirm, receive for that worker, toast, reload
        row(rv, 0, R.id.lin_receive).performClick();
        confirm();
        // A second workingState request for 2003 is the reload that follows a successful receive.
        TestServer.await(() -> count(STATE, "2003") == 2);
        assertEquals("102", server.last("app/v1/working/receive").param("characterId"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        // hire: condition "1", confirm, hire that worker, the hire dialog and a reload
        row(list(activity), 1, R.id.lin_hire).performClick();
        confirm();
        // The third request is the reload after the hire.
        TestServer.await(() -> count(STATE, "2003") == 3);
        assertEquals("201", server.last("app/v1/working/hireEmployee").param("characterId"));
        assertEquals("雇佣成功", reason());

        // another condition status: its reason, no hire
        server.answer("app/v1/working/getCondition", "200", "成功",
                JsonParser.parseString("{\"status\":\"0\",\"message\":\"今日雇佣已达上限\"}"));
        row(list(activity), 1, R.id.lin_hire).performClick();
        TestServer.await(() -> "雇佣失败：今日雇佣已达上限".equals(ShadowToast.getTextOfLatestToast()));
        // A null scene counts hires across all scenes; it stays at 1, the earlier hire.
        assertEquals(1, count("app/v1/working/hireEmployee", null));

        // unlock: confirm opens the talent market
        row(list(activity), 2, R.id.lin_unlock).performClick();
        // No request is checked here; confirming only starts the talent market.
        confirm();
        assertEquals(TalentMarketActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPayoutSaysSoWithoutReloadAndAnExpiredLoginGoesToLogin() {
        // Scene 2002 is derived from the "restaurant" extra "码农工地", the same title-to-scene
        // pairing as in the first test.
        JsonArray staff = new JsonArray();
        staff.add(worker("102", "2", "0.30"));
        server.answer(STATE, "200", "成功", staff);
        // The receive call answers with code "500", so the screen takes the failure branch.
        server.answer("app/v1/working/receive", "500", "工钱已领取", null);
        Intent intent = new Intent(context, AllPersonnelActivity.class).putExtra("restaurant", "码农工地");
        AllPersonnelActivity activity = Robolectric.buildActivity(AllPersonnelActivity.class, intent).setup().get();
        row(list(activity), 0, R.id.lin_receive).performClick();
        confirm();
        TestServer.await(() -> "领取工钱失败".equals(ShadowToast.getTextOfLatestToast()));
        // Still one request: a failed payout shows its toast and does not reload.
        assertEquals(1, count(STATE, "2002"));

        // The HTTP 401 applies to the next instance; it finishes, starts LoginActivity and leaves
        // the stored token empty.
        server.httpStatus(STATE, 401);
        AllPersonnelActivity expired = Robolectric.buildActivity(AllPersonnelActivity.class, intent).setup().get();
        TestServer.await(expired::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferencesUtils.get(context, "token", ""));
    }
}
