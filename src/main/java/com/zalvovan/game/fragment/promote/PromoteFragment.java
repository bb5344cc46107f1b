/*
 * Runs the promote-earnings screen as a PromoteContract implementation. Each onResume asks the
 * presenter for six data sets, and the matching success callbacks fill the summary text views, two
 * RecyclerViews and a line chart. On the login-expired message, each error callback removes the
 * stored token, opens LoginActivity and finishes the activity. onClick switches between the income
 * and my-promote panels, flips sort-arrow icons, and opens the invite screen or the bind-code
 * dialog. associateRecommend is set from the member info result and decides whether a bind tap
 * opens that dialog, whose confirm button sends the code through the presenter.
 */
package com.zalvovan.game.fragment.promote;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.goInvite.GoInviteActivity;
import com.zalvovan.game.adapter.IncomeRecyclerAdapter;
import com.zalvovan.game.adapter.MyPromoteRecyclerAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.BindRecommendRelationModel;
import com.zalvovan.game.model.IncomeModel;
import com.zalvovan.game.model.MyPromoteModel;
import com.zalvovan.game.model.PromoteIncomeHeaderModel;
import com.zalvovan.game.model.SevenDayEarningsTrendModel;
import com.zalvovan.game.model.TodayIncomeModel;
import com.zalvovan.game.model.UserInfoModel;
import com.zalvovan.game.utils.DoubleToString;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.LineChartManager;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  推广赚钱模块
 */

