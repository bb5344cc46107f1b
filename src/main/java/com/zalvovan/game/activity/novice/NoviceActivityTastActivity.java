/*
 * Shows a five-step task ladder, fetches its schedule and task list from the presenter, and lets
 * the user open and then claim a red packet for a step. initView shows a spinner and fires both
 * requests; the success callbacks cancel it and set badge backgrounds, card backgrounds, titles
 * and button visibility from status strings. The task list is kept in a field because the click
 * handlers read ids and types from it by position 0 to 4. Opening a packet stores the step id in
 * the field id; the open dialog calls setOpenRedPacket, and its success swaps in a receive dialog
 * that calls setReceiveRedPacket with that same id, after which a successful claim closes the
 * screen. Every error callback compares the message with one fixed login-expired text and, on a
 * match, removes the stored token and moves to LoginActivity.
 */
package com.zalvovan.game.activity.novice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.goInvite.GoInviteActivity;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.ActivityListModel;
import com.zalvovan.game.model.ActivityScheduleModel;
import com.zalvovan.game.model.OpenRedPacketModel;
import com.zalvovan.game.model.ReceiveRedPacketModel;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

public class NoviceActivityTastActivity extends BaseActivity<NoviceActivityTastPresenter> implements NoviceActivityTastContract.View, View.OnClickListener {
    /**
     * image_activity_one to image_activity_fives open the packet dialog for data positions 0 to 4;
     * setActivityListSuccess makes each one visible only when its entry's status is "1".
     */
    @BindView(R.id.image_activity_one)
    ImageView image_activity_one;
    @BindView(R.id.image_activity_twe)
    ImageView image_activity_twe;
    @BindView(R.id.image_activity_three)
    ImageView image_activity_three;
    @BindView(R.id.image_activity_four)
    ImageView image_activity_four;
    @BindView(R.id.image_activity_fives)
    ImageView image_activity_fives;
    /**
     * Progress badges for data positions 0 to 3, recoloured by setActivityScheduleSuccess; there
     * is no badge for position 4.
     */
    @BindView(R.id.image_activity_1)
    ImageView image_activity_1;
    @BindView(R.id.image_activity_2)
    ImageView image_activity_2;
    @BindView(R.id.image_activity_3)
    ImageView image_activity_3;
    @BindView(R.id.image_activity_4)
    ImageView image_activity_4;
    /**
     * Title views for steps two to five (positions 1 to 4); the first step has no title view here,
     * so its server title is never shown.
     */
    @BindView(R.id.tv_tiltte_2)
    TextView tv_tiltte_2;
    @BindView(R.id.tv_tiltte_3)
    TextView tv_tiltte_3;
    @BindView(R.id.tv_tiltte_4)
    TextView tv_tiltte_4;
    @BindView(R.id.tv_tiltte_5)
    TextView tv_tiltte_5;
    /**
     * Card backgrounds for positions 0 to 4, swapped between locked, unlocked and complete images
     * by setActivityListSuccess.
     */
    @BindView(R.id.lin_1)
    LinearLayout lin_1;
    @BindView(R.id.lin_2)
    LinearLayout lin_2;
    @BindView(R.id.lin_3)
    LinearLayout lin_3;
    @BindView(R.id.lin_4)
    LinearLayout lin_4;
    @BindView(R.id.lin_5)
    LinearLayout lin_5;
    /**
     * The to_finish buttons become visible when their entry's status is "0" and route through
     * checkingType with their position.
     */
    @BindView(R.id.image_activity_one_to_finish)
    ImageView image_activity_one_to_finish;
    @BindView(R.id.image_activity_twe_to_finish)
    ImageView image_activity_twe_to_finish;
    @BindView(R.id.image_activity_three_to_finish)
    ImageView image_activity_three_to_finish;
    @BindView(R.id.image_activity_four_to_finish)
    ImageView image_activity_four_to_finish;
    @BindView(R.id.image_activity_fives_to_finish)
    ImageView image_activity_fives_to_finish;
    /**
     * Held so setOpenRedPacketSuccess can dismiss the open dialog; each showOpenDialog call
     * replaces the reference with a new Dialog.
     */
    private Dialog dialog;
    private View inflate;
    /**
     * Stays null until setActivityListSuccess runs; onClick and checkingType read ids and types
     * from it by fixed position.
     */
    private ActivityListModel activityListModel = null;
    /**
     * Set by onClick before the open dialog is shown. The receive dialog reads this field rather
     * than a parameter, so a claim always targets the step whose packet was opened last.
     */
    private String id = "";
    /**
     * Held so setReceiveRedPacketSuccess can dismiss the receive dialog before finishing the
     * screen.
     */
    private Dialog dialogReceive;
    private View inflateReceive;

