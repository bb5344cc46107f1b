/*
 * Ranking screen: four ranking lists handed over in the launching intent each feed one ViewPager
 * page, and a horizontal strip shows the newest games loaded through SeeMorePersenter. The pager
 * and the bubble navigation bar follow each other through two listeners, one for each direction. A
 * progress dialog opens before the newest-games request and is closed by whichever result callback
 * runs. An HTTP 401 from that request clears the stored token and sends the user to the login
 * screen.
 */
package com.zalvovan.game.activity.seemore;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.search.SearchActivity;
import com.zalvovan.game.adapter.LatestOnlineRecyclerViewAdapter;
import com.zalvovan.game.adapter.ScreenSlidePagerAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.fragment.seemore.MakeTheMostMoneyInSevenSaysFragment;
import com.zalvovan.game.fragment.seemore.MakeTheMostMoneyTodayFragment;
import com.zalvovan.game.fragment.seemore.MostPeoplePlayInDevenDaysFragment;
import com.zalvovan.game.fragment.seemore.MostTodayFragment;
import com.zalvovan.game.model.LatestOnlineModel;
import com.zalvovan.game.model.TodayTOPModel;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：《更多游戏》
 */

public class SeeMoreActivity extends BaseActivity<SeeMorePersenter> implements  SeeMoreContract.View, BubbleNavigationChangeListener, View.OnClickListener {
    @BindView(R.id.top_navigation_constraint)
    BubbleNavigationConstraintView top_navigation_constraint;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    private ScreenSlidePagerAdapter adapter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lin_search)
    LinearLayout lin_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LatestOnlineRecyclerViewAdapter latestOnlineRecyclerViewAdapter;

    private List<LatestOnlineModel.DataBean> gameList = new ArrayList<>();

    private ArrayList<TodayTOPModel.DataBean.GamersDayBean> dayBeanArrayList;
    private ArrayList<TodayTOPModel.DataBean.GameMoneyDayBean> moneyBeanArrayList;
    private ArrayList<TodayTOPModel.DataBean.GamersWeekBean> weekBeanArrayList;
    private ArrayList<TodayTOPModel.DataBean.GameMoneyWeekBean> moneyWeekBeanArrayList;
    private ArrayList<Fragment> list = new ArrayList<>();
    private IsNormalClick click = new IsNormalClick();


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_see_more;
    }

    @Override
    protected void initView() {
        title.setText("排行游戏");
        StatusBarUtil.setStatusBarLayoutStyle3(SeeMoreActivity.this, false);
        StatusBarUtil.setStatusBar(this);
        // The dialog stays open until setNewGameSuccess or setNewGameError closes it.
        NetProgressBar.showProgressDialog(this);
        mPresenter.setNewGame(SeeMoreActivity.this); //查询最新上线游戏列表
        Intent intent = getIntent();
        // The screen expects the launching intent to carry an extras bundle with the four list
        // keys read below. A missing key gives null for that list.
        Bundle bundle = intent.getExtras();
        dayBeanArrayList = bundle.getParcelableArrayList("dayBeanArrayList");
        moneyBeanArrayList = bundle.getParcelableArrayList("moneyBeanArrayList");
        weekBeanArrayList = bundle.getParcelableArrayList("weekBeanArrayList");
        moneyWeekBeanArrayList = bundle.getParcelableArrayList("moneyWeekBeanArrayList");

        // Must run after the four lists are read, because each fragment is created from one of
        // them.
        initViewPagerData();
        lin_search.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    protected SeeMorePersenter initPresenter() {
        return new SeeMorePersenter();
    }

    /**
     * viewPager适配器
     */
    private void initViewPagerData() {
        // Cleared first so that building the pages again does not add them twice.
        list.clear();
        // The order here sets page indexes 0 to 3. These indexes are also the positions used by
        // the navigation bar listeners.
        list.add(MostTodayFragment.newInstance(dayBeanArrayList));
        list.add(MakeTheMostMoneyTodayFragment.newInstance(moneyBeanArrayList));
        list.add(MostPeoplePlayInDevenDaysFragment.newInstance(weekBeanArrayList));
        list.add(MakeTheMostMoneyInSevenSaysFragment.newInstance(moneyWeekBeanArrayList));
        adapter = new ScreenSlidePagerAdapter(list, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe to another page moves the navigation highlight to the same index.
                top_navigation_constraint.setCurrentActiveItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        top_navigation_constraint.setNavigationChangeListener(this);
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        // A tap on the navigation bar scrolls the pager smoothly to the same index, which
        // completes the two-way link with onPageSelected.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_search:
                // Both actions run only when click.isNormalClick(500) returns true.
                if(click.isNormalClick(500)) {
                    //跳转搜索页面
                    Intent intent = new Intent(SeeMoreActivity.this, SearchActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_back:
                if(click.isNormalClick(500)) {
                    finish();
                }
                break;
        }

    }

    /**
     * 绑定最新上线游戏展示列表
     * @param mode
     */
    @Override
    public void setNewGameSuccess(LatestOnlineModel mode) {
        NetProgressBar.cancelProgressDialog();
        // An empty list leaves the strip unchanged. A non-empty list replaces gameList and builds
        // a new horizontal adapter over it.
        if (mode.getData().size() != 0) {
            gameList = mode.getData();

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            latestOnlineRecyclerViewAdapter = new LatestOnlineRecyclerViewAdapter(SeeMoreActivity.this, gameList);
            recyclerView.setAdapter(latestOnlineRecyclerViewAdapter);

        }
    }

    @Override
    public void setNewGameError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // This string is the one SeeMorePersenter sends for HTTP 401. On a match the stored token
        // is removed, the login screen opens and this screen closes.
        if("登录失效，请重新登录".equals(meg)){
            //登录失效，请重新登录
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else{
            // Every other error is only logged, and the strip stays empty.
            Log.i("setNewGameError", "网络请求查询最新上线游戏列表失败======================="+meg);
        }

    }
}
