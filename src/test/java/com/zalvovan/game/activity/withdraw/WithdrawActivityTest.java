/*
 * Robolectric tests of WithdrawActivity against a StubServer, each opened through open(), which
 * waits for the latest-games request and the list adapter before returning. Every tap first clears
 * the click throttle through TestServer.allowTap. A payout needs both a chosen amount and a
 * "related_alipay_account" preference of "true". A successful payout closes the screen through its
 * dialog, while a refused one leaves it open with the reason shown.
 */
package com.zalvovan.game.activity.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.ExcitationAdvertisingActivity;
import com.zalvovan.game.activity.personal.ModifyPersonalMaterialActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The withdraw screen, started as the my tab starts it (extra "balance" in 商币). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WithdrawActivityTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        TestServer.signIn(context);
    }

    private WithdrawActivity open(String balance) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("balance", balance);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // Both conditions are needed: the request being recorded does not mean its rows are bound
        // yet.
        TestServer.await(() -> server.last("app/v1/top/gameMoney/newGame") != null && activity.recyclerView.getAdapter() != null);
        return activity;
    }

    /** A tap past the shared click throttle (its last-tap time is static and real-time). */
    private static void tap(View view) {
        TestServer.allowTap();
        view.performClick();
    }

    @Test
    public void pickAnAmountAndPayOutToTheLinkedAlipay() throws Exception {
        // Linking is read from this stored flag when withdraw is tapped.
        SharedPreferencesUtils.put(context, "related_alipay_account", "true");
        WithdrawActivity activity = open("12500");

        // The balance string "12500" is shown with one decimal, and as 12.50, a thousandth of it,
        // in yuan.
        assertEquals("12500.0商币", activity.tv_balance.getText().toString());
        assertEquals("12.50元", activity.tv_money.getText().toString());
        // The list shows one row per entry in the stub's latest-games data.
        assertEquals(server.envelope("app/v1/top/gameMoney/newGame").getAsJsonArray("data").size(),
                activity.recyclerView.getAdapter().getItemCount());

        tap(activity.lin_ten);
        // Selecting an amount swaps the background to the selected mipmap and colors its text
        // #FFAE51.
        assertEquals(R.mipmap.home_personal_center_to_withdraw_the_selected_state,
                shadowOf(activity.lin_ten.getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#FFAE51"), activity.tv_ten.getCurrentTextColor());

        tap(activity.image_withdraw);
        // The wait ends when the newest dialog has image_close, which both result dialogs are
        // checked through here.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.image_close) != null);
        assertEquals("10", server.last("app/v1/payout").param("money"));
        Dialog success = ShadowDialog.getLatestDialog();
        // The success dialog has no tv_reason, which tells it apart from the refusal dialog.
        assertNull(success.findViewById(R.id.tv_reason));
        success.findViewById(R.id.image_close).performClick();
        // Closing the success dialog finishes the screen.
        assertTrue(activity.isFinishing());
        // The stub's getBalance answer reads "2500" after the payout.
        assertEquals("2500", server.envelope("app/v1/getBalance").get("data").getAsString());
    }

    @Test
    public void refusedPayoutShowsItsReason() throws Exception {
        SharedPreferencesUtils.put(context, "related_alipay_account", "true");
        WithdrawActivity activity = open("12500");

        tap(activity.lin_five_hundred);
        // Choosing 500 turns the ten option's text back to #8a8a8a, so only one amount is
        // highlighted at a time.
        assertEquals(Color.parseColor("#8a8a8a"), activity.tv_ten.getCurrentTextColor());
        tap(activity.image_withdraw);
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason) != null);
        // The refused request still carried the chosen amount.
        assertEquals("500", server.last("app/v1/payout").param("money"));
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason);
        assertEquals("余额不足", reason.getText().toString());
        // A refusal shows the reason dialog and keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withdrawNeedsAnAmountAndALinkedAlipayAccount() throws Exception {
        // No link flag is stored here, so the account check below fails.
        WithdrawActivity activity = open("12500");

        // With no amount chosen, the amount check fails first and its toast is the one shown.
        tap(activity.image_withdraw);
        assertEquals("请选择提现的金额", ShadowToast.getTextOfLatestToast());

        // After this tap an amount is chosen, so the next taps reach the account check.
        tap(activity.image_unification);
        // Both an empty value and "false" count as unlinked; each one shows the toast and starts
        // ModifyPersonalMaterialActivity.
        for (String linked : new String[]{"", "false"}) {
            SharedPreferencesUtils.put(context, "related_alipay_account", linked);
            // Reset so the toast from the previous loop pass cannot satisfy this assertion.
            ShadowToast.reset();
            tap(activity.image_withdraw);
            assertEquals("抱歉，您没有关联支付宝账号，请先关联支付宝账号！", ShadowToast.getTextOfLatestToast());
            assertEquals(ModifyPersonalMaterialActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // No payout request is sent in any of the refused cases.
        assertNull(server.last("app/v1/payout"));
    }

    @Test
    public void adBannerOpensTheAdScreen() throws Exception {
        WithdrawActivity activity = open("12500");
        tap(activity.image_excitation);
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcitationAdvertisingActivity.class.getName(), ad.getComponent().getClassName());
        // The ad screen is started with an empty "type" extra.
        assertEquals("", ad.getStringExtra("type"));
    }
}
