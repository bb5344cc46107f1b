/*
 * Shows a balance-detail screen: a summary of amounts earned over four periods, plus four paged
 * lists (ordinary income, work income, promotion income and withdrawals), with one list visible at
 * a time. initView shows a progress dialog and asks the presenter for the summary, then wires each
 * list's pull-to-refresh and load-more handlers and starts a refresh on each. Every request goes
 * through mPresenter, which answers through the matching set*Success or set*Error callback. Each
 * list keeps its own state: its current page, a refresh-or-load-more flag, the size of the last
 * page received and its backing list. That state is shared between the delayed listener runnables
 * and the callbacks that arrive later. The tab rows call clickStatus, which highlights one tab and
 * shows only that tab's header and list.
 */
package com.zalvovan.game.activity.balance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.adapter.ConventionalIncomeRecyclerAdapter;
import com.zalvovan.game.adapter.PromoteIncomeRecyclerAdapter;
import com.zalvovan.game.adapter.WithdrawRecyclerAdapter;
import com.zalvovan.game.adapter.WorkIncomeRecyclerAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.ComprehensiveIncomeModel;
import com.zalvovan.game.model.PromoteIncomeModel;
import com.zalvovan.game.model.SummaryHeadDataModel;
import com.zalvovan.game.model.WithdrawsModel;
import com.zalvovan.game.model.WorkIncomeModel;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.RecyclerAdapterAnim;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细页面
 */
public class BalanceDetailActivity extends BaseActivity<BalanceDetailPersenter> implements BalanceDetailContract.View, View.OnClickListener {

    @BindView(R.id.lin_back)
    LinearLayout lin_back;

    /**
     * The four summary amount views (today, this week, this month, all time) are filled only by
     * setSummaryHeadDataSuccess, each with its amount followed by 元.
     */
    @BindView(R.id.tv_earn_today)
    TextView tv_earn_today;

    @BindView(R.id.tv_earn_this_week)
    TextView tv_earn_this_week;

    @BindView(R.id.tv_earn_this_month)
    TextView tv_earn_this_month;

    @BindView(R.id.tv_earned)
    TextView tv_earned;

    /**
     * One RecyclerView per list. clickStatus keeps exactly one of the four visible; the success
     * callbacks give each its layout manager and adapter on a refresh.
     */
    @BindView(R.id.conventional_income_recycler_view)
    RecyclerView conventional_Recycler;

    @BindView(R.id.work_income_recycler_view)
    RecyclerView work_income_recycler_view;

    @BindView(R.id.promote_income_recycler_view)
    RecyclerView promote_income_recycler_view;

    @BindView(R.id.withdraw_recycler_view)
    RecyclerView withdraw_recycler_view;

    /**
     * Each refresh layout gets its listeners in its own init*Refresh method and is started there
     * with autoRefresh.
     */
    @BindView(R.id.conventional_income_refresh_layout)
    RefreshLayout conventional_income_refresh_layout;

    @BindView(R.id.work_income_refresh_layout)
    RefreshLayout work_income_refresh_layout;

    @BindView(R.id.promote_income_refresh_layout)
    RefreshLayout promote_income_refresh_layout;

    @BindView(R.id.withdraw_refresh_layout)
    RefreshLayout withdraw_refresh_layout;

    /**
     * Header rows that clickStatus shows or hides together with the matching RecyclerView.
     */
    @BindView(R.id.lin_conventional_income_1)
    LinearLayout lin_conventional_income_1;

    @BindView(R.id.lin_work_income)
    LinearLayout lin_work_income;

    @BindView(R.id.lin_promote)
    LinearLayout lin_promote;

    @BindView(R.id.lin_withdraw)
    LinearLayout lin_withdraw;

    //普通账号收益
    @BindView(R.id.lin_conventional_income)
    LinearLayout lin_conventional_income;

    //工作账号收益
    @BindView(R.id.lin_job_income)
    LinearLayout lin_job_income;

    //会员推广收益
    @BindView(R.id.lin_promote_income)
    LinearLayout lin_promote_income;

    //提现记录
    @BindView(R.id.lin_withdraw_income)
    LinearLayout lin_withdraw_income;

    //普通账号收益
    private List<ComprehensiveIncomeModel.DataBean.RecordsBean> incomeModelList = new ArrayList<>();

