/*
 * Runs GameSDKImpl.StartHome from a plain host activity, takes the intent it started and builds
 * GameSDKWebViewActivity from that intent, then checks the title, the query the WebView loaded and
 * how the page handles back and link taps. The first test checks that the five values appear in
 * the order channel, appId, imei, userId, sign and that back finishes the screen. The second
 * checks that a sign holding +, / and = is percent-encoded, and that another link is not loaded
 * over the home page.
 */
package com.zalvovan.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvovan.gamesdk.activity.GameSDKWebViewActivity;
import com.zalvovan.gamesdk.iml.GameSDKImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameSDKImplTest {

    @Test
    public void startHomeOpensTheGameCentreWithItsValuesAndBackClosesIt() {
        Activity host = Robolectric.setupActivity(Activity.class);
        GameSDKImpl.StartHome(host, "c1", "app7", "imei9", "u42", "s1gn");

        // getNextStartedActivity takes the intent recorded from the host's startActivity, so the
        // web activity below sees whatever StartHome put into it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GameSDKWebViewActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<GameSDKWebViewActivity> controller =
                Robolectric.buildActivity(GameSDKWebViewActivity.class, started).setup();
        GameSDKWebViewActivity activity = controller.get();
        assertEquals("游商游戏中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the end of the URL is compared, so the base address is not fixed by this test.
        assertTrue(url, url.endsWith("?channel=c1&appId=app7&imei=imei9&userId=u42&sign=s1gn"));

        // isFinishing turns true as soon as finish() is called, so the back view's click handler
        // must call it.
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignWithBase64SignsStaysOneValueAndALinkTapIsKeptOnTheHomePage() {
        Activity host = Robolectric.setupActivity(Activity.class);
        GameSDKImpl.StartHome(host, "c1", "app7", "imei9", "u42", "k+z/Q==");
        GameSDKWebViewActivity activity = Robolectric.buildActivity(GameSDKWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        String home = shadowOf(web).getLastLoadedUrl();
        // Worked example: in k+z/Q==, + becomes %2B, / becomes %2F and each = becomes %3D, giving
        // k%2Bz%2FQ%3D%3D; left raw, form decoding would read the + as a space.
        assertTrue(home, home.endsWith("?channel=c1&appId=app7&imei=imei9&userId=u42&sign=k%2Bz%2FQ%3D%3D"));

        // WebResourceRequest is an interface, so a java.lang.reflect.Proxy implements it: getUrl
        // answers with the other page and every other method returns null.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse("http://game-center.example/other.html") : null);
        // True from shouldOverrideUrlLoading tells the WebView not to load the link itself, so the
        // home page stays shown.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    }
}
