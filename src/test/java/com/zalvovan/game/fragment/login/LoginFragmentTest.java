package com.zalvovan.game.fragment.login;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.ProtocolActivity;
import com.zalvovan.game.utils.AlipayUtils;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.wxapi.WXEntryActivity;
import com.zalvovan.stub.StubServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen as the launcher opens it: the agreement gate, WeChat sign-in (WeChat played by
 * its package on the device and its reply to WXEntryActivity) and Alipay sign-in (the SDK run
 * against a played Alipay, whose reply the SDK's own dispatch hands to the screen's callback).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    public static final String ANDROID_ID = "9774d56d682e549c";
    private static final String AGREE = "请勾选《用户服务协议》与《隐私协议》";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        newProcess();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // The device id the screen sends (PhoneInformation.getIMEI falls back to ANDROID_ID).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /**
     * Resets the statics a new app process starts with, which outlive a test in this JVM: the
     * login taps' 500 ms throttle and OpenAuthTask's last start (it refuses a start within 3 s).
     */
    public static void newProcess() {
        TestServer.allowTap();
        OpenAuthTask.f = -1;
    }

    /** Puts a package on the device, as the installed WeChat or Alipay app. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 200;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.signatures = new Signature[] {new Signature("0102030405")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat's reply to the app, as WeChat hands it to WXEntryActivity. */
    static Intent weChatReply(SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "";
        int sdkVersion = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm")); // the SDK's checksum
    }

    /**
     * Opens the login screen, ticks the agreement, taps WeChat and plays WeChat: the request
     * reaches it, the user agrees, its reply with code goes to WXEntryActivity, and the login
     * screen comes back to the front. Returns the login screen.
     */
    public static LoginActivity signInWithWeChat(String code) {
        return signInWithWeChat(code, SendAuth.Resp.ErrCode.ERR_OK);
    }

    /** As signInWithWeChat(code), WeChat replying with errCode (ERR_USER_CANCEL: the user cancelled). */
    static LoginActivity signInWithWeChat(String code, int errCode) {
        install("com.tencent.mm");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.cb_fax).performClick();
        login.findViewById(R.id.image_weixin).performClick();

        Intent toWeChat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        // WeChat comes to the front. Pause only: stop() fails in FragmentActivity.onStop on the
        // build's lifecycle-runtime 2.0.0 (LifecycleRegistry.setCurrentState is 2.1.0).
        controller.pause();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = req.state;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatReply(resp)).setup().get();
        assertTrue(entry.isFinishing());

        controller.resume();
        return login;
    }

    /** Taps Alipay and plays the Alipay app: returns the session of the request it received. */
    private static String tapAlipay(LoginActivity login) {
        // OpenAuthTask also refuses a start within 3 s of boot; the device here has just booted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.findViewById(R.id.image_zhi_fu_bao).performClick();
        Intent toAlipay = shadowOf(login).getNextStartedActivity();
        assertEquals("com.eg.android.AlipayGphone", toAlipay.getPackage());
        String payload = new String(Base64.decode(toAlipay.getData().getQueryParameter("payload"), Base64.NO_WRAP));
        try {
            return new JSONObject(payload).getString("session");
        } catch (JSONException e) {
            throw new AssertionError(payload, e);
        }
    }

    @Test
    public void signInWaitsForTheAgreement() throws InterruptedException {
        install("com.tencent.mm");
        install("com.eg.android.AlipayGphone");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        TextView privacy = login.findViewById(R.id.tv_privacy);

        login.findViewById(R.id.image_zhi_fu_bao).performClick();
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        TestServer.allowTap(); // taps closer than 500 ms (wall clock) are dropped
        login.findViewById(R.id.image_weixin).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.cb_fax).performClick();
        assertEquals(0xFFFFB303, privacy.getCurrentTextColor());
        privacy.performClick();
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Back from the agreement page: nothing went to WeChat, Alipay or the server.
        controller.pause().resume();
        Thread.sleep(300); // time for a request to reach the server, if one were sent
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void weChatSignInStoresTheTokenAndOpensHome() {
        LoginActivity login = signInWithWeChat("wx-code-1");
        TestServer.await(login::isFinishing);

        StubServer.Request request = server.last(StubServer.CERTIFICATION);
        assertEquals("wx-code-1", request.param("auth_code"));
        assertEquals("WECHAT", request.param("auth_type"));
        assertEquals(ANDROID_ID, request.param("imei"));
        assertEquals(ANDROID_ID, request.param("device_id"));
        assertEquals("1.0.0", request.param("channel"));
        assertEquals("", request.param("jg_uid"));
        assertEquals(Build.VERSION.RELEASE, request.param("systemVersion"));
        assertEquals(Build.BRAND + Build.MODEL, request.param("manufacturer"));
        assertNotEquals("", SharedPreferencesUtils.get(app, "token", ""));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCertificationErrorShowsItsMessage() {
        server.answer(StubServer.CERTIFICATION, "500", "授权码已失效", null);
        LoginActivity login = signInWithWeChat("wx-code-2");
        TestServer.await(() -> "授权码已失效".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", SharedPreferencesUtils.get(app, "token", ""));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aCancelledWeChatSignInAfterAnEarlierOneStaysOnTheLoginScreen() {
        LoginActivity earlier = signInWithWeChat("wx-code-4");
        TestServer.await(earlier::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(earlier).getNextStartedActivity().getComponent().getClassName());
        SharedPreferencesUtils.remove(app, "token");
        TestServer.allowTap();

        LoginActivity login = signInWithWeChat(null, SendAuth.Resp.ErrCode.ERR_USER_CANCEL);
        TestServer.await(() -> StubServer.AUTH_CODE_REFUSED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx-code-4", server.last(StubServer.CERTIFICATION).param("auth_code"));
        assertEquals("", SharedPreferencesUtils.get(app, "token", ""));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static boolean spinnerShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.img_loading) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutADeviceIdNoSignInIsSentAndTheSpinnerCloses() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        LoginActivity login = signInWithWeChat("wx-code-5");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(spinnerShowing());

        install("com.eg.android.AlipayGphone");
        TestServer.allowTap();
        String session = tapAlipay(login);
        Bundle result = new Bundle();
        result.putString("auth_code", "ali-code-5");
        OpenAuthTask.a(session, 9000, "OK", result);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(spinnerShowing());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void alipaySignInStoresTheTokenAndOpensHome() {
        install("com.eg.android.AlipayGphone");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.cb_fax).performClick();
        String session = tapAlipay(login);

        // Alipay's reply, as the SDK's AlipayResultActivity hands it on.
        Bundle result = new Bundle();
        result.putString("app_id", AlipayUtils.ALIPAY_APP_ID);
        result.putString("scope", "auth_user");
        result.putString("state", "init");
        result.putString("auth_code", "ali-code-1");
        OpenAuthTask.a(session, 9000, "OK", result);
        TestServer.await(login::isFinishing);

        StubServer.Request request = server.last(StubServer.CERTIFICATION);
        assertEquals("ali-code-1", request.param("auth_code"));
        assertEquals("ALIPAY", request.param("auth_type"));
        assertEquals(ANDROID_ID, request.param("device_id"));
        assertNotEquals("", SharedPreferencesUtils.get(app, "token", ""));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAlipayFailureShowsItsCodeAndMessage() {
        install("com.eg.android.AlipayGphone");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.cb_fax).performClick();
        String session = tapAlipay(login);

        OpenAuthTask.a(session, 6001, "用户取消", new Bundle());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("结果码: 6001\n结果信息: 用户取消"));
        assertTrue(server.requests().isEmpty());
        assertFalse(login.isFinishing());
    }
}