public class PromoteFragment extends BaseOtherFragment implements PromoteContract, View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.lin_income)
    LinearLayout lin_income; // 收益

    @BindView(R.id.lin_promote)
    LinearLayout lin_promote; // 我的推广

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView_1;

    @BindView(R.id.lin_my_promote)
    LinearLayout lin_my_promote;

    @BindView(R.id.lin_total_revenue)
    LinearLayout lin_total_revenue;

    @BindView(R.id.tv_total_revenue)
    TextView tv_total_revenue;

    private IncomeRecyclerAdapter adapter;

    private MyPromoteRecyclerAdapter myPromoteRecyclerAdapter;

    /**
     * Replaced as a whole by incomeSuccess with the list from the response; the initial empty list
     * is never handed to an adapter.
     */
    private List<IncomeModel.DataBean> mList = new ArrayList<>();

    private List<MyPromoteModel.DataBean> myPromoteList = new ArrayList<>();

    private PromotePresenter presenter;

    @BindView(R.id.lin_contribution)
    LinearLayout lin_contribution; // 贡献排序

    @BindView(R.id.lin_last_login)
    LinearLayout lin_last_login; // 最近登录

    @BindView(R.id.image_upon)
    ImageView image_upon;

    @BindView(R.id.image_down)
    ImageView image_down;

    @BindView(R.id.tv_last_time_down)
    ImageView tv_last_time_down;
    @BindView(R.id.tv_last_time_up)
    ImageView tv_last_time_up;

    /**
     * Flipped by each tap on lin_contribution: when true, the next tap shows the
     * income_upon/income_down icons, and when false it shows the _1 variants. Nothing else reads
     * it.
     */
    private boolean contribution = true;

    /**
     * Works the same way as contribution, but for the last-login arrow icons.
     */
    private boolean lastLogin = true;
    //今日收益
    @BindView(R.id.tv_total_revenue1)
    TextView tv_total_revenue1;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    //近七日收益趋势
    @BindView(R.id.lineChart)
    LineChart lineChart;
    private LineChartManager lineChartManager;

    /**
     * Assigned by sevenDayEarningsTrendSuccess just before initChart reads it, and stays null
     * until a non-empty trend arrives.
     */
    private List<SevenDayEarningsTrendModel.DataBean> incomeBeanList;

    private DoubleToString doubleToString = new DoubleToString();
    //近七日收益
    @BindView(R.id.tv_seven_day_income)
    TextView tv_seven_day_income;
    //邀请收益
    @BindView(R.id.tv_invitation_revenue)
    TextView tv_invitation_revenue;
    //试玩收益
    @BindView(R.id.tv_test_income)
    TextView tv_test_income;
    //推广收益
    @BindView(R.id.tv_promote_income)
    TextView tv_promote_income;

    //绑定邀请码
    @BindView(R.id.lin_bind_code)
    LinearLayout lin_bind_code;

    //填写邀请码文本
    @BindView(R.id.tv_bind_code)
    TextView tv_bind_code;

    private EditText et_code;

    private View bindCodeInflate;

    /**
     * Recreated on every showBindCodeDialog call; setBindRecommendRelationSuccess dismisses
     * whichever dialog was created last.
     */
    private Dialog bindCodeDialog;

    /**
     * Stays empty until memberInfoSuccess receives a non-empty value. While it is empty, or holds
     * anything other than "true" or "false", a tap on lin_bind_code does nothing.
     */
    private String associateRecommend = "";//是否绑定好友

    /**
     * Shown in the bound-friend label when associateRecommend is "true"; it keeps its previous
     * value when a response carries no name.
     */
    private String recommendName = "";//绑定好友姓名

    //邀请好友
    @BindView(R.id.image_invite_friends)
    ImageView image_invite_friends;

    private IsNormalClick click = new IsNormalClick();//防抖

    public PromoteFragment() {
        // Required empty public constructor
    }

    public static PromoteFragment newInstance() {
        return new PromoteFragment();
    }


    @Override
    protected int getResourceId() {
        return R.layout.fragment_promote;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        tv_title.setText("推广赚钱");
        // onResume and the dialog's confirm button both call presenter, so it has to be assigned
        // here before they run. It receives this fragment as the PromoteContract that gets the
        // results.
        presenter = new PromoteImpl(getActivity(), this);
        lin_income.setOnClickListener(this);
        lin_promote.setOnClickListener(this);
        lin_contribution.setOnClickListener(this);
        lin_last_login.setOnClickListener(this);
        image_invite_friends.setOnClickListener(this);
        lin_bind_code.setOnClickListener(this);
    }

    @Override
    protected void initAction() {
    }

    /**
     * Nothing is loaded lazily; every data request is made in onResume instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Income tab: highlights lin_income, shows the total-revenue panel and hides the
            // my-promote list. The lin_promote case below does the exact mirror.
            case R.id.lin_income:
                lin_income.setBackgroundResource(R.drawable.bg_home_promote);
                lin_promote.setBackgroundResource(R.drawable.bg_home_promote_1);
                lin_total_revenue.setVisibility(View.VISIBLE);
                lin_my_promote.setVisibility(View.GONE);
                break;
            case R.id.lin_promote:
                lin_promote.setBackgroundResource(R.drawable.bg_home_promote);
                lin_income.setBackgroundResource(R.drawable.bg_home_promote_1);
                lin_my_promote.setVisibility(View.VISIBLE);
                lin_total_revenue.setVisibility(View.GONE);
                break;
            // Only the arrow images change here; neither list is reordered in this fragment.
            case R.id.lin_contribution:
                if (contribution) {
                    image_upon.setBackgroundResource(R.mipmap.income_upon);
                    image_down.setBackgroundResource(R.mipmap.income_down);
                    contribution = false;
                } else {
                    image_down.setBackgroundResource(R.mipmap.income_down_1);
                    image_upon.setBackgroundResource(R.mipmap.income_upon_1);
                    contribution = true;
                }
                break;
            case R.id.lin_last_login:
                if (lastLogin) {
                    tv_last_time_up.setBackgroundResource(R.mipmap.income_upon);
                    tv_last_time_down.setBackgroundResource(R.mipmap.income_down);
                    lastLogin = false;
                } else {
                    tv_last_time_down.setBackgroundResource(R.mipmap.income_down_1);
                    tv_last_time_up.setBackgroundResource(R.mipmap.income_upon_1);
                    lastLogin = true;
                }
                break;
            case R.id.image_invite_friends:
                // Both taps that open something are guarded by the 500 debounce check, so repeated
                // taps inside that window are ignored.
                if (click.isNormalClick(500)) {
                    Intent invite_friends = new Intent(getContext(), GoInviteActivity.class);//我的邀请
                    startActivity(invite_friends);
                }
                break;
            case R.id.lin_bind_code:
                if (click.isNormalClick(500)) {
                    // With "true", only a toast appears. With "false", the dialog opens. Any other
                    // value, including the initial empty string before member info arrives, falls
                    // through both branches and the tap is ignored.
                    if ("true".equals(associateRecommend)) {
                        ToastUtil.showLong("您已绑定好友，切勿重复绑定");
                    } else if ("false".equals(associateRecommend)) {
                        //绑定邀请码
                        showBindCodeDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The six requests are repeated on every resume, so coming back from the invite screen
        // refreshes all panels. Each callback updates its own views, so they do not depend on one
        // another's order.
        presenter.getMemberInfo();
        presenter.getPromoteIncomeHeader();
        presenter.getTodayIncome();
        presenter.getRecommendRebate();
        presenter.getIncome();
        presenter.getSevenDayEarningsTrend();
    }

    @Override
    public void memberInfoSuccess(UserInfoModel model) {
        // Each profile field is written to SharedPreferences only when it is non-empty, so an
        // empty field in the response leaves the earlier stored value in place.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getData().getNikename())) {
                SharedPreferencesUtils.put(getContext(), "userName", model.getData().getNikename());
            }
            if (!TextUtils.isEmpty(model.getData().getAvatar())) {
                SharedPreferencesUtils.put(getContext(), "avatar", model.getData().getAvatar());
            }
            if (!TextUtils.isEmpty(model.getData().getUid())) {
                SharedPreferencesUtils.put(getContext(), "uid", model.getData().getUid());
            }
            if (!TextUtils.isEmpty(model.getData().getSex())) {
                SharedPreferencesUtils.put(getContext(), "sex", model.getData().getSex());
            }
            if (!TextUtils.isEmpty(model.getData().getBirthday())) {
                SharedPreferencesUtils.put(getContext(), "birthday", model.getData().getBirthday());
            }
            if (!TextUtils.isEmpty(model.getData().getInterestIds())) {
                SharedPreferencesUtils.put(getContext(), "interestIds", model.getData().getInterestIds());
            }
            if (!TextUtils.isEmpty(model.getData().getPhone())) {
                SharedPreferencesUtils.put(getContext(), "phone", model.getData().getPhone());
            }
            if (!TextUtils.isEmpty(model.getData().getAssociateAlipayAccount())) {
                SharedPreferencesUtils.put(getContext(), "related_alipay_account", model.getData().getAssociateAlipayAccount());
            }
            Log.e("related_alipay_account","related_alipay_account===================="+model.getData().getAssociateAlipayAccount());
            if (!TextUtils.isEmpty(model.getData().getUid())) {
                SharedPreferencesUtils.put(getContext(), "uid", model.getData().getUid());
            }
            // associateRecommend and recommendName are likewise overwritten only by non-empty
            // values.
            if (!TextUtils.isEmpty(model.getData().getAssociateRecommend())) {
                associateRecommend = model.getData().getAssociateRecommend();
            }
            if (!TextUtils.isEmpty(model.getData().getRecommendName())) {
                recommendName = model.getData().getRecommendName();
            }
            // For example, associateRecommend "true" with recommendName "Li" gives the label
            // 你已绑定了好友“Li”. Any other value, including an empty one, shows the prompt to fill in a
            // code.
            if ("true".equals(associateRecommend)) {
                tv_bind_code.setText("你已绑定了好友“" + recommendName + "”");
            } else {
                tv_bind_code.setText("填写邀请码");
            }
        }
    }

    @Override
    public void memberInfoError(String msg) {
        if ("登录失效，请重新登录".equals(msg)) {
            // The six requests of onResume fail alike: the first failure opens login and closes
            // the screen, the others find it closing (or gone) and stop here.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void homePromoteIncomeHeaderSuccess(PromoteIncomeHeaderModel model) {
        // Each non-empty total string is parsed with Double.parseDouble and reformatted through
        // DoubleToString. Empty fields leave their text views showing whatever they had before.
        if (model.getData() != null) {
            if (!TextUtils.isEmpty(model.getData().getTotal())) {
                tv_total_revenue.setText(doubleToString.doubleToString(Double.parseDouble(model.getData().getTotal())));
            }
            if (!TextUtils.isEmpty(model.getData().getSevenDaysIncomeTotal())) {
                tv_seven_day_income.setText(doubleToString.doubleToString(Double.parseDouble(model.getData().getSevenDaysIncomeTotal())));
            }
            if (!TextUtils.isEmpty(model.getData().getInviteTotal())) {
                tv_invitation_revenue.setText(doubleToString.doubleToString(Double.parseDouble(model.getData().getInviteTotal())));
            }
            if (!TextUtils.isEmpty(model.getData().getTryGameTotal())) {
                tv_test_income.setText(doubleToString.doubleToString(Double.parseDouble(model.getData().getTryGameTotal())));
            }
            if (!TextUtils.isEmpty(model.getData().getRebateTotal())) {
                tv_promote_income.setText(doubleToString.doubleToString(Double.parseDouble(model.getData().getRebateTotal())));
            }
        }
    }

    @Override
    public void homePromoteIncomeHeaderError(String res) {
        // Handles the login-expired message the same way memberInfoError does. Other messages are
        // only logged, so the header keeps its previous values.
        if ("登录失效，请重新登录".equals(res)) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("homePromoteIncomeHeader", "网络请求推广赚钱收益头部失败=========================" + res);
        }
    }

    @Override
    public void todayIncomeSuccess(TodayIncomeModel model) {
        // Data "12.5" shows 今日收益：12.5商币 and (12.5元). Exactly "0" is replaced by the fixed 0.00
        // texts. Empty data leaves both labels unchanged.
        if (!TextUtils.isEmpty(model.getData())) {
            String todayIncome = model.getData();
            if (!TextUtils.isEmpty(todayIncome)) {
                if (!"0".equals(todayIncome)) {
                    tv_total_revenue1.setText("今日收益：" + todayIncome + "商币");
                    tv_total_money.setText("(" + todayIncome + "元)");
                }else {
                    tv_total_revenue1.setText("今日收益：0.00商币");
                    tv_total_money.setText("(0.00元)");
                }
            }
        }
    }

    @Override
    public void todayIncomeError(String mes) {
        if ("登录失效，请重新登录".equals(mes)) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("todayIncomeError", "网络请求推广赚钱今日收益失败=========================" + mes);
        }
    }

    @Override
    public void recommendRebateSuccess(MyPromoteModel model) {
        // An empty list keeps whatever adapter was set before. A non-empty one gets a new layout
        // manager and adapter each time, so every resume rebuilds the list from the latest
        // response.
        if (model.getData().size() != 0) {
            myPromoteList = model.getData();
            recyclerView_1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            myPromoteRecyclerAdapter = new MyPromoteRecyclerAdapter(getContext(), myPromoteList);// 适配器
            recyclerView_1.setAdapter(myPromoteRecyclerAdapter);
        }
    }

    @Override
    public void recommendRebateError(String mes) {
        if ("登录失效，请重新登录".equals(mes)) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("recommendRebateError", "网络请求推广赚钱我的推广失败=========================" + mes);
        }
    }

    @Override
    public void incomeSuccess(IncomeModel model) {
        // Follows the same pattern as recommendRebateSuccess, but for the income detail list in
        // recyclerView.
        if (model.getData().size() != 0) {
            mList = model.getData();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new IncomeRecyclerAdapter(getContext(), mList);// 适配器
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void incomeError(String mes) {
        if ("登录失效，请重新登录".equals(mes)) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("incomeError", "网络请求推广赚钱收益明细失败=========================" + mes);
        }
    }

    @Override
    public void sevenDayEarningsTrendSuccess(SevenDayEarningsTrendModel model) {
        // The chart is redrawn only for a non-empty trend; an empty one leaves the last chart, or
        // none, on screen.
        if (model.getData().size() != 0) {
            incomeBeanList = model.getData();
            initChart();
        }
    }

    @Override
    public void sevenDayEarningsTrendError(String mes) {
        if ("登录失效，请重新登录".equals(mes)) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("sevenDayEarningsTrend", "网络请求推广赚钱7日收益失败=========================" + mes);
        }
    }

    @Override
    public void setBindRecommendRelationSuccess(BindRecommendRelationModel model) {
        // The progress dialog opened by the confirm button is cancelled first in both bind
        // callbacks.
        NetProgressBar.cancelProgressDialog();
        bindCodeDialog.dismiss();
        // Disabling clicks keeps the bind dialog from opening again, even though
        // associateRecommend is not changed here. The next onResume's member info then rewrites
        // the label from server data.
        lin_bind_code.setClickable(false);
        tv_bind_code.setText("已绑定");
        ToastUtil.showLong("绑定邀请码成功");
    }

    @Override
    public void setBindRecommendRelationError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // Any message other than login-expired is shown as a toast, and the dialog stays open so
        // the user can correct the code and confirm again.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }

    /**
     * 绑定邀请码
     */
    private void showBindCodeDialog() {
        // A fresh dialog and view are built on every call, and et_code always points at the newest
        // input field.
        bindCodeDialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        bindCodeInflate = LayoutInflater.from(getContext()).inflate(R.layout.bind_code_item, null);

        et_code = bindCodeInflate.findViewById(R.id.et_code);// 填写邀请码

        LinearLayout lin_close = bindCodeInflate.findViewById(R.id.lin_close);//关闭

        LinearLayout lin_is_ok = bindCodeInflate.findViewById(R.id.lin_is_ok);//绑定

        lin_is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is trimmed before both the empty check and the request. For example, "
                // AB12 " is sent as "AB12", while a whitespace-only entry only shows the
                // empty-code toast.
                if (!TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    // The progress dialog opens before the request and is closed by whichever bind
                    // callback returns.
                    NetProgressBar.showProgressDialog(getContext());
                    presenter.setBindRecommendRelation(et_code.getText().toString().trim());
                } else {
                    ToastUtil.showLong("绑定邀请码不能为空！");
                }
            }
        });

        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; no request is made and no state changes.
                bindCodeDialog.dismiss();
            }
        });

        bindCodeDialog.setContentView(bindCodeInflate);
        Window dialogWindow = bindCodeDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 获取对话框当前的参数值
        // The window spans the full width, is centered by gravity, and gets a y offset of 20.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        bindCodeDialog.show();
    }

    private void initChart() {
        // A new LineChartManager wraps the same LineChart on every call. It reads incomeBeanList,
        // so it must run only after that field has been assigned, as sevenDayEarningsTrendSuccess
        // does.
        lineChartManager = new LineChartManager(lineChart);
        //设置线条数据以及名称
        lineChartManager.showLineChart(incomeBeanList, "我的收益", getResources().getColor(R.color.colorF));
        //线条渐变颜色
        Drawable drawable = getResources().getDrawable(R.drawable.fade_blue);
        // The fade_blue drawable fills the area under the line, and the marker view is attached
        // last, after the data is set.
        lineChartManager.setChartFillDrawable(drawable);
        lineChartManager.setMarkerView(getContext());
    }
}