    //工作账号收益
    private List<WorkIncomeModel.DataBean.RecordsBean> workIncomeModelList = new ArrayList<>();

    //会员推广收益
    private List<PromoteIncomeModel.DataBean.RecordsBean> promoteIncomeModelList = new ArrayList<>();

    //提现记录
    private List<WithdrawsModel.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();

    //普通账号收益适配器
    private ConventionalIncomeRecyclerAdapter conventional_Income_Adapter;

    //工作账号收益适配器
    private WorkIncomeRecyclerAdapter workIncomeRecyclerAdapter;

    //会员推广收益适配器
    private PromoteIncomeRecyclerAdapter promoteIncomeRecyclerAdapter;

    //提现记录适配器
    private WithdrawRecyclerAdapter withdrawRecyclerAdapter;

    //记录是下拉刷新还是加载更多
    private boolean conventionalRefreshType;

    //记录是下拉刷新还是加载更多
    private boolean workIncomeRefreshType;

    //记录是下拉刷新还是加载更多
    private boolean promoteIncomeRefreshType;

    //记录是下拉刷新还是加载更多
    private boolean withdrawRefreshType;

    /**
     * Used only inside the success callbacks: the old and new list sizes give the count of
     * appended rows, which in turn gives the start of the range passed to notifyItemRangeInserted.
     */
    private int conventionalOldListSize, conventionalNewListSize, conventionalAddListSize;
    private int workIncomeOldListSize, workIncomeNewListSize, workIncomeAddListSize;
    private int promoteIncomeOldListSize, promoteIncomeNewListSize, promoteIncomeAddListSize;
    private int withdrawOldListSize, withdrawNewListSize, withdrawAddListSize;

    //普通账号收益分页
    private int conventionalCurrentPage = 1;

    //工作账号收益分页
    private int workIncomeCurrentPage = 1;

    //会员推广收益分页
    private int promoteIncomeCurrentPage = 1;

    //提现记录分页
    private int withdrawCurrentPage = 1;

    //普通账号收益列表是否加载更多到底判断字段
    private int conventionalIsFinishData;

    //工作账号收益列表是否加载更多到底判断字段
    private int workIncomeIsFinishData;

    //会员推广收益列表是否加载更多到底判断字段
    private int promoteIncomeIsFinishData;

    //提现记录列表是否加载更多到底判断字段
    private int withdrawIsFinishData;

    /**
     * One animation helper shared by all four lists; initAnim is applied to a RecyclerView each
     * time its adapter is rebuilt on a refresh.
     */
    private RecyclerAdapterAnim adapterAnim = new RecyclerAdapterAnim();

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initView() {
        // The window flags are set first, then the click listeners, then the summary request, and
        // finally the four lists, each of which queues its own page-1 request.
        ScreenUtil();
        initListener();
        // The dialog is dismissed by setSummaryHeadDataSuccess or setSummaryHeadDataError, and
        // also by setWorkIncomeError.
        NetProgressBar.showProgressDialog(this);
        mPresenter.setSummaryHeadData(this);
        // Each init method registers its listeners before calling autoRefresh, so the refresh
        // listener is in place when autoRefresh fires it; the four page-1 requests then go out
        // about 1000 ms later.
        initConventionalRefresh();
        initPromoteRefresh();
        initWithdrawsRefresh();
        initWorkIncomeRefresh();
    }

    private void ScreenUtil() {
        // From API 21 on, content is laid out behind the status bar and the status bar is made
        // transparent; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected BalanceDetailPersenter initPresenter() {
        return new BalanceDetailPersenter();
    }

