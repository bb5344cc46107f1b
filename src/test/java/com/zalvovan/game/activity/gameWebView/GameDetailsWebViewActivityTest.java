/*
 * Tests the game-details screen under Robolectric against a stub server: download, install and
 * launch, the button label for each state, and how errors and an unreachable server are handled.
 * open builds a fresh activity with the four extras a list row passes, and savedApk and
 * installGame set up the file and package states that decide the button's label. Each test signs
 * in after setUp starts the server, and dialogs are read through ShadowDialog's latest dialog, so
 * their order matters.
 */
package com.zalvovan.game.activity.gameWebView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellera.pictureprogressbar.PictureProgressBar;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.utils.FileUtils;
import com.zalvovan.game.utils.NetProgressBar;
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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class GameDetailsWebViewActivityTest {

    /**
     * The package that installGame registers, which the launch label is expected to follow.
     */
    private static final String PACKAGE = "com.example.xiaoxiaole";

    private StubServer server;
    private Context context;
    /**
     * Replaced by each open, so later lookups use the newest screen.
     */
    private GameDetailsWebViewActivity details;

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Opens the screen with the four extras every list row passes. */
    private void open() {
        Intent intent = new Intent(context, GameDetailsWebViewActivity.class);
        intent.putExtra("adId", "ad1001");
        intent.putExtra("type", "1");
        intent.putExtra("id", "1001");
        intent.putExtra("gamePath", server.baseUrl() + "files/game-1001.apk");
        details = Robolectric.buildActivity(GameDetailsWebViewActivity.class, intent).setup().get();
    }

    private TextView button() {
        return details.findViewById(R.id.tv_download_name);
    }

    /** Waits until sync/gameInfo, then getPackageName, have set the button to label. */
    private void awaitButton(String label) {
        TestServer.await(() -> label.equals(button().getText().toString()));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The name matches the last segment of the gamePath extra that open passes.
     */
    private static File savedApk() {
        return new File(FileUtils.getRootPath(RuntimeEnvironment.getApplication()), "game-1001.apk");
    }

    private static void installGame() {
        // The package has only a name and no activities, so it has no launcher screen.
        PackageInfo game = new PackageInfo();
        game.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
    }

    @Test
    public void detailsShowTheGameAndDownloadItThenOfferInstall() throws Exception {
        String token = TestServer.signIn(context);
        // 100 KiB of sevens served at the exact path of open's gamePath.
        byte[] apk = new byte[100 * 1024];
        Arrays.fill(apk, (byte) 7);
        server.serveFile("files/game-1001.apk", apk);

        open();
        // the APK is not saved: the button stays 下载游戏 and the accept dialog opens
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lin_timing) != null);
        assertEquals("下载游戏", button().getText().toString());
        String url = shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page URL carries the extras and the signed-in token in its fragment.
        assertTrue(url, url.endsWith("/index.html#/detail?adId=ad1001&type=1&id=1001&token=" + token));
        assertEquals("1001", server.last("app/v1/sync/gameInfo").param("id"));
        assertEquals("1001", server.last("app/v1/getPackageName").param("id"));

        // the accept dialog unlocks after its 2 s countdown; accepting downloads the game
        Dialog accept = ShadowDialog.getLatestDialog();
        // Advances 2000 ms of fake time so the dialog's countdown can end before the click.
        idle(2000);
        accept.findViewById(R.id.lin_timing).performClick();
        TestServer.await(() -> server.last("app/v1/addGameDownLoadRecord") != null);
        assertEquals("1001", server.last("app/v1/addGameDownLoadRecord").param("id"));
        assertEquals("100%", ((TextView) details.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(100, ((PictureProgressBar) details.findViewById(R.id.pb_1)).getProgress());
        // The saved file holds exactly the served bytes.
        assertArrayEquals(apk, Files.readAllBytes(savedApk().toPath()));

        // the success dialog offers the install once its countdown ends
        Dialog success = ShadowDialog.getLatestDialog();
        idle(2000);
        success.findViewById(R.id.lin_is_ok).performClick();
        Intent install = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zalvovan.game.fileprovider", install.getData().getAuthority());
        // After the install offer the label reads as for an installed game.
        assertEquals("启动游戏", button().getText().toString());
    }

    @Test
    public void buttonNamesTheNextStepFromTheSavedApkAndTheInstalledPackage() throws Exception {
        TestServer.signIn(context);
        File apk = savedApk();
        apk.getParentFile().mkdirs();
        // A one-byte file is enough to count as a saved APK.
        Files.write(apk.toPath(), new byte[]{1});

        open();
        awaitButton("安装游戏");
        assertEquals("安装游戏", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());

        // Installs and opens a second screen, since the label is worked out when the screen opens.
        installGame();
        open();
        awaitButton("启动游戏");
        // the package has no launcher screen: the tap starts nothing instead of crashing
        details.findViewById(R.id.lin_download).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void gameInfoCode500ShowsTheInfoDialogAnd401SendsToLogin() {
        TestServer.signIn(context);
        // The 500 answer leads to an info dialog with a close image; closing it finishes the
        // screen.
        server.answer("app/v1/sync/gameInfo", "500", "游戏信息同步失败", null);
        open();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.image_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
        assertTrue(details.isFinishing());

        // A 401 sends the user to login, clears the stored token and finishes the screen.
        server.answer("app/v1/sync/gameInfo", "401", "登录失效，请重新登录", null);
        open();
        TestServer.await(details::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", String.valueOf(SharedPreferencesUtils.get(context, "token", "")));
        assertNotNull(server.last("app/v1/sync/gameInfo"));
    }

    @Test
    public void anUnansweredGameInfoRequestClosesTheLoadingDialog() {
        TestServer.signIn(context);
        // Cancelled first so the latest dialog is the one this open shows.
        NetProgressBar.cancelProgressDialog();
        // Points requests at an address with nothing listening, so gameInfo never gets an answer.
        TestServer.pointAt(TestServer.closedAddress());
        open();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.img_loading));
        // The loading dialog must close even though the request failed.
        TestServer.await(() -> !loading.isShowing());
    }
}
