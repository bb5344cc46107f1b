/*
 * Shows the VIP member page and drives its network actions through MemberPresenter. initView reads
 * the launching Intent's extras to pick the member layout or the open-VIP layout, then requests
 * the privilege task list and the current ad-watch count. Button taps show the shared progress
 * dialog and call a presenter method, and the matching Success or Error callback here cancels it.
 * Watching an ad is a round trip: a sign is fetched and stored in SharedPreferences, the ad
 * activity starts, and onResume reports the viewing and refreshes the count.
 */
package com.zalvovan.game.activity.member;

import android.app.Dialog;
import android.content.Intent;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.ExcitationAdvertisingActivity;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.MemberPrivilegeModel;
import com.zalvovan.game.model.MemberVipWatchAdModel;
import com.zalvovan.game.model.OpenVIPModel;
import com.zalvovan.game.model.PickupMoneyOfDayModel;
import com.zalvovan.game.model.VipAdSignModel;
import com.zalvovan.game.utils.DoubleToString;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;

/**
 * Acts both as the MVP view receiving every MemberContract.View callback and as the single click
 * listener for all the buttons registered in initView.
 */
public class MemberActivity extends BaseActivity<MemberPresenter> implements MemberContract.View, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.lin_member)
    LinearLayout lin_member;
    @BindView(R.id.lin_no_nactivated)
    LinearLayout lin_no_nactivated;
    @BindView(R.id.tv_no_nactivated)
    TextView tv_no_nactivated;
    @BindView(R.id.lin_open_cash)
    LinearLayout lin_open_cash;
    @BindView(R.id.lin_immediately_open)
    LinearLayout lin_immediately_open;

    @BindView(R.id.lin_days)
    LinearLayout lin_days;
    @BindView(R.id.lin_advertising)
    LinearLayout lin_advertising;
    @BindView(R.id.lin_immediately_watch)
    LinearLayout lin_immediately_watch;
    @BindView(R.id.lin_receive)
    LinearLayout lin_receive;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.tv_special_task)
    TextView tv_special_task;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_number)
    TextView tv_user_number;
    @BindView(R.id.image_user_icon)
    ImageView image_user_icon;
    @BindView(R.id.lin_daily_money)
    LinearLayout lin_daily_money;
    @BindView(R.id.lin_member_task)
    LinearLayout lin_member_task;
    @BindView(R.id.image_game_icon)
    ImageView image_game_icon;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_remark)
    TextView tv_game_remark;
    @BindView(R.id.tv_game_reward)
    TextView tv_game_reward;
    @BindView(R.id.image_advertising)
    ImageView image_advertising;
    @BindView(R.id.tv_advertising_frequency)
    TextView tv_advertising_frequency;


    /**
     * Holds the most recently built special-task dialog, so the close icon's listener in
     * showDialog dismisses that same instance; inflate keeps its content view.
     */
    private Dialog dialog;
    private View inflate;
    /**
     * All but frequency are copied from the Intent extras in initIntrnt; frequency is the latest
     * watch count from setMemberVipWatchAdSuccess and stays null until that call succeeds.
     */
    private String isVip, name, memberUid, avatar, vipTime, frequency, sign;
    /**
     * One instance is shared by every button that is gated in onClick.
     */
    private IsNormalClick click = new IsNormalClick();
    /**
     * Set to 1 only in setVipAdSignSuccess, just before the ad activity starts; onResume treats
     * any non-zero value as a return from that ad and resets it to 0, so a later resume does not
     * report the same viewing again.
     */
    private int advertisingIndex = 0;//广告返回处理标识

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_member;
    }

    /**
     * initIntrnt runs first so the right layout branch is visible before any result arrives; one
     * progress dialog is shown for both requests and is cancelled by whichever callback returns
     * first.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLayoutStyle2(this, false);
        StatusBarUtil.setStatusBar(this);

        tv_title.setText("至尊会员");
        // The banner source comes from SharedPreferences; tapping the banner only runs the click
        // check in onClick.
        String bannerPath = (String) SharedPreferencesUtils.get(this, "bannerPath", "");
        Glide.with(this)
                .load(bannerPath)
                .into(image_advertising);

        ll_back.setOnClickListener(this);
        tv_special_task.setOnClickListener(this);
        lin_receive.setOnClickListener(this);
        lin_immediately_open.setOnClickListener(this);
        image_advertising.setOnClickListener(this);
        lin_immediately_watch.setOnClickListener(this);


        initIntrnt();//接收和设置参数
        NetProgressBar.showProgressDialog(this);
        mPresenter.setPrivilegeTask(this);//会员特权任务
        mPresenter.setMemberVipWatchAd(MemberActivity.this);//查询观看广告次数
    }

    @Override
    protected MemberPresenter initPresenter() {
        return new MemberPresenter();
    }

    /**
     * The launching Intent must carry extras, because getExtras() is dereferenced without a check.
     * isVip is compared as text: only the exact string "true" selects the member layout, and null
     * or any other value shows the open-VIP layout. Empty or missing name, uid, avatar and vipTime
     * leave the layout's defaults in place.
     */
    private void initIntrnt() {
        isVip = getIntent().getExtras().getString("isVip");
        name = getIntent().getExtras().getString("name");
        memberUid = getIntent().getExtras().getString("memberUid");
        avatar = getIntent().getExtras().getString("avatar");
        vipTime = getIntent().getExtras().getString("vipTime");
        if ("true".equals(isVip)) {//vip页面
            lin_member.setBackgroundResource(R.mipmap.member);
            lin_days.setVisibility(View.VISIBLE);
            lin_advertising.setVisibility(View.VISIBLE);
            lin_immediately_watch.setVisibility(View.VISIBLE);//立即观看
            lin_receive.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(vipTime)) {
                tv_vip_time.setText(vipTime);
            }
        } else {//开通vip页面
            lin_member.setBackgroundResource(R.mipmap.member_1);
            lin_no_nactivated.setVisibility(View.VISIBLE);
            tv_no_nactivated.setVisibility(View.VISIBLE);
            lin_open_cash.setVisibility(View.VISIBLE);
            lin_immediately_open.setVisibility(View.VISIBLE);//立即开通


        }
        if (!TextUtils.isEmpty(name)) {
            tv_user_name.setText(name);
        }
        if (!TextUtils.isEmpty(memberUid)) {
            tv_user_number.setText(memberUid + "(长按复制)");
        }
        if (!TextUtils.isEmpty(avatar)) {//头像圆角设置
            // The radius of 20 is in pixels and is applied as a bitmap transform before the avatar
            // is placed in image_user_icon.
            RoundedCorners roundedCorners = new RoundedCorners(20);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(MemberActivity.this)
                    .load(avatar)
                    .apply(options)
                    .into(image_user_icon);
        }
    }

    @Override
    public void onClick(View view) {
        // Network actions go ahead only when click.isNormalClick(500) returns true, and each one
        // shows the progress dialog before its presenter call so that the matching callback can
        // cancel it.
        switch (view.getId()) {
            case R.id.tv_special_task://查看特权任务
                showDialog();
                break;
            case R.id.image_advertising:
                click.isNormalClick(500);
                break;
            case R.id.lin_receive://领取
                if (click.isNormalClick(500)) {
                    NetProgressBar.showProgressDialog(this);
                    mPresenter.setPickupMoneyOfDay(MemberActivity.this);//每日领钱
                }

                break;
            case R.id.lin_immediately_open://立即开通
                if (click.isNormalClick(500)) {
                    NetProgressBar.showProgressDialog(MemberActivity.this);
                    mPresenter.setOpenVIP(MemberActivity.this);//开通vip
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.lin_immediately_watch://立即观看
                if (click.isNormalClick(500)) {
                    // frequency is compared as text against the cap of 20 shown in the "n/20"
                    // label. Before the first count arrives it is null, so the sign request still
                    // goes ahead. Example: frequency "20" shows the limit toast and sends nothing.
                    if ("20".equals(frequency)) {
                        ToastUtil.showLong("观看视频次数已上限！");
                    } else {
                        NetProgressBar.showProgressDialog(this);
                        mPresenter.setVipAdSign(MemberActivity.this);//获取sign（进入广告页面）
                    }
                }
                break;
        }
    }


    /**
     * Builds a new dialog on every tap and stores it in the field that the close icon's listener
     * reads, so the icon dismisses the dialog it belongs to.
     */
    private void showDialog() {//弹出对话框
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        inflate = LayoutInflater.from(this).inflate(R.layout.member_special_item, null);

        ImageView image_close = (ImageView) inflate.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // The width stretches to the screen and y shifts the centred window by 20 pixels; the
        // attributes take effect only once they are written back with setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;

        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    @Override
    public void setPrivilegeTaskSuccess(MemberPrivilegeModel model) {//网络请求会员特权任务 成功
        NetProgressBar.cancelProgressDialog();
        if (model.getData().size() != 0) {
            for (int i = 0; i < model.getData().size(); i++) {
                if ("每日领钱".equals(model.getData().get(i).getName())) {//每日领钱任务
                    lin_daily_money.setVisibility(View.VISIBLE);
                }

                if ("会员任务".equals(model.getData().get(i).getName())) {//会员任务
                    lin_member_task.setVisibility(View.VISIBLE);
                }
                if ("VIP_TASK_2".equals(model.getData().get(i).getCode())) {//特权任务
                    if (!TextUtils.isEmpty(model.getData().get(i).getIcon())) {
                        Glide.with(this)
                                .load(model.getData().get(i).getIcon())
                                .into(image_game_icon);
                    }
                    if (!TextUtils.isEmpty(model.getData().get(i).getName())) {
                        tv_game_name.setText(model.getData().get(i).getName());
                    }
                    if (!TextUtils.isEmpty(model.getData().get(i).getRemark())) {
                        tv_game_remark.setText(model.getData().get(i).getRemark());
                    }
                    if (!TextUtils.isEmpty(model.getData().get(i).getReward())) {
                        // The reward text is parsed to a double and reformatted by DoubleToString
                        // before the currency suffix is appended.
                        DoubleToString doubleToString = new DoubleToString();
                        tv_game_reward.setText(doubleToString.doubleToString(Double.parseDouble(model.getData().get(i).getReward())) + "元");
                    }
                }
            }
        }
    }

    @Override
    public void setPrivilegeTaskError(String meg) {//网络请求会员特权任务 失败
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Log.e("setPrivilegeTaskError", "网络请求会员特权任务失败==================" + meg);
        }
    }


    @Override
    public void setPickupMoneyOfDaySuccess(PickupMoneyOfDayModel model) {//每日领钱 成功
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong("领取成功");
    }

    @Override
    public void setPickupMoneyOfDayError(String meg) {//每日领钱 失败
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }

    @Override
    public void setOpenVIPSuccess(OpenVIPModel model) {//开通vip 成功
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong(model.getMessage());
        finish();
    }

    @Override
    public void setOpenVIPError(String meg) {//开通vip 失败
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }


    @Override
    public void setMemberVipWatchAdSuccess(MemberVipWatchAdModel model) {//查询观看广告次数 成功
        NetProgressBar.cancelProgressDialog();
        if (!TextUtils.isEmpty(model.getData())) {
            frequency = model.getData();
            tv_advertising_frequency.setText(model.getData() + "/20");
        }
    }

    @Override
    public void setMemberVipWatchAdError(String meg) {//查询观看广告次数 失败
        // Unlike the other error callbacks, a failure other than login expiry shows a fixed
        // message rather than the server's text.
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong("查询观看广告次数失败");
        }
    }


    @Override
    public void setMemberVipWatchAdCallSuccess(MemberVipWatchAdModel model) {//记录会员广告次数 观看结束回调 成功
        mPresenter.setMemberVipWatchAd(MemberActivity.this);
    }

    @Override
    public void setMemberVipWatchAdCallError(String meg) {//记录会员广告次数 观看结束回调 失败
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(MemberActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }


    @Override
    public void setVipAdSignSuccess(VipAdSignModel model) {//获取sign 成功
        NetProgressBar.cancelProgressDialog();
        SharedPreferencesUtils.put(this, "sign", model.getData().getSign());
        advertisingIndex = 1;
        Intent immediately_watch = new Intent(MemberActivity.this, ExcitationAdvertisingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "member");
        immediately_watch.putExtras(bundle);
        startActivity(immediately_watch);

    }

    @Override
    public void setVipAdSignError(String meg) {//获取sign 失败
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }

    @Override
    protected void onResume() {//恢复时执行
        super.onResume();

        if (advertisingIndex != 0) {//广告返回处理
            // The flag is reset before reporting, so each ad launch sends at most one report.
            advertisingIndex = 0;
            NetProgressBar.showProgressDialog(MemberActivity.this);
            // rewardAmount and rewardName are only read here; this class never writes them to
            // SharedPreferences.
            String rewardAmount = String.valueOf(SharedPreferencesUtils.get(MemberActivity.this, "rewardAmount", ""));
            String rewardName = String.valueOf(SharedPreferencesUtils.get(MemberActivity.this, "rewardName", ""));
            String sign = (String) SharedPreferencesUtils.get(MemberActivity.this, "sign", "");
            mPresenter.setMemberVipWatchAdCall(MemberActivity.this, rewardAmount, rewardName, sign);
        }
    }
}
