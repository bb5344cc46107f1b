/*
 * Shows a daily red-envelope task screen with yesterday, today and tomorrow task lists and a prize
 * wheel that costs lottery tickets. A presenter built in initView runs the requests, and the
 * results come back through this fragment's DailyMovableContract callbacks, which fill the lists,
 * the ticket count text and the wheel. onResume reloads the ticket count and the task lists.
 * Claiming a ticket reloads both again. A draw reloads the count, turns the wheel and shows a
 * prize dialog 2500 ms later. Any error callback that gets the login-expired message removes the
 * stored token, opens LoginActivity and finishes the host activity.
 */
package com.zalvovan.game.fragment.dailymovable;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.adapter.DailyMovableRecyclerAdapter;
import com.zalvovan.game.adapter.NextDayRecyclerAdapter;
import com.zalvovan.game.adapter.TomorrowRecyclerAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.listener.DailyMovableClickListener;
import com.zalvovan.game.model.DailyMovablesModel;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.model.LotteryModel;
import com.zalvovan.game.model.LuckModel;
import com.zalvovan.game.model.ReceiveLotteryModel;
import com.zalvovan.game.utils.DoubleToString;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;
import com.zalvovan.game.view.luckydraw.LuckPanLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 红包页面
 */
public class DailyMovableFragment extends BaseOtherFragment implements DailyMovableContract, View.OnClickListener, LuckPanLayout.AnimationEndListener {

    /**
     * Starts a draw; onClick blocks it while the count text reads *0.
     */
    @BindView(R.id.go)
    ImageView goBtn;

    /**
     * Ticket count shown as '*' plus the number. onClick reads this text back to decide whether a
     * draw may start, so the format written by lotterySuccess matters.
     */
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;

    /**
     * The three tabs: lin_first_day shows recycler_view_next_day, which dailyMovableSuccess fills
     * with the yesterday entries; lin_next_day shows recyclerView with today's entries;
     * lin_third_day shows recycler_view_tomorrow.
     */
    @BindView(R.id.lin_first_day)
    LinearLayout lin_first_day;


    @BindView(R.id.lin_next_day)
    LinearLayout lin_next_day;