    //普通账号收益下拉，上拉加载
    private void initConventionalRefresh() {
        // 初始化刷新控件
        conventional_income_refresh_layout.setEnableAutoLoadMore(true);
        conventional_income_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The work runs 1000 ms later, posted to the layout's view, so it runs on the UI
                // thread along with the rest of the shared list state.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The flag is set before the request, so the success callback rebuilds the
                        // adapter, and a failure does not roll back the page number.
                        conventionalRefreshType = true;
                        // Page 1 also makes setComprehensiveIncomeSuccess replace the list instead
                        // of appending to it.
                        conventionalCurrentPage = 1;
                        mPresenter.setComprehensiveIncome(BalanceDetailActivity.this, String.valueOf(conventionalCurrentPage));

                        // The refresh indicator closes as soon as the request is sent, without
                        // waiting for the response; resetNoMoreData turns the footer back on if a
                        // load-more had marked it finished.
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }
        });

        conventional_income_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        conventionalRefreshType = false;
                        // conventionalIsFinishData holds the record count of the last page
                        // received, so a page with fewer than 10 records counts as the end. Before
                        // any response it is 0, so a load-more at that point also stops here.
                        if (conventionalIsFinishData < 10) {
                            ToastUtil.showLong("暂无更多的数据啦~");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // The page is advanced before the request; setComprehensiveIncomeError
                            // moves it back if the request fails. Example: page 2 fails, the page
                            // returns to 1, and the next load-more asks for page 2 again.
                            conventionalCurrentPage++;
                            mPresenter.setComprehensiveIncome(BalanceDetailActivity.this, String.valueOf(conventionalCurrentPage));

                            // The footer is closed right after the request is sent; the new rows
                            // appear later, when setComprehensiveIncomeSuccess notifies the
                            // adapter.
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 1000);
            }
        });
        // Fires the refresh listener above, which loads page 1 of ordinary income after the delay.
        conventional_income_refresh_layout.autoRefresh();
    }

    //会员推广收益下拉，上拉加载
    private void initPromoteRefresh() {
        // 初始化刷新控件
        promote_income_refresh_layout.setEnableAutoLoadMore(true);
        promote_income_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Same delayed pattern as the ordinary-income list, using the promotion-income
                // page and flag.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A true flag makes setPromotionRevenueIncomeSuccess rebuild the adapter,
                        // and with page 1 it replaces promoteIncomeModelList.
                        promoteIncomeRefreshType = true;
                        promoteIncomeCurrentPage = 1;
                        mPresenter.setPromotionRevenueIncome(BalanceDetailActivity.this, String.valueOf(promoteIncomeCurrentPage));

                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }
        });

        promote_income_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        promoteIncomeRefreshType = false;
                        // A last page with fewer than 10 records, or no page received yet (0),
                        // ends paging and shows the no-more-data toast.
                        if (promoteIncomeIsFinishData < 10) {
                            ToastUtil.showLong("暂无更多的数据啦~");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // setPromotionRevenueIncomeError decrements this again if the request
                            // fails, so the same page is retried.
                            promoteIncomeCurrentPage++;
                            mPresenter.setPromotionRevenueIncome(BalanceDetailActivity.this, String.valueOf(promoteIncomeCurrentPage));

                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 1000);
            }
        });
        // Starts the first promotion-income load through the refresh listener.
        promote_income_refresh_layout.autoRefresh();
    }

    //提现记录下拉，上拉加载
    private void initWithdrawsRefresh() {
        // 初始化刷新控件
        withdraw_refresh_layout.setEnableAutoLoadMore(true);
        withdraw_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A true flag and page 1 make setWithdrawRecordSuccess replace
                        // recordsBeanList and rebuild the withdrawal adapter.
                        withdrawRefreshType = true;
                        withdrawCurrentPage = 1;
                        mPresenter.setWithdrawRecord(BalanceDetailActivity.this, String.valueOf(withdrawCurrentPage));

                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }
        });

        withdraw_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        withdrawRefreshType = false;
                        // The same end-of-data rule as the other lists, based on the size of the
                        // last withdrawal page received.
                        if (withdrawIsFinishData < 10) {
                            ToastUtil.showLong("暂无更多的数据啦~");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // setWithdrawRecordError rolls this back when the request fails.
                            withdrawCurrentPage++;
                            mPresenter.setWithdrawRecord(BalanceDetailActivity.this, String.valueOf(withdrawCurrentPage));

                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 1000);
            }
        });
        // Starts the first withdrawal load through the refresh listener.
        withdraw_refresh_layout.autoRefresh();
    }

    //工作账号收益下拉，上拉加载
    private void initWorkIncomeRefresh() {
        // 初始化刷新控件
        work_income_refresh_layout.setEnableAutoLoadMore(true);
        work_income_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A true flag and page 1 make setWorkIncomeSuccess replace
                        // workIncomeModelList and rebuild its adapter.
                        workIncomeRefreshType = true;
                        workIncomeCurrentPage = 1;
                        mPresenter.setWorkIncome(BalanceDetailActivity.this, String.valueOf(workIncomeCurrentPage));

                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                }, 1000);
            }
        });

        work_income_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        workIncomeRefreshType = false;
                        // Paging ends once a work-income page has come back with fewer than 10
                        // records, or before any has arrived.
                        if (workIncomeIsFinishData < 10) {
                            ToastUtil.showLong("暂无更多的数据啦~");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // setWorkIncomeError rolls this back if the request fails.
                            workIncomeCurrentPage++;
                            mPresenter.setWorkIncome(BalanceDetailActivity.this, String.valueOf(workIncomeCurrentPage));

                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 1000);
            }
        });
        // Starts the first work-income load through the refresh listener.
        work_income_refresh_layout.autoRefresh();
    }

    /**
     * The activity itself handles all five clicks in onClick, so every row registered here needs a
     * case there.
     */
    private void initListener() {
        lin_back.setOnClickListener(this);
        lin_conventional_income.setOnClickListener(this);
        lin_job_income.setOnClickListener(this);
        lin_promote_income.setOnClickListener(this);
        lin_withdraw_income.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back row closes the screen; each of the four tab rows passes its tab number, "1" to
        // "4", to clickStatus.
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.lin_conventional_income:
                clickStatus("1");
                break;

            case R.id.lin_job_income:
                clickStatus("2");
                break;

            case R.id.lin_promote_income:
                clickStatus("3");
                break;

            case R.id.lin_withdraw_income:
                clickStatus("4");
                break;
        }
    }

    /**
     * For the chosen tab, sets the selected background on that tab and the unselected background
     * on the other three, shows its header row and RecyclerView, and hides the other three pairs.
     * Any value other than "1" to "4" changes nothing. Loading does not depend on this, since all
     * four lists load at start.
     */
    private void clickStatus(String type) {
        if ("1".equals(type)) {
            lin_conventional_income.setBackgroundResource(R.mipmap.personal_center_bill_details_general_button);
            lin_job_income.setBackgroundResource(R.mipmap.personal_center_bill_details_work_button_not);
            lin_promote_income.setBackgroundResource(R.mipmap.personal_center_bill_details_prmotion_button_not);
            lin_withdraw_income.setBackgroundResource(R.mipmap.personal_center_bill_details_withdrawal_button_not);
            lin_conventional_income_1.setVisibility(View.VISIBLE);
            conventional_Recycler.setVisibility(View.VISIBLE);
            lin_withdraw.setVisibility(View.GONE);
            withdraw_recycler_view.setVisibility(View.GONE);
            lin_work_income.setVisibility(View.GONE);
            work_income_recycler_view.setVisibility(View.GONE);
            lin_promote.setVisibility(View.GONE);
            promote_income_recycler_view.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            lin_job_income.setBackgroundResource(R.mipmap.personal_center_bill_details_general_button_1);
            lin_conventional_income.setBackgroundResource(R.mipmap.personal_center_bill_details_general_button_not);
            lin_promote_income.setBackgroundResource(R.mipmap.personal_center_bill_details_prmotion_button_not);
            lin_withdraw_income.setBackgroundResource(R.mipmap.personal_center_bill_details_withdrawal_button_not);
            lin_work_income.setVisibility(View.VISIBLE);
            work_income_recycler_view.setVisibility(View.VISIBLE);
            lin_conventional_income_1.setVisibility(View.GONE);
            conventional_Recycler.setVisibility(View.GONE);
            lin_withdraw.setVisibility(View.GONE);
            withdraw_recycler_view.setVisibility(View.GONE);
            lin_promote.setVisibility(View.GONE);
            promote_income_recycler_view.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            lin_promote_income.setBackgroundResource(R.mipmap.personal_center_bill_details_prmotion_button);
            lin_conventional_income.setBackgroundResource(R.mipmap.personal_center_bill_details_general_button_not);
            lin_job_income.setBackgroundResource(R.mipmap.personal_center_bill_details_work_button_not);
            lin_withdraw_income.setBackgroundResource(R.mipmap.personal_center_bill_details_withdrawal_button_not);
            lin_promote.setVisibility(View.VISIBLE);
            promote_income_recycler_view.setVisibility(View.VISIBLE);
            lin_conventional_income_1.setVisibility(View.GONE);
            conventional_Recycler.setVisibility(View.GONE);
            lin_withdraw.setVisibility(View.GONE);
            withdraw_recycler_view.setVisibility(View.GONE);
            lin_work_income.setVisibility(View.GONE);
            work_income_recycler_view.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            lin_withdraw_income.setBackgroundResource(R.mipmap.personal_center_bill_details_withdrawal_button);
            lin_conventional_income.setBackgroundResource(R.mipmap.personal_center_bill_details_general_button_not);
            lin_job_income.setBackgroundResource(R.mipmap.personal_center_bill_details_work_button_not);
            lin_promote_income.setBackgroundResource(R.mipmap.personal_center_bill_details_prmotion_button_not);
            lin_withdraw.setVisibility(View.VISIBLE);
            withdraw_recycler_view.setVisibility(View.VISIBLE);
            lin_conventional_income_1.setVisibility(View.GONE);
            conventional_Recycler.setVisibility(View.GONE);
            lin_work_income.setVisibility(View.GONE);
            work_income_recycler_view.setVisibility(View.GONE);
            lin_promote.setVisibility(View.GONE);
            promote_income_recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSummaryHeadDataSuccess(SummaryHeadDataModel model) {
        NetProgressBar.cancelProgressDialog();
        // Nothing is shown when data is null; each amount that is empty or null leaves its view's
        // text unchanged. Example: a today value of "12.50" becomes "12.50元".
        if (model.getData() != null) {
            if (!TextUtils.isEmpty(model.getData().getToday()))
                tv_earn_today.setText(model.getData().getToday() + "元");

            if (!TextUtils.isEmpty(model.getData().getWeek()))
                tv_earn_this_week.setText(model.getData().getWeek() + "元");

            if (!TextUtils.isEmpty(model.getData().getMonth()))
                tv_earn_this_month.setText(model.getData().getMonth() + "元");

            if (!TextUtils.isEmpty(model.getData().getAll()))
                tv_earned.setText(model.getData().getAll() + "元");
        }

    }

    @Override
    public void setSummaryHeadDataError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // This exact login-expired message clears the stored "token" value, opens LoginActivity
        // and closes this screen; any other message is shown as a toast.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(BalanceDetailActivity.this, "token");
            Intent intent = new Intent(BalanceDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }

    //添加工作账号收益数据
    @Override
    public void setWorkIncomeSuccess(WorkIncomeModel model) {
        // Nothing happens when the model or its data is null, so the list and adapter keep their
        // previous state.
        if (model != null) {

            if (model.getData() != null) {
                // Saves this page's record count; the load-more handler compares it with 10 to
                // decide whether more pages exist.
                workIncomeIsFinishData = model.getData().getRecords().size();

                // A refresh counts from 0, so every row in the new list counts as added; a
                // load-more counts from the current size.
                if (workIncomeRefreshType && workIncomeModelList != null) {
                    workIncomeOldListSize = 0;
                } else {
                    workIncomeOldListSize = workIncomeModelList.size();
                }

                // The choice between replacing and appending depends on the page number, while the
                // choice between rebuilding and notifying below depends on the flag.
                if (workIncomeCurrentPage == 1) {
                    workIncomeModelList = model.getData().getRecords();
                } else {
                    workIncomeModelList.addAll(model.getData().getRecords());
                }

                workIncomeNewListSize = workIncomeModelList.size();// 新集合的长度值
                // Example: 10 rows are shown and page 2 returns 10, so the new size is 20, the
                // added count is 20 - 10 = 10, and rows 10 to 19 are reported below.
                workIncomeAddListSize = workIncomeNewListSize - workIncomeOldListSize;// 新集合减去旧集合数=新增数
                // A refresh installs a new adapter over the replaced list, so no range
                // notification is needed; a load-more keeps the existing adapter, whose list the
                // addAll above has grown.
                if (workIncomeRefreshType) {
                    work_income_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    workIncomeRecyclerAdapter = new WorkIncomeRecyclerAdapter(this, workIncomeModelList);
                    work_income_recycler_view.setAdapter(workIncomeRecyclerAdapter);
                    adapterAnim.initAnim(this, work_income_recycler_view);
                } else {
                    // The start index is the new size minus the added count, which is the old
                    // size; the changed notice then covers the same range.
                    workIncomeRecyclerAdapter.notifyItemRangeInserted(
                            workIncomeModelList.size() - workIncomeAddListSize,
                            workIncomeAddListSize);
                    workIncomeRecyclerAdapter.notifyItemRangeChanged(
                            workIncomeModelList.size()- workIncomeAddListSize,
                            workIncomeAddListSize);
                }
            }
        }
    }

    @Override
    public void setWorkIncomeError(String meg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!workIncomeRefreshType) {
            workIncomeCurrentPage--;
        }
        // This is the only list error callback that also dismisses the progress dialog shown in
        // initView.
        NetProgressBar.cancelProgressDialog();
        // The same login-expired handling as the summary error: clear the token, go to login,
        // finish. Other messages are shown as a toast.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(BalanceDetailActivity.this, "token");
            Intent intent = new Intent(BalanceDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }

    //添加普通账号收益数据
    @Override
    public void setComprehensiveIncomeSuccess(ComprehensiveIncomeModel model) {
        // Runs the same steps as setWorkIncomeSuccess for the ordinary-income list: store the page
        // size, compute the old size, replace or append, then rebuild or notify.
        if (model.getData() != null) {
            // The load-more listener compares this count with 10 to decide whether to stop.
            conventionalIsFinishData = model.getData().getRecords().size();
            // A refresh counts every row as new by treating the old size as 0.
            if (conventionalRefreshType && incomeModelList != null) {
                conventionalOldListSize = 0;
            } else {
                conventionalOldListSize = incomeModelList.size();
            }

            // Page 1 replaces the list with the returned records; any later page appends to it.
            if (conventionalCurrentPage == 1) {
                incomeModelList = model.getData().getRecords();
            } else {
                incomeModelList.addAll(model.getData().getRecords());
            }

            conventionalNewListSize = incomeModelList.size();// 新集合的长度值
            // Example: 20 rows are shown and page 3 returns 4, so the added count is 24 - 20 = 4
            // and rows 20 to 23 are notified; the 4 also ends paging on the next load-more.
            conventionalAddListSize = conventionalNewListSize - conventionalOldListSize;// 新集合减去旧集合数=新增数
            // A refresh binds a new adapter with animation; a load-more only notifies the existing
            // one of the appended range.
            if (conventionalRefreshType) {
                conventional_Recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                conventional_Income_Adapter = new ConventionalIncomeRecyclerAdapter(this, incomeModelList);
                conventional_Recycler.setAdapter(conventional_Income_Adapter);
                adapterAnim.initAnim(this, conventional_Recycler);
            } else {
                conventional_Income_Adapter.notifyItemRangeInserted(
                        incomeModelList.size() - conventionalAddListSize,
                        conventionalAddListSize);
                conventional_Income_Adapter.notifyItemRangeChanged(
                        incomeModelList.size() - conventionalAddListSize,
                        conventionalAddListSize);
            }
        }
    }

    @Override
    public void setComprehensiveIncomeError(String meg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!conventionalRefreshType) {
            conventionalCurrentPage--;
        }
        // Apart from login expiry, this failure is only logged, with no toast, so the user sees no
        // message.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(BalanceDetailActivity.this, "token");
            Intent intent = new Intent(BalanceDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Log.i("setComprehensiveIncome", "网络请求查询会员综合收益失败======================="+ meg);
        }
    }

    //添加会员推广收益数据
    @Override
    public void setPromotionRevenueIncomeSuccess(PromoteIncomeModel model) {
        // Follows the same page-size, replace-or-append and rebuild-or-notify steps as the other
        // success callbacks, for the promotion-income list.
        if (model.getData() != null) {
            promoteIncomeIsFinishData = model.getData().getRecords().size();
            // On a refresh the old size is 0, so the added count equals the full new list size.
            if (promoteIncomeRefreshType && promoteIncomeModelList != null) {
                promoteIncomeOldListSize = 0;
            } else {
                promoteIncomeOldListSize = promoteIncomeModelList.size();
            }

            // Page 1 replaces the list, so a pull-to-refresh discards rows from earlier pages.
            if (promoteIncomeCurrentPage == 1) {
                promoteIncomeModelList = model.getData().getRecords();
            } else {
                promoteIncomeModelList.addAll(model.getData().getRecords());
            }

            promoteIncomeNewListSize = promoteIncomeModelList.size();// 新集合的长度值
            // Example: with 10 shown rows and 7 returned, the added count is 7 and the inserted
            // range starts at 17 - 7 = 10.
            promoteIncomeAddListSize = promoteIncomeNewListSize - promoteIncomeOldListSize;// 新集合减去旧集合数=新增数
            if (promoteIncomeRefreshType) {
                promote_income_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                promoteIncomeRecyclerAdapter = new PromoteIncomeRecyclerAdapter(this, promoteIncomeModelList);
                promote_income_recycler_view.setAdapter(promoteIncomeRecyclerAdapter);
                adapterAnim.initAnim(this, promote_income_recycler_view);
            } else {
                // The range starts at the old size and covers only the rows appended by addAll.
                promoteIncomeRecyclerAdapter.notifyItemRangeInserted(
                        promoteIncomeModelList.size()- promoteIncomeAddListSize,
                        promoteIncomeAddListSize);
                promoteIncomeRecyclerAdapter.notifyItemRangeChanged(
                        promoteIncomeModelList.size()- promoteIncomeAddListSize,
                        promoteIncomeAddListSize);
            }
        }
    }

    @Override
    public void setPromotionRevenueIncomeError(String meg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!promoteIncomeRefreshType) {
            promoteIncomeCurrentPage--;
        }
        // The login-expired message sends the user to login after clearing the token; other
        // failures are only logged.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(BalanceDetailActivity.this, "token");
            Intent intent = new Intent(BalanceDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Log.i("setPromotionRevenue", "网络请求查询会员推广收益失败======================="+ meg);
        }
    }

    //添加会员提现记录数据
    @Override
    public void setWithdrawRecordSuccess(WithdrawsModel model) {
        // The same flow for the withdrawal list: the page size decides end-of-data, and the flag
        // and page decide how the list and adapter are updated.
        if (model.getData() != null) {
            withdrawIsFinishData = model.getData().getRecords().size();
            // The old size is 0 on a refresh and the current size on a load-more, which feeds the
            // inserted-range arithmetic below.
            if (withdrawRefreshType && recordsBeanList != null) {
                withdrawOldListSize = 0;
            } else {
                withdrawOldListSize = recordsBeanList.size();
            }

            // Only page 1 replaces recordsBeanList; later pages append to the list the current
            // adapter already holds.
            if (withdrawCurrentPage == 1) {
                recordsBeanList = model.getData().getRecords();
            } else {
                recordsBeanList.addAll(model.getData().getRecords());
            }

            withdrawNewListSize = recordsBeanList.size();// 新集合的长度值
            // Example: 30 shown rows plus a page of 10 gives 40 - 30 = 10 added rows, notified
            // from index 30.
            withdrawAddListSize = withdrawNewListSize - withdrawOldListSize;// 新集合减去旧集合数=新增数
            // A refresh builds a new withdrawal adapter and applies the shared animation; a
            // load-more notifies the appended range only.
            if (withdrawRefreshType) {
                withdraw_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                withdrawRecyclerAdapter = new WithdrawRecyclerAdapter(this, recordsBeanList);
                withdraw_recycler_view.setAdapter(withdrawRecyclerAdapter);
                adapterAnim.initAnim(this, withdraw_recycler_view);
            } else {
                withdrawRecyclerAdapter.notifyItemRangeInserted(
                        recordsBeanList.size()- withdrawAddListSize,
                        withdrawAddListSize);
                withdrawRecyclerAdapter.notifyItemRangeChanged(
                        recordsBeanList.size()- withdrawAddListSize,
                        withdrawAddListSize);
            }
        }
    }

    @Override
    public void setWithdrawRecordError(String meg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!withdrawRefreshType) {
            withdrawCurrentPage--;
        }
        // Clears the token and goes to login on the login-expired message; otherwise the failure
        // is only logged.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(BalanceDetailActivity.this, "token");
            Intent intent = new Intent(BalanceDetailActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Log.i("setWithdrawRecordError", "网络请求查询会员提现记录失败======================="+ meg);
        }
    }

}