    @Override
    protected int getActivityLayoutID() {
        // Layout that supplies every @BindView id above.
        return R.layout.activity_novice_tast;
    }

    @Override
    protected void initView() {
        // The status-bar setup runs first, then listeners are attached before any data arrives,
        // then both requests are sent.
        ScreenUtil();
        initListener();
        // One spinner covers both requests, and each success or error callback cancels it, so it
        // closes when the first response arrives.
        NetProgressBar.showProgressDialog(this);
        mPresenter.setActivitySchedule(this);
        mPresenter.setActivityList(this);
    }

    @Override
    protected NoviceActivityTastPresenter initPresenter() {
        return new NoviceActivityTastPresenter();
    }

    /**
     * All ten buttons share this activity as their listener, and onClick tells them apart by view
     * id. Whether they are visible is decided later by setActivityListSuccess.
     */
    private void initListener() {
        image_activity_one.setOnClickListener(this);
        image_activity_twe.setOnClickListener(this);
        image_activity_three.setOnClickListener(this);
        image_activity_four.setOnClickListener(this);
        image_activity_fives.setOnClickListener(this);
        image_activity_one_to_finish.setOnClickListener(this);
        image_activity_twe_to_finish.setOnClickListener(this);
        image_activity_three_to_finish.setOnClickListener(this);
        image_activity_four_to_finish.setOnClickListener(this);
        image_activity_fives_to_finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Open buttons pass a fixed label, pack name and range text to showOpenDialog. For
        // example, tapping image_activity_three reads the id of entry 2 and shows a dialog with
        // the range "1000-6000". Finish buttons pass only their position to checkingType.
        switch (view.getId()) {
            case R.id.image_activity_one:
                // The id goes into the field before the dialog is built, because showReceiveDialog
                // later reads the field and not the dialog's own parameter.
                id = activityListModel.getData().get(0).getId();
                showOpenDialog("活动一", "青铜大礼包", "1000-2000", id);
                break;
            case R.id.image_activity_twe:
                id = activityListModel.getData().get(1).getId();
                showOpenDialog("活动二", "白银大礼包", "200-2000", id);
                break;
            case R.id.image_activity_three:
                id = activityListModel.getData().get(2).getId();
                showOpenDialog("活动三", "黄金大礼包", "1000-6000", id);
                break;
            case R.id.image_activity_four:
                id = activityListModel.getData().get(3).getId();
                showOpenDialog("活动四", "王者大礼包", "5000-20000", id);
                break;
            case R.id.image_activity_fives:
                id = activityListModel.getData().get(4).getId();
                showOpenDialog("活动五", "专享大礼包", "3000-30000", id);
                break;
            case R.id.image_activity_one_to_finish:
                // Positions match the data order: button one maps to entry 0, and
                // image_activity_fives_to_finish maps to entry 4.
                checkingType(0);
                break;
            case R.id.image_activity_twe_to_finish:
                checkingType(1);
                break;
            case R.id.image_activity_three_to_finish:
                checkingType(2);
                break;
            case R.id.image_activity_four_to_finish:
                checkingType(3);
                break;
            case R.id.image_activity_fives_to_finish:
                checkingType(4);
                break;
        }
    }

