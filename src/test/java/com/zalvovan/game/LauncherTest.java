/*
 * Robolectric tests that start the launcher activity named in the manifest and check where the app
 * goes. TestServer.start runs before each test. One test signs nobody in and checks that the login
 * screen stays up, with the agreement box unchecked, both login buttons shown and nothing else
 * started. The other signs in first and checks that the login screen forwards to HomeActivity and
 * finishes, and that home shows a five-page pager.
 */
package com.zalvovan.game;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalvovan.game.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the launcher named in the manifest, with and without a stored token. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * The package manager resolves the activity registered for the launcher category, so the test
     * follows the manifest instead of naming a class.
     */
    private static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void withoutTokenTheLauncherShowsTheLoginScreen() {
        Intent launch = launcherIntent();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so checks below see the
        // screen as shown.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        CheckBox agreement = activity.findViewById(R.id.cb_fax);
        assertFalse(agreement.isChecked());
        assertTrue(activity.findViewById(R.id.image_weixin).isShown());
        assertTrue(activity.findViewById(R.id.image_zhi_fu_bao).isShown());
        assertTrue(((TextView) activity.findViewById(R.id.tv_privacy)).getText().toString().contains("《隐私协议》"));
        assertFalse(activity.isFinishing());
        // A null here means the login screen started no other activity on its own.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStoredTokenOpensHomeWithItsFivePages() {
        // The sign-in happens before the activity is built, so the login screen sees it while it
        // is created.
        TestServer.signIn(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcherIntent()).setup().get();

        Intent home = shadowOf(login).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // HomeActivity is built from the intent the login screen produced, so it gets the same
        // extras.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
