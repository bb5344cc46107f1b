/*
 * Exercises SetCenterActivity with a planted token. The shown version must match the package info.
 * The protocol line starts ProtocolActivity, the about line opens a dialog with a close button,
 * and the report line shows a toast. Quit clears the token, starts LoginActivity and finishes the
 * activity. Every tap goes through tap, so the static click throttle never drops one of the quick
 * successive taps.
 */
package com.zalvovan.game.activity;

import android.content.Context;
import android.view.View;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.MyApplication;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, started as the my tab starts it (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SetCenterActivityTest {

    /** A tap past the shared click throttle (its last-tap time is static and real-time). */
    private static void tap(View view) {
        // Resets IsNormalClick's static last-tap time. Taps a few milliseconds apart would
        // otherwise fall inside its 500 ms window and be ignored.
        TestServer.allowTap();
        view.performClick();
    }

    @Test
    public void versionProtocolAboutReportAndQuit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A non-empty token makes the empty value checked after quit meaningful.
        SharedPreferencesUtils.put(context, "token", "t-1");
        SetCenterActivity activity = Robolectric.buildActivity(SetCenterActivity.class).setup().get();
        // Read from the package manager, so the assertion follows whatever version code the build
        // has.
        String versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        assertEquals(versionCode, activity.tv_version_code.getText().toString());

        tap(activity.lin_protocol);
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity.lin_regarding);
        // The about dialog is recognised by its close view, because getLatestDialog returns
        // whichever dialog was created last.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.image_close));

        tap(activity.lin_report);
        assertEquals("待开发", ShadowToast.getTextOfLatestToast());

        tap(activity.image_quit);
        assertEquals("", SharedPreferencesUtils.get(context, "token", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