    @BindView(R.id.lin_third_day)
    LinearLayout lin_third_day;

    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckPanLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_next_day)
    RecyclerView recycler_view_next_day;

    @BindView(R.id.recycler_view_tomorrow)
    RecyclerView recycler_view_tomorrow;

    /**
     * dailyMovableSuccess replaces each list and adapter pair only when the matching response list
     * is non-empty; otherwise the previous pair stays.
     */
    private DailyMovableRecyclerAdapter adapter = null;
    private List<DailyMovablesModel.DataBean.ToDayBean> toDayList = new ArrayList<>();

    private NextDayRecyclerAdapter nextDayAdapter = null;
    private List<DailyMovablesModel.DataBean.YesterDayBean> yesterList = new ArrayList<>();


    private TomorrowRecyclerAdapter tomorrowAdapter = null;
    private List<DailyMovablesModel.DataBean.TomorrowBean> tomorrowList = new ArrayList<>();

    /**
     * Created in initView; onResume, the click handlers and the claim callbacks all call it.
     */
    private DailyMovablePresenter presenter;
    private Dialog dialog;
    private View inflate;

    private IsNormalClick click = new IsNormalClick();

    private DoubleToString doubleToString = new DoubleToString();

    /** Runs the prize dialog after the wheel has turned; emptied in onDestroy. */
    private Handler handler = new Handler();


    @Override
    protected int getResourceId() {
        return R.layout.fragment_daily_movable;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // The EventBus registration made here is undone in onDestroy.
        presenter = new DailyMovableImpl(getActivity(), this);
        EventBusUtils.register(this);

        recycler_view_next_day.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_view_tomorrow.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        luckPanLayout.setAnimationEndListener(this);
        goBtn.setOnClickListener(this);
        lin_first_day.setOnClickListener(this);
        lin_next_day.setOnClickListener(this);
        lin_third_day.setOnClickListener(this);
    }

    /**
     * Receives HomeEventBusModel posts, including the ones this fragment makes from the today
     * list, and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeEventBusModel(HomeEventBusModel homeEventBusModel) {

    }

    @Override
    protected void initAction() {

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void endAnimation(int position) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go:
                // Relies on lotterySuccess writing '*0' for an empty or zero count. For example,
                // data '3' gives '*3' and the draw goes ahead, while empty data gives '*0' and
                // only the toast shows.
                if ("*0".equals(tv_quantity.getText().toString().trim())) {
                    ToastUtil.showLong("您的抽奖券已用完");
                    return;
                }
                // luckSuccess or luckError closes this progress dialog.
                NetProgressBar.showProgressDialog(getContext());
                presenter.getLuck();
                break;
            // Each tab sets its own background to the _1 image, resets the other two tabs, and
            // leaves exactly one of the three lists visible.
            case R.id.lin_first_day:
                lin_first_day.setBackgroundResource(R.mipmap.yesterday_1);
                lin_next_day.setBackgroundResource(R.mipmap.today);
                lin_third_day.setBackgroundResource(R.mipmap.tomorrow);
                recycler_view_next_day.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                recycler_view_tomorrow.setVisibility(View.GONE);
                break;
            case R.id.lin_next_day:
                lin_next_day.setBackgroundResource(R.mipmap.today_1);
                lin_first_day.setBackgroundResource(R.mipmap.yesterday);
                lin_third_day.setBackgroundResource(R.mipmap.tomorrow);
                recyclerView.setVisibility(View.VISIBLE);
                recycler_view_next_day.setVisibility(View.GONE);
                recycler_view_tomorrow.setVisibility(View.GONE);
                break;
            case R.id.lin_third_day:
                lin_third_day.setBackgroundResource(R.mipmap.tomorrow_1);
                lin_first_day.setBackgroundResource(R.mipmap.yesterday);
                lin_next_day.setBackgroundResource(R.mipmap.today);
                recycler_view_tomorrow.setVisibility(View.VISIBLE);
                recycler_view_next_day.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills up to three lists from one response. A list is replaced only when data is present and
     * the list is non-empty, so an empty list leaves the earlier adapter on screen.
     */
    @Override
    public void dailyMovableSuccess(DailyMovablesModel responseBody) {
        if (responseBody != null) {
            //昨日
            if (responseBody.getData() != null && responseBody.getData().getYesterDay().size() != 0) {
                yesterList = responseBody.getData().getYesterDay();
                nextDayAdapter = new NextDayRecyclerAdapter(getContext(), yesterList);
                recycler_view_next_day.setAdapter(nextDayAdapter);
            }
            //当天
            if (responseBody.getData() != null && responseBody.getData().getToDay().size() != 0) {
                toDayList = responseBody.getData().getToDay();
                adapter = new DailyMovableRecyclerAdapter(getContext(), toDayList);

                recyclerView.setAdapter(adapter);

                // A new listener is set for each response, and both of its callbacks go through
                // the same click object with a 500 argument.
                adapter.setDailyMovableClick(new DailyMovableClickListener() {
                    @Override
                    public void receiveLotteryClick(String task_finish_id) {
                        if (click.isNormalClick(500)) {
                            // receiveLotterySuccess or receiveLotteryError closes this progress
                            // dialog.
                            NetProgressBar.showProgressDialog(getContext());
                            presenter.getReceiveLottery(task_finish_id);
                        }
                    }

                    @Override
                    public void eventBusClick(String type) {
                        // Maps task types to HomeEventBusModel codes: TRY_GAME and
                        // GAME_FINISH_TASK post '1'; WATCH_AD, GET_PAID and HIRED_WORKERS post
                        // '0', and WATCH_AD also shows a toast. Any other type does nothing.
                        if (click.isNormalClick(500)) {
                            if ("TRY_GAME".equals(type)) {
                                //跳转到首页——====--游戏体验
                                EventBusUtils.post(new HomeEventBusModel("1"));
                            }

                            if ("GAME_FINISH_TASK".equals(type)) {
                                //跳转到首页——====--完成任务
                                EventBusUtils.post(new HomeEventBusModel("1"));
                            }

                            if ("WATCH_AD".equals(type)) {
                                ToastUtil.showLong("请在首页看视频赚钱处观点击观看视频");
                                //跳转到首页——====---看视频赚钱
                                EventBusUtils.post(new HomeEventBusModel("0"));
                            }

                            if ("GET_PAID".equals(type)) {
                                //跳转到首页——====---看视频赚钱
                                EventBusUtils.post(new HomeEventBusModel("0"));
                            }

                            if ("HIRED_WORKERS".equals(type)) {
                                //跳转到首页——====---看视频赚钱
                                EventBusUtils.post(new HomeEventBusModel("0"));
                            }
                        }
                    }
                });
            }
            //明日
            if (responseBody.getData() != null && responseBody.getData().getTomorrow().size() != 0) {
                tomorrowList = responseBody.getData().getTomorrow();
                tomorrowAdapter = new TomorrowRecyclerAdapter(getContext(), tomorrowList);
                recycler_view_tomorrow.setAdapter(tomorrowAdapter);
            }
        }

    }

    @Override
    public void dailyMovableError(String errorModel) {
        // Compared by exact text with the error message, which reads "login expired, please log in
        // again". On a match the stored token is removed, LoginActivity opens and the host
        // activity finishes; other errors are only logged.
        if ("登录失效，请重新登录".equals(errorModel)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("todayTopGameError", "网络请求首页TOP10游戏失败=========================" + errorModel);
        }
    }

    @Override
    public void lotterySuccess(LotteryModel responseBody) {
        // Empty data and '0' both show '*0', the exact text onClick checks to block a draw; for
        // example, '5' shows '*5'.
        if (TextUtils.isEmpty(responseBody.getData()) || "0".equals(responseBody.getData())) {
            tv_quantity.setText("*" + "0");
        } else {
            tv_quantity.setText("*" + responseBody.getData());
        }


    }

    @Override
    public void lotteryError(String errorModel) {
        // Same login-expired handling as dailyMovableError; other errors are only logged.
        if ("登录失效，请重新登录".equals(errorModel)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.i("lotteryError", "网络请求奖券失败=======================" + errorModel);
        }
    }

    @Override
    public void receiveLotterySuccess(ReceiveLotteryModel responseBody) {
        NetProgressBar.cancelProgressDialog();
        //领取奖券的成功回调
        ToastUtil.showLong("领取奖券成功");

        // Runs the same two requests as onResume again, so the claimed task and the new ticket
        // count both show.
        presenter.getDailyMovable("RED_ENVELOPE_CARNIVAL_30");
        presenter.getLoadLottery();
    }

    @Override
    public void receiveLotteryError(String errorModel) {
        NetProgressBar.cancelProgressDialog();
        // Same login-expired handling; any other error shows a fixed failure toast.
        if ("登录失效，请重新登录".equals(errorModel)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showLong("领取奖券失败");
        }

    }

    @Override
    public void luckSuccess(final LuckModel responseBody) {
        NetProgressBar.cancelProgressDialog();
        //奖券抽奖
        presenter.getLoadLottery();
        // The prize name picks the wheel slot: first to fourth prize give 0 to 3. Any other name
        // keeps -1, which is passed to rotate as is.
        int pos = -1;
        if ("一等奖".equals(responseBody.getData().getName())) {
            pos = 0;
        } else if ("二等奖".equals(responseBody.getData().getName())) {
            pos = 1;
        } else if ("三等奖".equals(responseBody.getData().getName())) {
            pos = 2;
        } else if ("四等奖".equals(responseBody.getData().getName())) {
            pos = 3;
        }
        luckPanLayout.rotate(pos, 100); //大转盘指针转动

        // The result dialog opens 2500 ms after rotate is called, unless the screen is destroyed
        // first. An empty prize name shows no dialog.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(responseBody.getData().getName())) {
                    // getMoney is a string; it is parsed to a double and formatted by
                    // doubleToString before display.
                    String money = doubleToString.doubleToString(Double.parseDouble(responseBody.getData().getMoney()));
                    //每次抽奖后出现的弹框
                    showLuckDialog(responseBody.getData().getMoneyType(), responseBody.getData().getName(), money);
                    dialog.show(); //显示弹窗
                }
            }
        }, 2500);//2.5秒后执行Runnable中的run方法
    }

    @Override
    public void luckError(String errorModel) {
        NetProgressBar.cancelProgressDialog();
        // Same login-expired handling; otherwise two toasts show, the error message and then a
        // fixed text.
        if ("登录失效，请重新登录".equals(errorModel)) {
            //登录失效
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showLong(errorModel);
            ToastUtil.showLong("领取奖券失败");
        }
    }

    //    判断是哪种奖品
    private void showLuckDialog(String moneyType, String name, String money) {
        //dialog参数设置
        dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // Builds a new dialog on every call and stores it in the dialog field, replacing any
        // earlier one. The close button dismisses whichever dialog the field holds when it is
        // tapped.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.red_envelope_luck_item, null);
        TextView tv_red_envelope = inflate.findViewById(R.id.tv_red_envelope);
        TextView tv_red_num = inflate.findViewById(R.id.tv_red_num);

        ImageView image_ok = inflate.findViewById(R.id.image_ok);


        tv_red_envelope.setText("恭喜您抽中：" + name);
        // moneyType is compared ignoring case. CNY appends 元 and COIN appends 商币; any other type
        // leaves tv_red_num with the text the layout sets.
        if ("CNY".equalsIgnoreCase(moneyType)) {
            tv_red_num.setText(money + "元");
        } else if ("COIN".equalsIgnoreCase(moneyType)) {
            tv_red_num.setText(money + "商币");
        }

        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog is centred, full width and moved 20 px by lp.y.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Empties the today list received last, before the reload. If the new response has no
        // today entries, no new adapter is set and toDayList stays empty.
        toDayList.clear();
        // The ticket count and the task lists reload each time the fragment resumes, using the
        // same task key as receiveLotterySuccess.
        presenter.getLoadLottery();
        presenter.getDailyMovable("RED_ENVELOPE_CARNIVAL_30");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // A null token removes every pending Runnable, so the delayed prize dialog cannot run
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public static DailyMovableFragment newInstance() {
        return new DailyMovableFragment();
    }
}
