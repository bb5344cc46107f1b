package com.zalvovan.game.activity;

import androidx.fragment.app.Fragment;

import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseTabPagerActivity;
import com.zalvovan.game.fragment.typeRanking.applicationGameRanking.ApplicationGameRankingFragment;
import com.zalvovan.game.fragment.typeRanking.casualGameRanking.CasualGameRankingFragment;
import com.zalvovan.game.fragment.typeRanking.mobileGameRanking.MobileGameRankingFragment;

import java.util.ArrayList;

/**
 * 游戏排行: three tabs (手游游戏, 休闲游戏, 应用游戏) over a ViewPager. HomeFragment opens it from
 * all three tiles with no extras, so it always opens on the first tab.
 */
public class TypeGameRankingActivity extends BaseTabPagerActivity {

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_type_game_ranking;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.type_ranking_viewpager;
    }

    @Override
    protected int[] getTabIds() {
        return new int[]{R.id.tv_tab_mobile_game, R.id.tv_tab_casual_game, R.id.tv_tab_application_game};
    }

    @Override
    protected String getScreenTitle() {
        return "游戏排行";
    }

    @Override
    protected ArrayList<Fragment> getPages() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(MobileGameRankingFragment.newInstance());
        list.add(CasualGameRankingFragment.newInstance());
        list.add(ApplicationGameRankingFragment.newInstance());
        return list;
    }
}
