/*
 * Shows the user's coin balance with its yuan value, lets the user pick one withdrawal amount, and
 * sends that amount through the presenter as a withdrawal to an Alipay account. initView wires the
 * click handlers, reads the balance from the launching intent, shows a progress dialog and
 * requests a recommended game list, which arrives in setNewGameSuccess or setNewGameError. Tapping
 * an amount tile stores its value in the money field and restyles all tiles through
 * checkingSelectStatus. The withdraw button later reads that same field. Presenter callbacks
 * always close the progress dialog first, then show a result dialog, log the error, or send the
 * user back to login when the session has expired.
 */
package com.zalvovan.game.activity.withdraw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.ExcitationAdvertisingActivity;
import com.zalvovan.game.activity.personal.ModifyPersonalMaterialActivity;
import com.zalvovan.game.adapter.RecommendRecyclerViewAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.LatestOnlineModel;
import com.zalvovan.game.model.WithdrawModel;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick handles every bound control, and the WithdrawContract.View callbacks receive
 * the presenter's results for both network requests.
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_balance)
    TextView tv_balance;//商币余额
    @BindView(R.id.tv_money)
    TextView tv_money;//对应的人民币余额
    @BindView(R.id.tv_ten)
    TextView tv_ten;//十元
    @BindView(R.id.tv_twenty)
    TextView tv_twenty;//二十元
    @BindView(R.id.tv_fifty)
    TextView tv_fifty;//五十元
    @BindView(R.id.tv_hundred)
    TextView tv_hundred;//一百元
    @BindView(R.id.tv_two_hundred)
    TextView tv_two_hundred;//二百元
    @BindView(R.id.tv_five_hundred)
    TextView tv_five_hundred;//五百元
    @BindView(R.id.image_unification)
    ImageView image_unification;//天天领取
    @BindView(R.id.image_excitation)
    ImageView image_excitation;//激励广告
    @BindView(R.id.image_withdraw)
    ImageView image_withdraw;//提现
    @BindView(R.id.lin_ten)
    LinearLayout lin_ten;
    @BindView(R.id.lin_twenty)
    LinearLayout lin_twenty;
    @BindView(R.id.lin_fifty)
    LinearLayout lin_fifty;
    @BindView(R.id.lin_hundred)
    LinearLayout lin_hundred;
    @BindView(R.id.lin_two_hundred)
    LinearLayout lin_two_hundred;
    @BindView(R.id.lin_five_hundred)
    LinearLayout lin_five_hundred;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//游戏列表
    /**
     * Starts empty and is replaced by the response's list in setNewGameSuccess, not appended to.
     */
    private List<LatestOnlineModel.DataBean> gameList=new ArrayList<>();//游戏列表数据
    private RecommendRecyclerViewAdapter recommendRecyclerViewAdapter;//游戏列表适配器

    /**
     * Both dialogs are rebuilt on each call to their show methods, so these fields only refer to
     * the latest instance.
     */
    private Dialog dialog,dialogSuccess;//提现结果弹窗
    /**
     * One instance gates both the ad banner and the withdraw button; each of those handlers runs
     * only when isNormalClick(500) returns true.
     */
    private IsNormalClick click=new IsNormalClick();
    /**
     * Filled from the "balance" intent extra in initIntent and used only there for display.
     */
    private String balance="";//商币
    /**
     * Selected withdrawal amount in yuan as a string; empty means nothing chosen yet, which the
     * withdraw button rejects. It is "1" for the daily option and is not cleared after a
     * withdrawal attempt.
     */
    private String money="";//对应的钱
    /**
     * Root views inflated for the failure and success dialogs, replaced each time a dialog is
     * built.
     */
    private View inflate,inflateSuccess;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        tv_title.setText("提现");
        StatusBarUtil.setStatusBarLayoutStyle3(this, false);
        StatusBarUtil.setStatusBar(this);
        initListener();
        initIntent();
        NetProgressBar.showProgressDialog(this);
        mPresenter.setNewGame(this);//请求游戏列表接口
        //激励视频广告图片
        String bannerPath=  String.valueOf(SharedPreferencesUtils.get(this, "bannerPath",""));
        Glide.with(this).load(bannerPath).into(image_excitation);
        // The banner's listener is set here instead of in initListener, together with the image
        // load.
        image_excitation.setOnClickListener(this);
    }

    @Override
    protected WithdrawPresenter initPresenter() {
        return new WithdrawPresenter();
    }

    /**
     * Converts the coin balance to yuan at 1000 coins per yuan, rounding half up to two decimals:
     * "12345" gives 12.345, shown as "12.35元", and "5" gives 0.005, shown as "0.01元". The coin
     * label goes through Float.parseFloat instead, so "12345" is shown as "12345.0商币". When the
     * extra is empty, both text views keep their layout text.
     */
    private void initIntent() {
        balance=getIntent().getExtras().getString("balance");//商币
        if (!TextUtils.isEmpty(balance)){
             //10000个商币==10元
             BigDecimal cash = new BigDecimal(balance);
             cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);// ROUND_HALF_UP ：四舍五入
            tv_balance.setText(Float.parseFloat(balance)+"商币");
            tv_money.setText(cash+"元");
        }
    }

    /**
     * Routes every amount tile, the daily option, the back button and the withdraw button to this
     * activity's onClick.
     */
    private void initListener() {
        ll_back.setOnClickListener(this);
        image_unification.setOnClickListener(this);
        lin_ten.setOnClickListener(this);
        lin_twenty.setOnClickListener(this);
        lin_fifty.setOnClickListener(this);
        lin_hundred.setOnClickListener(this);
        lin_two_hundred.setOnClickListener(this);
        lin_five_hundred.setOnClickListener(this);
        image_withdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Amount tiles only record a choice and restyle the tiles; nothing is sent until the
        // withdraw button is pressed.
        switch (view.getId()){
            case R.id.ll_back://返回键
                   finish();
                 break;
            case R.id.image_excitation:
                // Opens the rewarded ad screen with a "type" string extra in its bundle.
                if (click.isNormalClick(500)){
                    //激励广告
                    Intent excitation_advertising = new Intent(this, ExcitationAdvertisingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type","");
                    excitation_advertising.putExtras(bundle);
                    startActivity(excitation_advertising);
                }
                  break;
            case R.id.image_unification:// 天天领取
                 // The daily option reuses the amount mechanism with the value "1", which is both
                 // the amount later sent by the withdraw button and the key that selects its
                 // style.
                 money="1";
                 checkingSelectStatus("1");
                 break;
            case R.id.image_withdraw://提现按钮
                // Three outcomes: with no amount chosen, a toast asks the user to pick one. When
                // the stored "related_alipay_account" value is empty or the literal string
                // "false", a toast is shown and the profile editing screen opens. Otherwise the
                // progress dialog is shown and the selected amount is submitted.
                if (click.isNormalClick(500)){
                if (!TextUtils.isEmpty(money)){//要提现的钱
                   String related_alipay_account= (String)SharedPreferencesUtils.get(this,"related_alipay_account","");
                     if (!TextUtils.isEmpty(related_alipay_account)){//验证支付宝账号是否为空
                    if ("false".equals(related_alipay_account)){//支付宝账号为空
                       ToastUtil.showLong("抱歉，您没有关联支付宝账号，请先关联支付宝账号！");
                       Intent intent=new Intent(this, ModifyPersonalMaterialActivity.class);
                       startActivity(intent);
                     }else {//支付宝账号不为空
                    NetProgressBar.showProgressDialog(this);
                    // The result returns through setPayOutSuccess or setPayOutError, and both
                    // close the progress dialog shown just above.
                    mPresenter.setPayOut(this,money);//支付宝提现接口
                   }} else {
                  ToastUtil.showLong("抱歉，您没有关联支付宝账号，请先关联支付宝账号！");
                  Intent intent=new Intent(this, ModifyPersonalMaterialActivity.class);
                  startActivity(intent);
                             }
                 }else {
                  ToastUtil.showLong("请选择提现的金额");
                  }
                }
                 break;
            // Each tier stores its yuan amount and passes the same string to checkingSelectStatus,
            // so the stored amount and the highlighted tile always match.
            case R.id.lin_fifty://50元
                 money="50";
                 checkingSelectStatus("50");
                 break;
            case R.id.lin_five_hundred://500元
                 money="500";
                 checkingSelectStatus("500");
                 break;
            case R.id.lin_hundred://100元
                 money="100";
                 checkingSelectStatus("100");
                 break;
            case R.id.lin_ten://10元
                 money="10";
                 checkingSelectStatus("10");
                 break;
            case R.id.lin_twenty://20元
                 money="20";
                 checkingSelectStatus("20");
                 break;
            case R.id.lin_two_hundred://200元
                 money="200";
                 checkingSelectStatus("200");
                 break;
        }

    }

    /**
     * Keeps exactly one option highlighted. The matching branch gives the chosen tile the selected
     * background and text colour #FFAE51, gives every other tile the unselected background and
     * #8a8a8a, and sets the daily image to its "_not" variant. Every branch sets all seven
     * controls, so the previous choice is cleared whatever it was. The values are mutually
     * exclusive, so at most one branch runs, and an unknown value leaves the styling unchanged.
     */
    private void checkingSelectStatus(String type) {
        // For the daily option, the daily image gets its selected resource and all six amount
        // tiles are set to unselected.
        if ("1".equals(type)){//每日天天领取
            image_unification.setBackgroundResource(R.mipmap.personal_center_cash_withdrawal_daily_task);
            lin_ten.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_ten.setTextColor(Color.parseColor("#8a8a8a"));
            lin_twenty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_twenty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_fifty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_fifty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_two_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_two_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_five_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_five_hundred.setTextColor(Color.parseColor("#8a8a8a"));
        }
        // From here on each branch repeats one pattern: highlight its own tile, then reset the
        // daily image and the five other tiles.
        if ("10".equals(type)){//十元
            lin_ten.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_selected_state);
            tv_ten.setTextColor(Color.parseColor("#FFAE51"));
            image_unification.setBackgroundResource(R.mipmap.personal_center_cash_withdrawal_daily_task_not);
            lin_twenty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_twenty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_fifty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_fifty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_two_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_two_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_five_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_five_hundred.setTextColor(Color.parseColor("#8a8a8a"));
        }
        if ("20".equals(type)){//二十元
            lin_twenty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_selected_state);
            tv_twenty.setTextColor(Color.parseColor("#FFAE51"));
             lin_ten.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
             tv_ten.setTextColor(Color.parseColor("#8a8a8a"));
            image_unification.setBackgroundResource(R.mipmap.personal_center_cash_withdrawal_daily_task_not);
            lin_fifty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_fifty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_two_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_two_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_five_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_five_hundred.setTextColor(Color.parseColor("#8a8a8a"));
        }
        if ("50".equals(type)){//五十元
            lin_fifty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_selected_state);
            tv_fifty.setTextColor(Color.parseColor("#FFAE51"));
            image_unification.setBackgroundResource(R.mipmap.personal_center_cash_withdrawal_daily_task_not);
            lin_ten.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_ten.setTextColor(Color.parseColor("#8a8a8a"));
            lin_twenty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_twenty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_two_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_two_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_five_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_five_hundred.setTextColor(Color.parseColor("#8a8a8a"));
        }
        if ("100".equals(type)){//一百元
            lin_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_selected_state);
            tv_hundred.setTextColor(Color.parseColor("#FFAE51"));
            image_unification.setBackgroundResource(R.mipmap.personal_center_cash_withdrawal_daily_task_not);
            lin_ten.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_ten.setTextColor(Color.parseColor("#8a8a8a"));
            lin_twenty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_twenty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_fifty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_fifty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_two_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_two_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_five_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_five_hundred.setTextColor(Color.parseColor("#8a8a8a"));
        }
        if ("200".equals(type)){//二百元
            lin_two_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_selected_state);
            tv_two_hundred.setTextColor(Color.parseColor("#FFAE51"));
            image_unification.setBackgroundResource(R.mipmap.personal_center_cash_withdrawal_daily_task_not);
            lin_ten.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_ten.setTextColor(Color.parseColor("#8a8a8a"));
            lin_twenty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_twenty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_fifty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_fifty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_five_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_five_hundred.setTextColor(Color.parseColor("#8a8a8a"));
        }
        // The largest tier follows the same pattern as the others, so adding a tier means adding a
        // branch here and a reset line for it in every other branch.
        if ("500".equals(type)){//五百元
            lin_five_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_selected_state);
            tv_five_hundred.setTextColor(Color.parseColor("#FFAE51"));
            image_unification.setBackgroundResource(R.mipmap.personal_center_cash_withdrawal_daily_task_not);
            lin_ten.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_ten.setTextColor(Color.parseColor("#8a8a8a"));
            lin_twenty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_twenty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_fifty.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_fifty.setTextColor(Color.parseColor("#8a8a8a"));
            lin_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_hundred.setTextColor(Color.parseColor("#8a8a8a"));
            lin_two_hundred.setBackgroundResource(R.mipmap.home_personal_center_to_withdraw_the_not_selected_state);
            tv_two_hundred.setTextColor(Color.parseColor("#8a8a8a"));
        }
    }

    @Override
    public void setPayOutSuccess(WithdrawModel model) {//提现成功
        NetProgressBar.cancelProgressDialog();
        showDialogSuccess();
    }

    @Override
    public void setPayOutError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // The server message is compared exactly with the session-expired text. On a match, the
        // stored "token" is removed, the login screen opens, and this screen finishes. Any other
        // message, empty ones included, is shown in the failure dialog.
        if ("登录失效，请重新登录".equals(meg)){
            //退出登录
            SharedPreferencesUtils.remove(this,"token");
            Intent intent=new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
              //提现失败
            showDialog(meg);
            dialog.show();
        }

    }
    //提现成功提示框
    private void showDialogSuccess() {
        // The close button dismisses the dialog and also finishes the screen, returning the user
        // to the previous screen. Tapping outside does not close it, and because setCancelable is
        // left at its default, a back press can still dismiss it without finishing the screen.
        dialogSuccess = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflateSuccess = LayoutInflater.from(this).inflate(R.layout.withdraw_success_item, null);
        ImageView image_close=(ImageView) inflateSuccess.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuccess.dismiss();
                finish();
            }
        });
        dialogSuccess.setContentView(inflateSuccess);
        // The window is changed after setContentView: centred, full width, with a y offset of 20,
        // and the edited params take effect through setAttributes.
        Window dialogWindow = dialogSuccess.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;//设置Y轴偏移量
        dialogWindow.setAttributes(lp);
        dialogSuccess.setCanceledOnTouchOutside(false);
        dialogSuccess.show();
    }

    //提现失败提示框
    private void showDialog(String reason) {
        // The close button only dismisses this dialog, so the screen stays open and the selected
        // amount is kept for another attempt.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.withdraw_item, null);
        TextView tv_reason= (TextView) inflate.findViewById(R.id.tv_reason);
        ImageView image_close=(ImageView) inflate.findViewById(R.id.image_close);
        // A null or empty reason falls back to a generic "unknown reason, please retry" message.
        if (!TextUtils.isEmpty(reason)){
            tv_reason.setText(reason);
        }else {
            tv_reason.setText("未知原因，请重试~");
        }
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // Same window setup as the success dialog: centred, full width, with a y offset of 20.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;//设置Y轴偏移量
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void setNewGameSuccess(LatestOnlineModel model) {
        NetProgressBar.cancelProgressDialog();
        // When the list is empty, no layout manager or adapter is attached, so the RecyclerView
        // shows nothing. When it has items, each success builds a new horizontal layout manager
        // and a new adapter over the returned list.
        if (model.getData().size()!=0){
            //显示推荐游戏列表
            gameList = model.getData();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);//横向
            recommendRecyclerViewAdapter = new RecommendRecyclerViewAdapter(this, gameList);
            recyclerView.setAdapter(recommendRecyclerViewAdapter);//游戏列表
        }
    }

    @Override
    public void setNewGameError(String meg) {//游戏列表
        NetProgressBar.cancelProgressDialog();
        // Apart from the session-expired case, a failed game-list request is only logged; the user
        // gets no message, and the progress dialog has already been closed above.
        if ("登录失效，请重新登录".equals(meg)){
            //退出登录
            SharedPreferencesUtils.remove(this,"token");
            Intent intent=new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            Log.i("setNewGameError","网络请求查询推荐戏列表失败======================="+meg);
        }

    }
}
