package com.zalvovan.game.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.ScreenSlidePagerAdapter;

import java.util.ArrayList;

/**
 * A titled screen of tabs over a ViewPager of fragments: a tab tap turns the pager, a swipe
 * highlights its tab, and the back control (ll_back) closes the screen. It opens on the first tab.
 */
public abstract class BaseTabPagerActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int COLOR_SELECTED = 0xFFFFB303;
    private static final int COLOR_NORMAL = 0xFF333333;

    private ViewPager viewPager;
    private TextView[] tabs;

    protected abstract int getActivityLayoutID();

    protected abstract int getViewPagerId();

    /**
     * The tabs' ids, in the order of the pages.
     */
    protected abstract int[] getTabIds();

    protected abstract String getScreenTitle();

    /**
     * The pages, in the order of the tabs.
     */
    protected abstract ArrayList<Fragment> getPages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutID());
        viewPager = findViewById(getViewPagerId());
        int[] tabIds = getTabIds();
        tabs = new TextView[tabIds.length];
        for (int i = 0; i < tabIds.length; i++) {
            tabs[i] = findViewById(tabIds[i]);
            tabs[i].setOnClickListener(this);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getScreenTitle());
        findViewById(R.id.ll_back).setOnClickListener(this);

        viewPager.setAdapter(new ScreenSlidePagerAdapter(getPages(), getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                viewPager.setCurrentItem(i, true);
                return;
            }
        }
    }
}
