/*
 * Shows the personal center screen: user name, id, avatar, VIP card, a balance in two units and a
 * set of income totals, and routes taps on its buttons to other screens. On each onResume it asks
 * the presenter for VIP info, summary data and balance, and the MyContract success callbacks write
 * the results into the bound views. Those callbacks also keep the balance and profile strings in
 * fields, which the withdraw and member taps then pass on as intent extras. An EventBus message of
 * type "3" repeats only the balance and summary requests. Any of the three error callbacks that
 * receives the expired-login message drops the stored token, opens LoginActivity and finishes the
 * host activity.
 */
package com.zalvovan.game.fragment.my;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.ContactCustomerServiceActivity;
import com.zalvovan.game.activity.HowToMakeMoneyActivity;
import com.zalvovan.game.activity.SetCenterActivity;
import com.zalvovan.game.activity.balance.BalanceDetailActivity;
import com.zalvovan.game.activity.goInvite.GoInviteActivity;
import com.zalvovan.game.activity.member.MemberActivity;
import com.zalvovan.game.activity.personal.ModifyPersonalMaterialActivity;
import com.zalvovan.game.activity.withdraw.WithdrawActivity;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.BalanceModel;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.model.MemberVipInfoModel;
import com.zalvovan.game.model.SummaryDataModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;
import com.zalvovan.game.view.RunnTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseOtherFragment implements View.OnClickListener, MyContract {
    /**
     * Created in initView and used from onResume and the event handler, so both rely on initView
     * having run first.
     */
    private MyPresenter presenter;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    /**
     * Both RunnTextView fields show the same balance: tv_gold the raw value, tv_money that value
     * divided by 1000.
     */
    @BindView(R.id.tv_gold)
    RunnTextView tv_gold;
    @BindView(R.id.tv_money)
    RunnTextView tv_money;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.image_member)
    ImageView image_member;//会员
    @BindView(R.id.image_withdraw)
    ImageView image_withdraw;//提现
    @BindView(R.id.image_go_invite)
    ImageView image_go_invite;//去邀请
    @BindView(R.id.tv_promote_center)
    TextView tv_promote_center;//推广中心
    @BindView(R.id.lin_balance_detail)
    LinearLayout lin_balance_detail;//余额明细
    @BindView(R.id.tv_all_income)
    TextView tv_all_income;//累积收益
    @BindView(R.id.tv_today_income)
    TextView tv_today_income;//今日收益
    @BindView(R.id.tv_part_time_job)
    TextView tv_part_time_job;//兼职
    @BindView(R.id.tv_video)
    TextView tv_video;//视频
    @BindView(R.id.tv_promote)
    TextView tv_promote;//推广
    @BindView(R.id.tv_try_it_out)
    TextView tv_try_it_out;//试玩
    @BindView(R.id.lin_how_to_make_money)
    LinearLayout lin_how_to_make_money;//如何赚钱
    @BindView(R.id.lin_system_notification)
    LinearLayout lin_system_notification;//系统公告
    @BindView(R.id.lin_contact_customer_service)
    LinearLayout lin_contact_customer_service;//联系客服
    @BindView(R.id.lin_set_center)
    LinearLayout lin_set_center;//设置中心
    @BindView(R.id.tv_invite_friends)
    TextView tv_invite_friends;//邀请好友
    @BindView(R.id.tv_mission_accomplished)
    TextView tv_mission_accomplished;//任务达成
    @BindView(R.id.tv_trial_and_distillation)
    TextView tv_trial_and_distillation;//试玩佣金
    private View inflate;
    /**
     * Replaced on every showDialog call; the close button's listener reads this field at the
     * moment it is tapped.
     */
    private Dialog dialog;
    /**
     * Copied in memberVipInfoSuccess only from non-empty response fields, so they stay null until
     * then and keep their last value if a later response leaves a field empty; the member tap
     * forwards them unchanged.
     */
    private String isVip, name, memberUid, avatar, vipTime;//是否是vip,姓名,游戏uid,头像,到期时间

    /**
     * The nine navigation taps in onClick are all checked against this one object with
     * isNormalClick(500) before acting.
     */
    private IsNormalClick click = new IsNormalClick();
    /**
     * Last non-empty balance string from getBalanceSuccess, passed to WithdrawActivity as the
     * "balance" extra.
     */
    private String balance = "";

    @Override
    protected int getResourceId() {
        return R.layout.fragment_my;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    public MyFragment() {
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected void initView(View view) {
        // MyImpl receives the host activity and this fragment, which implements MyContract.
        presenter = new MyImpl(getActivity(), this);
        // Paired with unregister in onDestroy; homeEventBusModel receives events only while
        // registered.
        EventBusUtils.register(this);
        initListener();//注监听
    }

    /**
     * Each view registered here is routed to onClick, which switches on the view id; a bound view
     * left out of this list gets no click handling.
     */
    private void initListener() {
        image_member.setOnClickListener(this);//会员
        image_withdraw.setOnClickListener(this);//提现
        image_go_invite.setOnClickListener(this);//去邀请
        tv_promote_center.setOnClickListener(this);//推广中心
        lin_balance_detail.setOnClickListener(this);//余额明细
        image_icon.setOnClickListener(this);//修改个人资料
        lin_how_to_make_money.setOnClickListener(this);//如何赚钱
        lin_system_notification.setOnClickListener(this);//系统公告
        lin_contact_customer_service.setOnClickListener(this);//联系客服
        lin_set_center.setOnClickListener(this);//设置中心
    }

    /**
     * 收到类型为"3"的消息时刷新余额和汇总数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeEventBusModel(HomeEventBusModel homeEventBusModel) {
        // Only type "3" acts, and it re-requests balance and summary but not the VIP info.
        if (!TextUtils.isEmpty(homeEventBusModel.getType()) && "3".equals(homeEventBusModel.getType())) {
            presenter.getBalance();
            presenter.getSummaryData();
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Unlike the other cases, this one is not passed through click.isNormalClick, so each
            // tap builds and shows a fresh dialog.
            case R.id.tv_promote_center://推广中心
                showDialog();
                break;
            case R.id.image_withdraw://提现
                if (click.isNormalClick(500)) {
                    Intent withdraw = new Intent(getContext(), WithdrawActivity.class);
                    Bundle bundle = new Bundle();
                    // Sends the balance field as last set by getBalanceSuccess; before any balance
                    // has arrived it still holds its initial value.
                    bundle.putString("balance", balance);
                    withdraw.putExtras(bundle);
                    startActivity(withdraw);
                }
                break;
            case R.id.image_go_invite://去邀请
                if (click.isNormalClick(500)) {
                    Intent go_invite = new Intent(getContext(), GoInviteActivity.class);
                    startActivity(go_invite);
                }
                break;
            case R.id.lin_balance_detail://点击余额明细
                if (click.isNormalClick(500)) {
                    Intent balance_detail = new Intent(getContext(), BalanceDetailActivity.class);
                    startActivity(balance_detail);
                }
                break;
            case R.id.image_icon://点击修改个人资料
                if (click.isNormalClick(500)) {
                    Intent modify = new Intent(getContext(), ModifyPersonalMaterialActivity.class);
                    startActivity(modify);
                }
                break;
            case R.id.lin_how_to_make_money://如何赚钱
                if (click.isNormalClick(500)) {
                    Intent how_to_make_money = new Intent(getContext(), HowToMakeMoneyActivity.class);
                    startActivity(how_to_make_money);
                }
                break;
            case R.id.lin_system_notification://系统公告
                if (click.isNormalClick(500)) {
                    // Shows a long toast saying the feature is still to be developed, instead of
                    // opening a screen.
                    ToastUtil.showLong("待开发");
                }
                break;
            case R.id.lin_contact_customer_service://联系客服
                if (click.isNormalClick(500)) {
                    Intent contact_customer_service = new Intent(getContext(), ContactCustomerServiceActivity.class);
                    startActivity(contact_customer_service);
                }
                break;
            case R.id.lin_set_center://设置中心
                if (click.isNormalClick(500)) {
                    Intent set_center = new Intent(getContext(), SetCenterActivity.class);
                    startActivity(set_center);
                }
                break;
            case R.id.image_member://会员
                if (click.isNormalClick(500)) {
                    Intent intent = new Intent(getContext(), MemberActivity.class);
                    // Extras carry the profile strings kept by memberVipInfoSuccess; any not yet
                    // received are put as null.
                    Bundle bundle = new Bundle();
                    bundle.putString("isVip", isVip);
                    bundle.putString("name", name);
                    bundle.putString("memberUid", memberUid);
                    bundle.putString("avatar", avatar);
                    bundle.putString("vipTime", vipTime);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showDialog() {
        // A new Dialog styled by ActionSheetDialogStyle wraps the promote_center_item layout,
        // which is inflated with no parent.
        dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.promote_center_item, null);
        ImageView image_close = (ImageView) inflate.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Centered and full width; with Gravity.CENTER, lp.y acts as an offset, moving the dialog
        // 20 px from the centered position.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void getBalanceSuccess(BalanceModel model) {
        // Empty data leaves the stored value, the field and both displays unchanged. Example: data
        // "2500" is stored as "2500", shows 2500.0 in tv_gold and 2500 / 1000 = 2.5 in tv_money;
        // the text must parse as a float, or Float.parseFloat throws NumberFormatException.
        if (!TextUtils.isEmpty(model.getData())) {
            SharedPreferencesUtils.put(getContext(), "balance", model.getData());
            balance = model.getData();
            tv_gold.setMoney(Float.parseFloat(model.getData()));
            float money = Float.parseFloat(model.getData());
            tv_money.setMoney(money / 1000);
        }
    }

    @Override
    public void getBalanceError(String error) {
        // The session-expired case is recognized only by this exact message text; any other error
        // is only logged.
        if ("登录失效，请重新登录".equals(error)) {
            // The three requests of onResume fail alike: the first failure opens login and
            // closes the screen, the others find it closing (or gone) and stop here.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Clears the stored token first, then opens LoginActivity and finishes the host
            // activity so this screen does not stay behind the login screen.
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("getBalanceError", "网络请求查询账户余额失败==========================" + error);
        }
    }

    @Override
    public void memberVipInfoSuccess(MemberVipInfoModel model) {
        // Each profile value updates its view and its field only when non-empty, so a partial
        // response leaves earlier values in place.
        if (model.getData() != null) {
            if (!TextUtils.isEmpty(model.getData().getVip())) {
                isVip = model.getData().getVip();
                // Only the exact string "true" shows the membership card; any other non-empty
                // value shows the not-opened card, and an empty value leaves the background
                // unchanged.
                if ("true".equals(isVip)) {
                    image_member.setBackgroundResource(R.mipmap.personal_center_top_background_membership_card);
                } else {
                    image_member.setBackgroundResource(R.mipmap.personal_center_member_not_opened);
                }
            }
            if (!TextUtils.isEmpty(model.getData().getName())) {
                name = model.getData().getName();
                tv_user_name.setText(name);
            }
            if (!TextUtils.isEmpty(model.getData().getMemberUid())) {
                memberUid = model.getData().getMemberUid();
                // Shows the uid followed by two tabs and a long-press-to-copy hint.
                tv_user_id.setText(memberUid + "\t\t长按复制");
            }
            if (!TextUtils.isEmpty(model.getData().getAvatar())) {
                avatar = model.getData().getAvatar();
                // Glide loads the avatar address into image_icon, cropped to a circle.
                Glide.with(getContext()).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image_icon);
            }
            if (!TextUtils.isEmpty(model.getData().getValidPeriodStr())) {
                // Kept only for the member tap's extras; it is not shown on this screen.
                vipTime = model.getData().getValidPeriodStr();
            }
        }
    }

    @Override
    public void memberVipInfoError(String error) {
        // Same expired-login branch as getBalanceError, with the same guard against a host
        // activity that is absent or already finishing.
        if ("登录失效，请重新登录".equals(error)) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("memberVipInfoError", "网络请求获取用户VIP信息失败==========================" + error);
        }
    }

    @Override
    public void summaryDataSuccess(SummaryDataModel model) {
        // Each non-empty figure is shown with the unit 元 appended, e.g. "12.5" becomes "12.5元"; an
        // empty or null figure leaves the text already in its view.
        if (model.getData() != null) {
            if (!TextUtils.isEmpty(model.getData().getAccumulatedIncome())) {
                tv_all_income.setText(model.getData().getAccumulatedIncome() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getToDayTotalIncome())) {
                tv_today_income.setText(model.getData().getToDayTotalIncome() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getDoWorkIncome())) {
                tv_part_time_job.setText(model.getData().getDoWorkIncome() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getAdIncome())) {
                tv_video.setText(model.getData().getAdIncome() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getTotalRecommendIncome())) {
                tv_promote.setText(model.getData().getTotalRecommendIncome() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getTryGameIncome())) {
                tv_try_it_out.setText(model.getData().getTryGameIncome() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getInviteTotal())) {
                tv_invite_friends.setText(model.getData().getInviteTotal() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getTryGameTotal())) {
                tv_mission_accomplished.setText(model.getData().getTryGameTotal() + "元");
            }
            if (!TextUtils.isEmpty(model.getData().getRebateTotal())) {
                tv_trial_and_distillation.setText(model.getData().getRebateTotal() + "元");
            }
        }
    }

    @Override
    public void summaryDataError(String error) {
        // Third copy of the expired-login branch; all three copies must stay in step, since any
        // one of them can be the first to handle the expired login.
        if ("登录失效，请重新登录".equals(error)) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            Log.e("summaryDataError", "网络请求个人中心汇总数据失败=========================" + error);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen opened here reloads VIP info,
        // summary and balance, requested in that order.
        presenter.getMemberVipInfo();
        presenter.getSummaryData();
        presenter.getBalance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus stops delivering HomeEventBusModel events to this fragment
        // once it is destroyed.
        EventBusUtils.unregister(this);
    }


}