    private void checkingType(int position) {
        // Nothing happens when the list has not arrived yet or is empty, or when the chosen
        // entry's type is empty or is not one of the three known strings.
        if (activityListModel != null) {
            if (activityListModel.getData().size() != 0) {
                // The five position blocks are identical apart from the index, so a change to
                // routing must be made in all five. For example, position 3 with type "WATCH_AD"
                // shows the video prompt, opens HomeActivity and closes this screen.
                if (position == 0) {
                    if (!TextUtils.isEmpty(activityListModel.getData().get(0).getType())) {
                        // GAME_FINISH_TASK and WATCH_AD both lead to HomeActivity with different
                        // prompts. INVITE_FRIENDS alone leads to GoInviteActivity.
                        if ("GAME_FINISH_TASK".equals(activityListModel.getData().get(0).getType())) {
                            ToastUtil.showLong("请完成游戏试玩任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            // finish() takes this screen off the back stack, so the back key from
                            // the target screen does not return here.
                            finish();
                        } else if ("WATCH_AD".equals(activityListModel.getData().get(0).getType())) {
                            ToastUtil.showLong("请完成视频观看任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("INVITE_FRIENDS".equals(activityListModel.getData().get(0).getType())) {
                            ToastUtil.showLong("请完成邀请好友任务");
                            // The invite task opens the invite screen instead of HomeActivity.
                            Intent intent = new Intent(this, GoInviteActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                if (position == 1) {
                    if (!TextUtils.isEmpty(activityListModel.getData().get(1).getType())) {
                        if ("GAME_FINISH_TASK".equals(activityListModel.getData().get(1).getType())) {
                            ToastUtil.showLong("请完成游戏试玩任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("WATCH_AD".equals(activityListModel.getData().get(1).getType())) {
                            ToastUtil.showLong("请完成视频观看任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("INVITE_FRIENDS".equals(activityListModel.getData().get(1).getType())) {
                            ToastUtil.showLong("请完成邀请好友任务");
                            Intent intent = new Intent(this, GoInviteActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                if (position == 2) {
                    if (!TextUtils.isEmpty(activityListModel.getData().get(2).getType())) {
                        if ("GAME_FINISH_TASK".equals(activityListModel.getData().get(2).getType())) {
                            ToastUtil.showLong("请完成游戏试玩任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("WATCH_AD".equals(activityListModel.getData().get(2).getType())) {
                            ToastUtil.showLong("请完成视频观看任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("INVITE_FRIENDS".equals(activityListModel.getData().get(2).getType())) {
                            ToastUtil.showLong("请完成邀请好友任务");
                            Intent intent = new Intent(this, GoInviteActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                if (position == 3) {
                    if (!TextUtils.isEmpty(activityListModel.getData().get(3).getType())) {
                        if ("GAME_FINISH_TASK".equals(activityListModel.getData().get(3).getType())) {
                            ToastUtil.showLong("请完成游戏试玩任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("WATCH_AD".equals(activityListModel.getData().get(3).getType())) {
                            ToastUtil.showLong("请完成视频观看任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("INVITE_FRIENDS".equals(activityListModel.getData().get(3).getType())) {
                            ToastUtil.showLong("请完成邀请好友任务");
                            Intent intent = new Intent(this, GoInviteActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                if (position == 4) {
                    if (!TextUtils.isEmpty(activityListModel.getData().get(4).getType())) {
                        if ("GAME_FINISH_TASK".equals(activityListModel.getData().get(4).getType())) {
                            ToastUtil.showLong("请完成游戏试玩任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("WATCH_AD".equals(activityListModel.getData().get(4).getType())) {
                            ToastUtil.showLong("请完成视频观看任务");
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("INVITE_FRIENDS".equals(activityListModel.getData().get(4).getType())) {
                            ToastUtil.showLong("请完成邀请好友任务");
                            Intent intent = new Intent(this, GoInviteActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    private void showOpenDialog(String activity, String giftPack, String gold, String id) {
        // A new Dialog and view are built on every call, so reopening does not reuse earlier text
        // or listeners.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.novice_activity_dismantle_red_envelope_item, null);
        final TextView tv_activity = inflate.findViewById(R.id.tv_activity);
        final TextView tv_gift_pack = inflate.findViewById(R.id.tv_gift_pack);
        final TextView tv_gold = inflate.findViewById(R.id.tv_gold);
        final ImageView image_open = inflate.findViewById(R.id.image_open);
        tv_activity.setText(activity);
        tv_gift_pack.setText(giftPack);
        tv_gold.setText(gold);
        // The listener captures the id parameter, which shadows the field; both hold the same
        // value because onClick passes the field in.
        image_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner covers the open request; setOpenRedPacketSuccess or
                // setOpenRedPacketError cancels it.
                NetProgressBar.showProgressDialog(NoviceActivityTastActivity.this);
                mPresenter.setOpenRedPacket(NoviceActivityTastActivity.this, id);
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The window is centred and stretched to full width, and the y offset shifts it 20 pixels
        // from the centred position.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // MATCH_PARENT makes the dialog span the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.y = 20; // 设置Y轴偏移量
        dialogWindow.setAttributes(lp);
        // Outside touches do not close the dialog, so it closes through the back key or through
        // setOpenRedPacketSuccess.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //显示领取红包框
    private void showReceiveDialog(String gold) {
        // Called only from setOpenRedPacketSuccess with the server's red-packet text, which is
        // shown unchanged in tv_gold.
        dialogReceive = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflateReceive = LayoutInflater.from(this).inflate(R.layout.novice_activity_dismantle_receive_item, null);
        final TextView tv_gold = inflateReceive.findViewById(R.id.tv_gold);
        final ImageView image_receive = inflateReceive.findViewById(R.id.image_receive);
        tv_gold.setText(gold);
        image_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetProgressBar.showProgressDialog(NoviceActivityTastActivity.this);
                // The field id is used here, the one onClick set when the packet was opened, so
                // the claim matches the opened step.
                mPresenter.setReceiveRedPacket(NoviceActivityTastActivity.this, id);
            }
        });
        // The window setup is the same as in showOpenDialog, so both dialogs share position and
        // width.
        dialogReceive.setContentView(inflateReceive);
        Window dialogWindow = dialogReceive.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.y = 20; // 设置Y轴偏移量
        dialogWindow.setAttributes(lp);
        dialogReceive.setCanceledOnTouchOutside(false);
        dialogReceive.show();
    }

    // Lays the content out under a transparent status bar
    private void ScreenUtil() {
        // setStatusBarColor exists only from API 21, which is why the check is needed; on older
        // versions the window is left unchanged. LAYOUT_STABLE keeps the layout insets constant
        // when system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setActivityScheduleSuccess(ActivityScheduleModel model) {
        // The spinner is cancelled before the null check, so it closes even when the model is
        // null.
        NetProgressBar.cancelProgressDialog();
        if (model != null) {
            for (int i = 0; i < model.getData().size(); i++) {
                // Entries are read by fixed positions 0 to 3, one per badge. A status of "2"
                // selects the _2 variant, any other non-empty status selects the plain badge, and
                // an empty status leaves the layout's own background. For example, entry 2 with
                // status "2" gets the gold_2 image.
                if (!TextUtils.isEmpty(model.getData().get(0).getStatus())) {
                    if ("2".equals(model.getData().get(0).getStatus())) {
                        image_activity_1.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_bronze_2);
                    } else {
                        image_activity_1.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_bronze);
                    }
                }
                if (!TextUtils.isEmpty(model.getData().get(1).getStatus())) {
                    if ("2".equals(model.getData().get(1).getStatus())) {
                        image_activity_2.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_silver_2);
                    } else {
                        image_activity_2.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_silver);
                    }
                }
                if (!TextUtils.isEmpty(model.getData().get(2).getStatus())) {
                    if ("2".equals(model.getData().get(2).getStatus())) {
                        image_activity_3.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_gold_2);
                    } else {
                        image_activity_3.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_gold);
                    }
                }
                if (!TextUtils.isEmpty(model.getData().get(3).getStatus())) {
                    if ("2".equals(model.getData().get(3).getStatus())) {
                        image_activity_4.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_king_2);
                    } else {
                        image_activity_4.setBackgroundResource(R.mipmap.home_page_new_activities_speed_of_progress_king);
                    }
                }
            }
        }
    }

    @Override
    public void setActivityScheduleError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // Only the exact login-expired message triggers a reaction; any other schedule error is
        // dropped without a toast. The token is removed before LoginActivity starts, so the login
        // screen begins without it.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setActivityListSuccess(ActivityListModel model) {
        NetProgressBar.cancelProgressDialog();
        // The model is stored before the null check, so a null response leaves activityListModel
        // null and checkingType then ignores finish taps.
        activityListModel = model;
        if (model != null) {
            for (int i = 0; i < model.getData().size(); i++) {
                // Step one has three cases: "0" shows its finish button, "1" shows its open
                // button, and "2" sets the complete background. It has no locked "-1" case, and no
                // other status changes it.
                if (!TextUtils.isEmpty(model.getData().get(0).getStatus())) {
                    if ("0".equals(model.getData().get(0).getStatus())) {
                        image_activity_one_to_finish.setVisibility(View.VISIBLE);
                    } else if ("1".equals(model.getData().get(0).getStatus())) {
                        image_activity_one.setVisibility(View.VISIBLE);
                    } else if ("2".equals(model.getData().get(0).getStatus())) {
                        lin_1.setBackgroundResource(R.mipmap.home_page_new_activities_1_complete);
                    }
                }
                // For steps two to five: "-1" sets a locked background with a fixed unlock hint,
                // "0" and "1" set the same unlocked background with the server title plus the
                // finish or open button, and "2" sets a done background with the title. For
                // example, entry 3 with status "1" gives lin_4 the activities_4 image, shows
                // image_activity_four and sets tv_tiltte_4 to its title.
                if (!TextUtils.isEmpty(model.getData().get(1).getStatus())) {
                    if ("-1".equals(model.getData().get(1).getStatus())) {
                        lin_2.setBackgroundResource(R.mipmap.home_page_new_activities_not_2);
                        // Each locked hint names the step before it, so step two points to the
                        // first task and step five points to the fourth.
                        tv_tiltte_2.setText("需要完成第一个任务后解锁活动内容");
                    }
                    if ("0".equals(model.getData().get(1).getStatus())) {
                        lin_2.setBackgroundResource(R.mipmap.home_page_new_activities_2);
                        // setVisibility is only ever called with VISIBLE in this class, so a
                        // button shown by an earlier response stays visible even if a later status
                        // changes.
                        image_activity_twe_to_finish.setVisibility(View.VISIBLE);
                        tv_tiltte_2.setText(model.getData().get(1).getTitle());
                    }
                    if ("1".equals(model.getData().get(1).getStatus())) {
                        lin_2.setBackgroundResource(R.mipmap.home_page_new_activities_2);
                        image_activity_twe.setVisibility(View.VISIBLE);
                        tv_tiltte_2.setText(model.getData().get(1).getTitle());
                    }
                    if ("2".equals(model.getData().get(1).getStatus())) {
                        lin_2.setBackgroundResource(R.mipmap.home_page_new_activities_not);
                        tv_tiltte_2.setText(model.getData().get(1).getTitle());
                    }
                }
                if (!TextUtils.isEmpty(model.getData().get(2).getStatus())) {
                    if ("-1".equals(model.getData().get(2).getStatus())) {
                        lin_3.setBackgroundResource(R.mipmap.home_page_new_activities_3_not);
                        tv_tiltte_3.setText("需要完成第二个任务后解锁活动内容");
                    }
                    if ("0".equals(model.getData().get(2).getStatus())) {
                        lin_3.setBackgroundResource(R.mipmap.home_page_new_activities_3);
                        image_activity_three_to_finish.setVisibility(View.VISIBLE);
                        tv_tiltte_3.setText(model.getData().get(2).getTitle());
                    }
                    if ("1".equals(model.getData().get(2).getStatus())) {
                        lin_3.setBackgroundResource(R.mipmap.home_page_new_activities_3);
                        image_activity_three.setVisibility(View.VISIBLE);
                        tv_tiltte_3.setText(model.getData().get(2).getTitle());
                    }
                    if ("2".equals(model.getData().get(2).getStatus())) {
                        lin_3.setBackgroundResource(R.mipmap.home_page_new_activities_3_not_1);
                        tv_tiltte_3.setText(model.getData().get(2).getTitle());
                    }
                }
                if (!TextUtils.isEmpty(model.getData().get(3).getStatus())) {
                    if ("-1".equals(model.getData().get(3).getStatus())) {
                        lin_4.setBackgroundResource(R.mipmap.home_page_new_activities_4_not_1);
                        tv_tiltte_4.setText("需要完成第三个任务后解锁活动内容");
                    }
                    if ("0".equals(model.getData().get(3).getStatus())) {
                        lin_4.setBackgroundResource(R.mipmap.home_page_new_activities_4);
                        image_activity_four_to_finish.setVisibility(View.VISIBLE);
                        tv_tiltte_4.setText(model.getData().get(3).getTitle());
                    }
                    if ("1".equals(model.getData().get(3).getStatus())) {
                        lin_4.setBackgroundResource(R.mipmap.home_page_new_activities_4);
                        image_activity_four.setVisibility(View.VISIBLE);
                        tv_tiltte_4.setText(model.getData().get(3).getTitle());
                    }
                    if ("2".equals(model.getData().get(3).getStatus())) {
                        lin_4.setBackgroundResource(R.mipmap.home_page_new_activities_4_not);
                        tv_tiltte_4.setText(model.getData().get(3).getTitle());
                    }
                }
                if (!TextUtils.isEmpty(model.getData().get(4).getStatus())) {
                    if ("-1".equals(model.getData().get(4).getStatus())) {
                        lin_5.setBackgroundResource(R.mipmap.home_page_new_activities_5_not);
                        tv_tiltte_5.setText("需要完成第四个任务后解锁活动内容");
                    }
                    if ("0".equals(model.getData().get(4).getStatus())) {
                        lin_5.setBackgroundResource(R.mipmap.home_page_new_activities_5);
                        image_activity_fives_to_finish.setVisibility(View.VISIBLE);
                        tv_tiltte_5.setText(model.getData().get(4).getTitle());
                    }
                    if ("1".equals(model.getData().get(4).getStatus())) {
                        lin_5.setBackgroundResource(R.mipmap.home_page_new_activities_5);
                        image_activity_fives.setVisibility(View.VISIBLE);
                        tv_tiltte_5.setText(model.getData().get(4).getTitle());
                    }
                    if ("2".equals(model.getData().get(4).getStatus())) {
                        lin_5.setBackgroundResource(R.mipmap.home_page_new_activities_5_not_1);
                        tv_tiltte_5.setText(model.getData().get(4).getTitle());
                    }
                }
            }
        }
    }

    @Override
    public void setActivityListError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // Handled like setActivityScheduleError: only the login-expired text clears the token and
        // redirects, and other messages are dropped.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setOpenRedPacketSuccess(OpenRedPacketModel model) {
        NetProgressBar.cancelProgressDialog();
        // A null model leaves the open dialog on screen. Otherwise the open dialog is dismissed
        // before the receive dialog replaces it, so the two never stack.
        if (model != null) {
            dialog.dismiss();
            // The amount comes from the server response, not from the range text shown in the open
            // dialog.
            showReceiveDialog(model.getData().getRedPacket());
        }
    }

    @Override
    public void setOpenRedPacketError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // Unlike the list and schedule errors, any other message is shown as a toast, and the open
        // dialog stays up so the user can tap again.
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
    public void setReceiveRedPacketSuccess(ReceiveRedPacketModel model) {
        NetProgressBar.cancelProgressDialog();
        // After a successful claim the receive dialog is dismissed and the screen finishes, so the
        // ladder is not refreshed here. A null model leaves both the dialog and the screen in
        // place.
        if (model != null) {
            ToastUtil.showLong("领取红包成功！");
            dialogReceive.dismiss();
            finish();
        }
    }

    @Override
    public void setReceiveRedPacketError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // The login-expired text clears the token and redirects; any other message is toasted, and
        // the receive dialog stays open for another try.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showLong(meg);
        }
    }
}
