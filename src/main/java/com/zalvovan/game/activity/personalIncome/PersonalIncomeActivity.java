/*
 * Shows one member's income page, using the rank position, name, avatar URL and member id passed
 * in the launching Intent. initView reads those extras and then queues two presenter requests at
 * once: one for the header totals and one for the per-category income lists. The header result
 * fills the summary text views, with amounts scaled by 0.001 to two decimals. The list result
 * builds five fragments in a ViewPager, and the pager and the bubble navigation bar keep each
 * other's selection in step. If either request fails with the presenter's 401 message, the stored
 * token is cleared and the login screen opens; any other failure is only logged.
 */
package com.zalvovan.game.activity.personalIncome;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.adapter.ScreenSlidePagerAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.fragment.personalincome.MasterAndApprenticeFragment;
import com.zalvovan.game.fragment.personalincome.OtherFragment;
import com.zalvovan.game.fragment.personalincome.PartTimeJobFragment;
import com.zalvovan.game.fragment.personalincome.TryItOutFragment;
import com.zalvovan.game.fragment.personalincome.VideoFragment;
import com.zalvovan.game.model.AllIncomeListModel;
import com.zalvovan.game.model.PersonalIncomeModel;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PersonalIncomeActivity extends BaseActivity<PersonalIncomePersenter>
        implements PersonalIncomeContract.View, View.OnClickListener, BubbleNavigationChangeListener {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    /**
     * Tab bar whose item indices must match the fragment order built in initViewPagerData, because
     * both sync listeners pass the index across unchanged.
     */
    @BindView(R.id.top_navigation_constraint)
    BubbleNavigationConstraintView top_navigation_constraint;


    /**
     * Container whose background marks ranks 0 to 2; image_rank is made visible here only for
     * ranks 3 to 9.
     */
    @BindView(R.id.lin_rank)
    LinearLayout lin_rank;
    @BindView(R.id.image_rank)
    ImageView image_rank;

    @BindView(R.id.image_user_icon)
    ImageView image_user_icon;

    @BindView(R.id.tv_today_earnings)
    TextView tv_today_earnings;
    @BindView(R.id.tv_total_revenue)
    TextView tv_total_revenue;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_video_money)
    TextView tv_video_money;
    @BindView(R.id.tv_part_time_job_money)
    TextView tv_part_time_job_money;
    @BindView(R.id.tv_invite_money)
    TextView tv_invite_money;
    @BindView(R.id.tv_try_it_out_money)
    TextView tv_try_it_out_money;
    @BindView(R.id.tv_summary_money)
    TextView tv_summary_money;


    /**
     * Page fragments in tab order; filled only by initViewPagerData.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private ScreenSlidePagerAdapter adapter;

    /**
     * Zero-based rank read from the Intent extras; selects which rank artwork initIntent shows.
     */
    private int position;
    private String name,icon,memberId;


    /**
     * Assigned in setAllIncomeListSuccess and handed to the page fragments; they stay null until
     * that callback runs.
     */
    private ArrayList<AllIncomeListModel.DataBean.GameIncomeBean> gameIncomeBeanArrayList;
    private ArrayList<AllIncomeListModel.DataBean.WorkIncomeBean> workIncomeBeanArrayList;
    private ArrayList<AllIncomeListModel.DataBean.VideoIncomeBean> videoIncomeBeanArrayList;
    private ArrayList<AllIncomeListModel.DataBean.RecommendIncomeBean> recommendIncomeBeanArrayList;
    private ArrayList<AllIncomeListModel.DataBean.OtherIncomeBean> otherIncomeBeanArrayList;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_personal_income;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLayoutStyle3(this, false);
        StatusBarUtil.setStatusBar(this);

        back.setOnClickListener(this);
        // Must run before the two requests below, since it is what sets memberId.
        initIntent();
        // Dismissed in setHeadSuccess or in either error callback.
        NetProgressBar.showProgressDialog(this);
        // Both calls return at once; results arrive later through the four
        // PersonalIncomeContract.View callbacks.
        mPresenter.setHead(this,memberId);
        mPresenter.setAllIncomeList(this,memberId);
    }

    @Override
    protected PersonalIncomePersenter initPresenter() {
        return new PersonalIncomePersenter();
    }

    private void initIntent(){
        // Bundle.getInt returns 0 when the key is absent, so a missing position shows the
        // first-rank background.
        position = getIntent().getExtras().getInt("position");
        name = getIntent().getExtras().getString("name");
        icon = getIntent().getExtras().getString("icon");
        memberId = getIntent().getExtras().getString("memberId");

        // A null or empty name leaves whatever title the layout already has.
        if(!TextUtils.isEmpty(name)){
            title.setText(name);
        }
        // Glide loads the avatar asynchronously and crops it to a circle; with no URL the view
        // keeps its layout image.
        if(!TextUtils.isEmpty(icon)){
            Glide.with(mContext)
                    .load(icon)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(image_user_icon);
        }

        // Ranks 0 to 2 only swap lin_rank's background, while ranks 3 to 9 also reveal image_rank.
        // For example, position 4 makes image_rank visible with the five artwork. Any other value
        // changes neither view.
        if (position == 0) {
            lin_rank.setBackgroundResource(R.mipmap.one);
        }
        if (position == 1) {
            lin_rank.setBackgroundResource(R.mipmap.two);
        }
        if (position == 2) {
            lin_rank.setBackgroundResource(R.mipmap.three);
        }
        if (position == 3) {
            image_rank.setVisibility(View.VISIBLE);
            image_rank.setBackgroundResource(R.mipmap.four);
        }
        if (position == 4) {
            image_rank.setVisibility(View.VISIBLE);
            image_rank.setBackgroundResource(R.mipmap.five);
        }
        if (position == 5) {
            image_rank.setVisibility(View.VISIBLE);
            image_rank.setBackgroundResource(R.mipmap.six);
        }
        if (position == 6) {
            image_rank.setVisibility(View.VISIBLE);
            image_rank.setBackgroundResource(R.mipmap.seven);
        }
        if (position == 7) {
            image_rank.setVisibility(View.VISIBLE);
            image_rank.setBackgroundResource(R.mipmap.eight);
        }
        if (position == 8) {
            image_rank.setVisibility(View.VISIBLE);
            image_rank.setBackgroundResource(R.mipmap.nine);
        }
        if (position == 9) {
            image_rank.setVisibility(View.VISIBLE);
            image_rank.setBackgroundResource(R.mipmap.ten);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back container is registered with this listener, in initView.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void initViewPagerData() {
        // The order here fixes each tab index: 0 is try-it-out (game income), 1 is part-time work,
        // 2 is video, 3 is recommendations and 4 is other.
        list.add(TryItOutFragment.newInstance(gameIncomeBeanArrayList));
        list.add(PartTimeJobFragment.newInstance(workIncomeBeanArrayList));
        list.add(VideoFragment.newInstance(videoIncomeBeanArrayList));
        list.add(MasterAndApprenticeFragment.newInstance(recommendIncomeBeanArrayList));
        list.add(OtherFragment.newInstance(otherIncomeBeanArrayList));

        adapter = new ScreenSlidePagerAdapter(list, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // Pager to navigation: a swipe updates the highlighted bubble to the same index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                top_navigation_constraint.setCurrentActiveItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Navigation to pager: together with the listener above, this makes the selection two-way.
        top_navigation_constraint.setNavigationChangeListener(this);
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        // Smooth scroll; the resulting onPageSelected sets the same index back on the bar.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void setHeadSuccess(PersonalIncomeModel model) {
        // Dismissed before the null check, so an empty result still clears the dialog.
        NetProgressBar.cancelProgressDialog();
        // Each field is optional; a null or empty string leaves that view's layout text unchanged.
        if (model.getData() != null) {
            if (!TextUtils.isEmpty(model.getData().getToDayTotalIncome())) {
                tv_today_earnings.setText(model.getData().getToDayTotalIncome() + "商币");
            }
            if (!TextUtils.isEmpty(model.getData().getAllIncome())) {
                // The amount string must parse as a decimal, or the BigDecimal constructor throws
                // NumberFormatException. Example: "12345" becomes 12.345 and rounds HALF_UP to
                // 12.35; "5" becomes 0.005 and rounds to 0.01.
                BigDecimal cash = new BigDecimal(model.getData().getAllIncome());
                cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
                // The total row shows the raw amount with its unit suffix, and tv_money shows the
                // scaled value in parentheses.
                tv_total_revenue.setText(model.getData().getAllIncome() + "商币");
                tv_money.setText("(" + cash + "元)");
            }
            if (!TextUtils.isEmpty(model.getData().getMemberAdIncome())) {
                // The category rows show only the scaled value, computed the same way as the
                // total.
                BigDecimal cash = new BigDecimal(model.getData().getMemberAdIncome());
                cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_video_money.setText("(" + cash + "元)");
            }
            if (!TextUtils.isEmpty(model.getData().getDoWorkIncome())) {
                BigDecimal cash = new BigDecimal(model.getData().getDoWorkIncome());
                cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_part_time_job_money.setText("(" + cash + "元)");
            }
            if (!TextUtils.isEmpty(model.getData().getTotalRecommendIncome())) {
                BigDecimal cash = new BigDecimal(model.getData().getTotalRecommendIncome());
                cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_invite_money.setText("(" + cash + "元)");
            }
            if (!TextUtils.isEmpty(model.getData().getMemberTryGameIncome())) {
                BigDecimal cash = new BigDecimal(model.getData().getMemberTryGameIncome());
                cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_try_it_out_money.setText("(" + cash + "元)");
            }
            if (!TextUtils.isEmpty(model.getData().getOtherIncome())) {
                BigDecimal cash = new BigDecimal(model.getData().getOtherIncome());
                cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
                tv_summary_money.setText("(" + cash + "元)");
            }
        }
    }

    @Override
    public void setHeadError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // An exact match with the string the presenter sends on HTTP 401. The token is removed,
        // login is opened, and this page is closed so Back does not return to it.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Any other error is only logged and the header keeps its layout defaults.
            Log.i("setHeadError", "网络请求查询赚钱达人头部收益失败=======================" + meg);
        }
    }

    @Override
    public void setAllIncomeListSuccess(AllIncomeListModel model) {
        // The casts require the model to hold ArrayList instances; any other List implementation
        // would throw ClassCastException here.
        gameIncomeBeanArrayList = (ArrayList<AllIncomeListModel.DataBean.GameIncomeBean>) model.getData().getGameIncome();
        workIncomeBeanArrayList = (ArrayList<AllIncomeListModel.DataBean.WorkIncomeBean>) model.getData().getWorkIncome();
        videoIncomeBeanArrayList = (ArrayList<AllIncomeListModel.DataBean.VideoIncomeBean>) model.getData().getVideoIncome();
        recommendIncomeBeanArrayList = (ArrayList<AllIncomeListModel.DataBean.RecommendIncomeBean>) model.getData().getRecommendIncome();
        otherIncomeBeanArrayList = (ArrayList<AllIncomeListModel.DataBean.OtherIncomeBean>) model.getData().getOtherIncome();
        // Runs after all five lists are assigned, so each fragment receives its data when it is
        // created.
        initViewPagerData();
    }

    @Override
    public void setAllIncomeListError(String meg) {
        // Same handling as setHeadError, but for the income-list request.
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Log.i("setAllIncomeListError", "网络请求查询赚钱达人所有收益集合失败=======================" + meg);
        }
    }
}
