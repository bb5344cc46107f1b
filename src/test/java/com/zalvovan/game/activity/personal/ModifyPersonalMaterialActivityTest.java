/*
 * Tests the profile screen: it loads member info, edits each field through its dialog or picker,
 * sends each change, and shows the new values again when the screen is reopened. open builds the
 * screen and waits until the masked phone is filled, which means member info has arrived. The
 * helpers tap, type and confirm act on the latest dialog and pass the click throttle. Other tests
 * check refused empty input, rows already linked, an empty link flag treated as unlinked, and
 * logout.
 */
package com.zalvovan.game.activity.personal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.view.TimePickerView;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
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

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, started as the my tab starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ModifyPersonalMaterialActivityTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        // Each test gets its own server, so edits made in one test stay out of the next test's
        // member info.
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        TestServer.signIn(context);
    }

    private ModifyPersonalMaterialActivity open() {
        ModifyPersonalMaterialActivity activity = Robolectric.buildActivity(ModifyPersonalMaterialActivity.class).setup().get();
        // The phone is filled from member info, so its text marks the load as finished.
        TestServer.await(() -> activity.tv_phone.length() > 0);
        return activity;
    }

    /** A tap past the shared click throttle (its last-tap time is static and real-time). */
    private static void tap(View view) {
        TestServer.allowTap();
        view.performClick();
    }

    /** Types into a field of the latest dialog. */
    private static void type(int id, String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    private static void confirm() throws Exception {
        // Every dialog here confirms through lin_is_ok, and the tap must pass the throttle like
        // any other.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_is_ok));
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void eachChangeIsSentAndShowsAgainOnReopening() throws Exception {
        // The Alipay link sends this stored auth code, so it must be set before the row is tapped.
        SharedPreferencesUtils.put(context, "authCode", "auth-42");
        ModifyPersonalMaterialActivity activity = open();
        assertEquals("快乐的小鱼", text(activity.tv_user_name));
        assertEquals("88001", text(activity.tv_id));
        assertEquals("男", text(activity.tv_sex));
        assertEquals("1995-06-18", text(activity.tv_birthday));
        // The phone is shown masked, with its middle four digits hidden.
        assertEquals("138****5678", text(activity.tv_phone));
        assertEquals("未关联", text(activity.tv_related_alipay));
        assertEquals("未关联", text(activity.tv_related_alipay_account));
        assertEquals("未绑定", text(activity.tv_bind_code));

        tap(activity.lin_user_name);
        // The surrounding spaces are trimmed before the name is sent and shown.
        type(R.id.et_user_name, " 新昵称 ");
        confirm();
        TestServer.await(() -> "新昵称".equals(text(activity.tv_user_name)));
        assertEquals("新昵称", server.last("app/v1/updateNickName").param("nickname"));

        tap(activity.lin_sex);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_female));
        TestServer.await(() -> "女".equals(text(activity.tv_sex)));
        // The female choice is sent as sex "0".
        assertEquals("0", server.last("app/v1/updateSex").param("sex"));

        tap(activity.lin_birthday);
        // pvTime is a private field, so reflection is the only way to reach the picker.
        Field picker = ModifyPersonalMaterialActivity.class.getDeclaredField("pvTime");
        picker.setAccessible(true);
        TimePickerView pvTime = (TimePickerView) picker.get(activity);
        // Only the date is set; the time of day stays as the clock had it, and only the date is
        // formatted.
        Calendar day = Calendar.getInstance();
        // Calendar months start at zero, so MARCH gives "03" in the formatted date.
        day.set(1990, Calendar.MARCH, 7);
        pvTime.setDate(day);
        // returnData hands the picker's current date to the screen's selection listener, which
        // sends the change.
        pvTime.returnData();
        TestServer.await(() -> "1990-03-07".equals(text(activity.tv_birthday)));
        assertEquals("1990-03-07", server.last("app/v1/updateBirthday").param("birthday"));

        tap(activity.lin_related_alipay);
        TestServer.await(() -> "已关联".equals(text(activity.tv_related_alipay)));
        assertEquals("auth-42", server.last("app/v1/relatedAlipay").param("auth_code"));

        tap(activity.lin_related_alipay_account);
        type(R.id.et_user_name, "张三");
        type(R.id.et_user_account_number, "zhangsan@example.com");
        confirm();
        TestServer.await(() -> "已关联".equals(text(activity.tv_related_alipay_account)));
        StubServer.Request account = server.last("app/v1/relatedAlipayAccount");
        assertEquals("张三", account.param("alipay_name"));
        assertEquals("zhangsan@example.com", account.param("alipay_account"));

        tap(activity.lin_bind_code);
        type(R.id.et_code, "ABC123");
        confirm();
        TestServer.await(() -> "已绑定".equals(text(activity.tv_bind_code)));
        assertEquals("ABC123", server.last("app/v1/bindRecommendRelation").param("recommend_code"));
        // A successful bind also stores "true" under bind_code in preferences.
        assertEquals("true", SharedPreferencesUtils.get(context, "bind_code", ""));

        // A new instance reloads from the server, so seeing the new values proves the server was
        // updated, not just the labels.
        ModifyPersonalMaterialActivity again = open();
        assertEquals("新昵称", text(again.tv_user_name));
        assertEquals("女", text(again.tv_sex));
        assertEquals("1990-03-07", text(again.tv_birthday));
        assertEquals("已关联", text(again.tv_related_alipay));
        assertEquals("已关联", text(again.tv_related_alipay_account));
        assertEquals("已绑定", text(again.tv_bind_code));
    }

    @Test
    public void emptyNicknameOrInviteCodeIsRefusedAndLinkedAlipayIsNotSentAgain() throws Exception {
        ModifyPersonalMaterialActivity activity = open();

        tap(activity.lin_user_name);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // Spaces only count as empty after trimming.
        type(R.id.et_user_name, "  ");
        confirm();
        assertEquals("修改昵称不能为空！", ShadowToast.getTextOfLatestToast());
        // The dialog stays open on refusal so the user can retry.
        assertTrue(nameDialog.isShowing());

        tap(activity.lin_bind_code);
        // Confirming the bind dialog with nothing typed counts as an empty code.
        confirm();
        assertEquals("绑定邀请码不能为空！", ShadowToast.getTextOfLatestToast());

        // A raw envelope with both link flags "true" marks Alipay and the account as already
        // linked.
        server.answer("app/v1/memberInfo", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"phone\":\"1\","
                + "\"associateAlipay\":\"true\",\"associateAlipayAccount\":\"true\"}}");
        SharedPreferencesUtils.put(context, "authCode", "auth-42");
        ModifyPersonalMaterialActivity linked = open();
        tap(linked.lin_related_alipay);
        assertEquals("支付宝已关联", ShadowToast.getTextOfLatestToast());
        tap(linked.lin_related_alipay_account);
        assertEquals("支付宝账号已关联", ShadowToast.getTextOfLatestToast());
        // The refused and already-linked actions sent nothing; every request name here is checked
        // against this test's own server.
        assertNull(server.last("app/v1/updateNickName"));
        assertNull(server.last("app/v1/bindRecommendRelation"));
        assertNull(server.last("app/v1/relatedAlipay"));
    }

    @Test
    public void anEmptyAccountLinkCountsAsUnlinkedAndItsRowOpensTheDialog() throws Exception {
        // Empty strings, not "false", for both flags: the screen must still count them as
        // unlinked.
        server.answer("app/v1/memberInfo", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"phone\":\"1\","
                + "\"associateAlipay\":\"\",\"associateAlipayAccount\":\"\"}}");
        ModifyPersonalMaterialActivity activity = open();
        assertEquals("未关联", text(activity.tv_related_alipay_account));
        tap(activity.lin_related_alipay_account);
        type(R.id.et_user_name, "张三");
        type(R.id.et_user_account_number, "zhangsan@example.com");
        confirm();
        TestServer.await(() -> "已关联".equals(text(activity.tv_related_alipay_account)));
        assertEquals("zhangsan@example.com", server.last("app/v1/relatedAlipayAccount").param("alipay_account"));
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() throws Exception {
        ModifyPersonalMaterialActivity activity = open();
        tap(activity.lin_quit);
        // Logout stores an empty token rather than keeping the signed-in one.
        assertEquals("", SharedPreferencesUtils.get(context, "token", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The profile screen finishes behind the login screen.
        assertTrue(activity.isFinishing());
    }
}
