/*
 * Drives HomeActivity to the third bottom tab and checks that RedEnvelopeFragment's top bubble bar
 * and its inner ViewPager stay in step both ways. The test starts TestServer and signs in first.
 * It then taps the bottom bar and waits for page 2. Next it taps the bar's second child and checks
 * that the pager moves, and finally it moves the pager directly and checks that the bar's active
 * position follows.
 */
package com.zalvovan.game.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.zalvovan.game.R;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.fragment.dailymovable.DailyMovableFragment;
import com.zalvovan.game.fragment.redenvelopecontinuous.RedEnvelopeContinuousFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The red-envelope tab (Home page 2): its two pages follow the top bar and the bar follows swipes. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeFragmentTest {

    /** The fragment a ViewPager shows at index. */
    private static Fragment page(ViewPager pager, int index) {
        // The result is whatever the adapter's getItem returns for that index. The cast throws
        // ClassCastException if the pager's adapter is not a FragmentPagerAdapter.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void theTopBarAndThePagesSwitchTogether() {
        TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager homePages = home.findViewById(R.id.view_pager);
        ((ViewGroup) home.findViewById(R.id.bottom_navigation_view_linear)).getChildAt(2).performClick();
        // The page change is awaited rather than asserted at once because the switch may settle
        // only after the click returns.
        TestServer.await(() -> homePages.getCurrentItem() == 2);
        RedEnvelopeFragment fragment = (RedEnvelopeFragment) page(homePages, 2);
        assertEquals("红包狂欢盛典30日", fragment.title.getText().toString());
        ViewPager pages = fragment.viewPager;
        BubbleNavigationConstraintView bar = fragment.top_navigation_constraint;
        // Page 0 of the inner pager holds the continuous red-envelope page before the bar is
        // touched.
        assertTrue(page(pages, 0) instanceof RedEnvelopeContinuousFragment);

        bar.getChildAt(1).performClick();
        TestServer.await(() -> pages.getCurrentItem() == 1);
        assertTrue(page(pages, 1) instanceof DailyMovableFragment);

        // Passing false jumps to page 0 without a smooth scroll, so the bar's active position can
        // be checked at once, with no await.
        pages.setCurrentItem(0, false);
        assertEquals(0, bar.getCurrentActiveItemPosition());
    }
}
