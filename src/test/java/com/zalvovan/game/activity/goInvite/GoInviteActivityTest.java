/*
 * Drives the invite screen under Robolectric against a local StubServer and checks what it shows
 * and shares. Each test signs in and reaches GoInviteActivity in one of two ways: openFrom taps
 * through HomeActivity's bottom navigation and launches the intent Home tried to start, or the
 * activity is built with no extras. The tests check the invite-code label, the share link fetched
 * from the recommend-code endpoint, and that the QR image encodes that same link. They also check
 * the share dialog and that a bad stored avatar does not crash a background thread. Taps are
 * preceded by TestServer.allowTap so the click guard does not swallow them.
 */
package com.zalvovan.game.activity.goInvite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite screen, opened from the promote tab (Home page 3) and the my tab (page 4). */
@RunWith(RobolectricTestRunner.class)
public class GoInviteActivityTest {

    /**
     * Endpoint the screen calls for the share link; tests answer it up front and later read back
     * the request it received.
     */
    private static final String CODE = "app/v1/loadRecommendCode";

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        // A server per test, so answers set in one test are made on the instance that test's
        // requests reach.
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Opens Home at page, waits until ready, taps the invite control and opens what it starts. */
    private GoInviteActivity openFrom(int page, int inviteControl, BooleanSupplier ready) {
        // Signing in first matters because the tab's load and the invite screen both read the
        // stored login.
        TestServer.signIn(context);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottom_navigation_view_linear)).getChildAt(page).performClick();
        // ready polls for what the chosen tab's load leaves behind, such as the stored uid;
        // tapping earlier could run the invite control before that data exists.
        TestServer.await(ready);
        TestServer.allowTap(); // past IsNormalClick's 500 ms guard
        home.findViewById(inviteControl).performClick();
        // Robolectric records the start instead of running it, so the intent is taken here and
        // checked before it is used.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GoInviteActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps whatever extras Home attached.
        return Robolectric.buildActivity(GoInviteActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCodeAndAScannableShareLinkAndOpensTheShareDialog() throws Exception {
        // Status 200 with data "AB12" is the answer the link should be built from.
        server.answer(CODE, "200", "成功", "AB12");
        GoInviteActivity activity = openFrom(3, R.id.image_invite_friends,
                () -> "88001".equals(SharedPreferencesUtils.get(context, "uid", "")));
        // The label uses the stored uid 88001 plus a suffix, not the answered code, so it can be
        // checked before the link request returns.
        assertEquals("88001(长按复制)", activity.tv_invitation_code.getText().toString());
        // The link arrives asynchronously, so the request is only inspected once the link text is
        // non-empty.
        TestServer.await(() -> activity.tv_url.getText().length() > 0);
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        StubServer.Request request = server.last(CODE);
        // newVersion must equal versionCode and channel must equal versionName, both read from the
        // package manager rather than hard-coded.
        assertEquals(String.valueOf(info.versionCode), request.param("newVersion"));
        assertEquals("Android", request.param("deviceType"));
        assertEquals(info.versionName, request.param("channel"));

        String link = "http://share.example/fx/ys.html?app=QUIxMg==";
        assertEquals(link, activity.tv_url.getText().toString());
        // Reads the drawable's ARGB pixels row by row into one array of width times height ints.
        Bitmap qr = ((BitmapDrawable) activity.image_code.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // ZXing binarizes the luminance and decodes, so this passes only if the drawn QR encodes
        // exactly the link shown in tv_url.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        TestServer.allowTap();
        // Opening the share dialog needs its own allowTap because the earlier tap on Home set the
        // throttle's last-tap time.
        activity.image_url.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // With no matching app in Robolectric's package manager, the lin_weixin entry ends in this
        // toast and closes the dialog.
        share.findViewById(R.id.lin_weixin).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void withoutUidOrLinkItSaysSoAndDrawsNoCode() throws Exception {
        // An empty uid and a false associateRecommend stand for a member with no invite code.
        server.answer("app/v1/memberInfo", "200", "成功", JsonParser.parseString("{'uid':'','associateRecommend':'false'}"));
        // A 500 with a null data field makes the link request fail with its message.
        server.answer(CODE, "500", "服务繁忙", null);
        // Waiting for the memberInfo request is enough here, because there is no uid to wait for.
        GoInviteActivity activity = openFrom(4, R.id.image_go_invite, () -> server.last("app/v1/memberInfo") != null);
        assertEquals("暂无邀请码", activity.tv_invitation_code.getText().toString());
        // The server's message is surfaced as a toast; waiting on it also ensures the failed
        // request has been handled before the empty checks below.
        TestServer.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.tv_url.getText().toString());
        // No drawable means no QR was drawn from an empty link.
        assertNull(activity.image_code.getDrawable());
    }

    @Test
    public void aMalformedStoredAvatarStillOpensTheScreenAndItsShareDialog() throws Exception {
        TestServer.signIn(context);
        // A bare filename rather than a URL is stored as the avatar, which the screen tries to
        // download.
        SharedPreferencesUtils.put(context, "avatar", "avatar-88001.png");
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // A failure on the download thread would never reach JUnit, so the default handler records
        // it in uncaught instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
        try {
            // Snapshot of live threads, so only threads started during setup are waited on below.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            GoInviteActivity activity = Robolectric.buildActivity(GoInviteActivity.class).setup().get();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // "Thread-" is Java's default name for unnamed threads, which separates the
                // screen's own download from Robolectric's named threads.
                if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                    // Joining with a timeout lets any exception on that thread happen before the
                    // check instead of after the test ends.
                    thread.join(TestServer.TIMEOUT_MS); // the avatar download
                }
            }
            // Null means no thread started during setup died with an uncaught exception.
            assertNull(uncaught.get());
            TestServer.allowTap();
            activity.image_url.performClick();
            // The dialog must still open after the failed avatar load.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally so later tests in the same JVM keep the normal handler even if
            // an assertion here fails.
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }
}
