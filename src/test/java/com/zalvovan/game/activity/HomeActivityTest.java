package com.zalvovan.game.activity;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.adapter.ScreenSlidePagerAdapter;
import com.zalvovan.game.fragment.RedEnvelopeFragment;
import com.zalvovan.game.fragment.being.BeingPlayFragment;
import com.zalvovan.game.fragment.homefragment.HomeFragment;
import com.zalvovan.game.fragment.my.MyFragment;
import com.zalvovan.game.fragment.promote.PromoteFragment;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The Robolectric application, used as the context for stored values such as the token.
     */
    private Application app;

    @Before
    public void setUp() {
        // Must run before the activity is built, because the activity's requests go to whatever
        // address RetrofitHelper was last pointed at.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void pagesFollowTheBarSwipesAndEvents() {
        TestServer.signIn(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        BubbleNavigationLinearView bar = home.findViewById(R.id.bottom_navigation_view_linear);
        // Expected fragment type for each pager index, so pages[tab] pairs a bar position with the
        // page it should show.
        Class<?>[] pages = {HomeFragment.class, BeingPlayFragment.class, RedEnvelopeFragment.class,
                PromoteFragment.class, MyFragment.class};

        // A swipe to the left shows the next page and moves the bar with it.
        pager.beginFakeDrag();
        // A negative offset drags the content to the left, and 0.6 of the width is more than half
        // a page, so ending the drag settles on page 1 instead of snapping back to page 0.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bar.getCurrentActiveItemPosition());

        // Positions are visited out of order, so each click jumps between pages that are not
        // neighbours. Each step also checks that the adapter's item at that index has the matching
        // fragment type.
        for (int tab : new int[] {4, 2, 0, 3}) {
            bar.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(pages[tab], ((ScreenSlidePagerAdapter) pager.getAdapter()).getItem(tab).getClass());
        }

        // The event carries the page index as a string. Posting "0" and then "1" checks that the
        // subscriber moves both the pager and the bar.
        EventBusUtils.post(new HomeEventBusModel("0"));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, bar.getCurrentActiveItemPosition());
        EventBusUtils.post(new HomeEventBusModel("1"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bar.getCurrentActiveItemPosition());
    }

    /** Thrown instead of ending the JVM when the code under test calls System.exit. */
    private static final class ExitCalled extends SecurityException {
        /**
         * Kept so the test can assert the exit code passed to System.exit, which is 0 here.
         */
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /**
     * Sends both the down and the up event of a real key press, so the activity's back handling
     * runs whichever of the two it reacts to.
     */
    private static void pressBack(HomeActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        TestServer.signIn(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        pressBack(home);
        // The first press only warns and keeps the activity open. It also stores the press time
        // under "date" as a four-digit year, then month, day, hours, minutes and seconds.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertTrue(((String) SharedPreferencesUtils.get(home, "date", ""))
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The previous manager is restored in the finally block. Without that, later tests in the
        // same JVM would keep running under this stub.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Permits every permission check, so that only the exit call is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            // The second press comes straight after the first, well inside the two-second window,
            // so it should call System.exit and never return here.
            pressBack(home);
            fail("the second back did not end the app");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity is also marked finishing before the exit is attempted.
        assertTrue(home.isFinishing());
    }

    @Test
    public void anExpiredLoginClearsTheTokenAndOpensLogin() {
        // A token the server never issued, so the activity's first authenticated request is
        // answered as an expired login.
        SharedPreferencesUtils.put(app, "token", "a-token-the-server-no-longer-knows");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Runs the main looper until the Retrofit callback for that request has finished the
        // activity.
        TestServer.await(home::isFinishing);
        assertEquals("", SharedPreferencesUtils.get(app, "token", ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
