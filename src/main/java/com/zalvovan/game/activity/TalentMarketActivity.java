package com.zalvovan.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.ScreenSlidePagerAdapter;
import com.zalvovan.game.fragment.restaurant.RestaurantFragment;
import com.zalvovan.game.fragment.talentmarket.ConstructionSiteFragment;
import com.zalvovan.game.fragment.talentmarket.RoadFragment;
import com.zalvovan.game.fragment.talentmarket.StayTunedFragment;

import java.util.ArrayList;

/**
 * 人才市场: four tabs (来钱饭店, 工地, 龙城马路, 敬请期待) over a ViewPager. Callers pass no extras, so
 * it always opens on the first tab. The hire fragments finish this screen themselves
 * (getActivity().finish()) after a hire.
 */
public class TalentMarketActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int COLOR_SELECTED = 0xFFFFB303;
    private static final int COLOR_NORMAL = 0xFF333333;

    private LinearLayout ll_back;
    private TextView tv_title;
    private ViewPager viewPager;
    private TextView[] tabs;

    private ArrayList<Fragment> list = new ArrayList<>();
    private ScreenSlidePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_market);
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.talent_market_viewpager);
        tabs = new TextView[]{
                findViewById(R.id.tv_tab_restaurant),
                findViewById(R.id.tv_tab_construction_site),
                findViewById(R.id.tv_tab_road),
                findViewById(R.id.tv_tab_stay_tuned)};

        tv_title.setText("人才市场");
        ll_back.setOnClickListener(this);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        // The order of these adds matches the order of the tabs.
        list.add(RestaurantFragment.newInstance());
        list.add(ConstructionSiteFragment.newInstance());
        list.add(RoadFragment.newInstance());
        list.add(StayTunedFragment.newInstance());
        adapter = new ScreenSlidePagerAdapter(list, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
