package com.zalvovan.game.activity;

import androidx.fragment.app.Fragment;

import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseTabPagerActivity;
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
public class TalentMarketActivity extends BaseTabPagerActivity {

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_talent_market;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.talent_market_viewpager;
    }

    @Override
    protected int[] getTabIds() {
        return new int[]{R.id.tv_tab_restaurant, R.id.tv_tab_construction_site, R.id.tv_tab_road, R.id.tv_tab_stay_tuned};
    }

    @Override
    protected String getScreenTitle() {
        return "人才市场";
    }

    @Override
    protected ArrayList<Fragment> getPages() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(RestaurantFragment.newInstance());
        list.add(ConstructionSiteFragment.newInstance());
        list.add(RoadFragment.newInstance());
        list.add(StayTunedFragment.newInstance());
        return list;
    }
}
