/*
 * Hosts the app's five main pages in a ViewPager driven by a bottom bubble navigation bar and
 * keeps the two in step both ways. A swipe selects the matching bar item, and a bar tap scrolls
 * the pager. While it exists the activity is registered with EventBus, so a HomeEventBusModel
 * posted elsewhere can jump the pager to page 0 or 1. Back must be pressed twice within 2000 ms to
 * exit. The first press only shows a toast, records the time and stores a formatted timestamp in
 * SharedPreferences.
 */
package com.zalvovan.game.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.zalvovan.game.R;
import com.zalvovan.game.adapter.ScreenSlidePagerAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.fragment.RedEnvelopeFragment;
import com.zalvovan.game.fragment.being.BeingPlayFragment;
import com.zalvovan.game.fragment.homefragment.HomeFragment;
import com.zalvovan.game.fragment.my.MyFragment;
import com.zalvovan.game.fragment.promote.PromoteFragment;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements BubbleNavigationChangeListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_navigation_view_linear)
    BubbleNavigationLinearView bottom_navigation_view_linear;

    private ScreenSlidePagerAdapter adapter;
    private ArrayList<Fragment> list = new ArrayList<>();
    private String index = "0";
    /**
     * When false, onKeyDown skips the double-press handling and back falls through to the default
     * behaviour.
     */
    private boolean DOUBLECLICK_EXIT = true;
    /**
     * Holds the time in ms of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always count as a first press, because the current time is far beyond 2000.
     */
    private long firstTime = 0;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLayoutStyle(this,false);
        StatusBarUtil.setStatusBar(this);
        // Registered here and unregistered in onDestroy, so homeEventBusModel receives events only
        // while the activity exists.
        EventBusUtils.register(this);
        initViewPagerData();
    }

    /**
     * Runs on the main thread, which the pager calls require. An empty or null type, or any type
     * other than "0" or "1", leaves the current page unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeEventBusModel(HomeEventBusModel model){
        if (!TextUtils.isEmpty(model.getType())){
            if ("1".equals(model.getType())) {
                // Passing false jumps straight to the page without the slide animation.
                viewPager.setCurrentItem(1, false);
            }
            if ("0".equals(model.getType())){
                viewPager.setCurrentItem(0,false);
            }
        }
    }

    /**
     * The order of these adds fixes each page's index, and that index must match the navigation
     * item order used in onPageSelected and onNavigationChanged.
     */
    private void initViewPagerData() {
        list.add(HomeFragment.newInstance());
        list.add(BeingPlayFragment.newInstance());
        list.add(RedEnvelopeFragment.newInstance());
        list.add(PromoteFragment.newInstance());
        list.add(MyFragment.newInstance());
        bottom_navigation_view_linear.setTypeface(Typeface.createFromAsset(getAssets(), "rubik.ttf"));
        bottom_navigation_view_linear.setBadgeValue(0, null); // text for badge
        bottom_navigation_view_linear.setBadgeValue(1, null); // text for badge
        bottom_navigation_view_linear.setBadgeValue(2, null); // text for badge
        bottom_navigation_view_linear.setBadgeValue(3, null); // text for badge
        bottom_navigation_view_linear.setBadgeValue(4, null); // text for badge
        adapter = new ScreenSlidePagerAdapter(list,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every other page's fragment alive next to the
        // current one, so switching tabs does not rebuild page views.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step after a swipe. The page position equals the bar index only
                // because the fragments were added in bar order.
                bottom_navigation_view_linear.setCurrentActiveItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bottom_navigation_view_linear.setNavigationChangeListener(this);

    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        // Smoothly scrolls to the page at the tapped tab's index, relying on the same ordering as
        // the fragment list.
        viewPager.setCurrentItem(position,true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press at t=10000 gives 10000-0 > 2000, so it shows the toast and sets
        // firstTime=10000. A second press at t=11500 gives 1500, not over 2000, so the app exits.
        // A press at t=12500 instead gives 2500 and starts the cycle again.
        if (DOUBLECLICK_EXIT && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果两次按键时间间隔大于2000毫秒，则不退出
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
                initDate();
            } else {
                // 两次按键小于2秒时，退出程序
                finish();
                System.exit(0);
            }
            // Consuming the event stops the default back handling from finishing the activity on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Formats the current local time as yyyy-MM-dd HH:mm:ss text and stores it under the "date"
     * key. It runs only on a first back press, so the key holds the most recent such press.
     */
    private void initDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String localTime = format.format(date);
        SharedPreferencesUtils.put(HomeActivity.this, "date", localTime);

    }
}
