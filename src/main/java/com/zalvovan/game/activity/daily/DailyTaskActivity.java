/*
 * Shows the daily task screen: eight task states passed in through the launching Intent are drawn
 * as two rows of completed or incomplete images, and a count of finished tasks is fetched from the
 * server and shown as hundreds, tens and ones digits. initView shows the progress dialog and asks
 * DailyTaskPersenter for the count, then reads the Intent. The presenter answers through
 * setCarry0utTaskQuantitySuccess or setCarry0utTaskQuantityError, and both close that dialog. The
 * go button posts a HomeEventBusModel and closes the screen, and the rule button opens a
 * full-width dialog. An error text matching the presenter's 401 message clears the stored token
 * and sends the user to LoginActivity.
 */
package com.zalvovan.game.activity.daily;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.Carry0utTaskQuantityModel;
import com.zalvovan.game.model.DailyTaskModel;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskActivity extends BaseActivity<DailyTaskPersenter> implements DailyTaskContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back ;  //返回

    @BindView(R.id.tv_title)
    TextView tv_title ;   //标题

    @BindView(R.id.image_go_carry_out)
    ImageView image_go_carry_out ;   //去完成

    @BindView(R.id.image_task_rule)
    ImageView image_task_rule;    //任务规则

    @BindView(R.id.tv_ones_place)
    TextView tv_ones_place ;    //个位

    @BindView(R.id.tv_ten)
    TextView tv_ten ;     //十位

    @BindView(R.id.tv_hundreds)
    TextView tv_hundreds ;    //百位

    /**
     * Indexes 0 to 7 follow the id order image_task_one to image_task_eight, and setViews relies
     * on that order to pair each view with the task at the same position.
     */
    @BindViews({R.id.image_task_one,R.id.image_task_two,R.id.image_task_three,R.id.image_task_four,R.id.image_task_five,
            R.id.image_task_six,R.id.image_task_seven,R.id.image_task_eight})
    List<ImageView> task_schedule ;   //任务进度

    /**
     * Uses the same index order as task_schedule, so position i in both lists shows task i.
     */
    @BindViews({R.id.image_list_task_one_status,R.id.image_list_task_two_status,R.id.image_list_task_three_status,
            R.id.image_list_task_four_status,R.id.image_list_task_five_status,R.id.image_list_task_six_status,
            R.id.image_list_task_seven_status,R.id.image_list_task_eight_status})
    List<ImageView> task_list_status ;    //任务列表完成状态

    /**
     * A new Dialog and inflated view replace these on each showDoubtDialog call, and the close
     * button dismisses whichever dialog was built last.
     */
    private Dialog dialogDoubt;
    private View inflatDoubt;

    private ArrayList<DailyTaskModel.DataBean.TasksBean> tasks ;     //从上一界面传递过来的数组

    /**
     * One instance is shared by the go and rule buttons, so both checks go through the same
     * object.
     */
    private IsNormalClick click = new IsNormalClick();


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_daily_task;
    }

    @Override
    protected void initView() {
        tv_title.setText("每日任务");

        // Shown before the request starts; both presenter callbacks cancel it, so every reply path
        // closes it.
        NetProgressBar.showProgressDialog(this);
        // The request is asynchronous, so the Intent data below is drawn before the count arrives.
        mPresenter.setCarry0utTaskQuantity(DailyTaskActivity.this);

        initIntent();


        ll_back.setOnClickListener(this);
        image_go_carry_out.setOnClickListener(this);
        image_task_rule.setOnClickListener(this);
    }

    @Override
    protected DailyTaskPersenter initPresenter() {
        return new DailyTaskPersenter();
    }


    //获取Intent传递过来的数据
    private void initIntent(){
        Intent intent = getIntent();
        // Requires extras holding a parcelable list under the key "tasks"; setViews then reads it
        // by position.
        tasks = intent.getExtras().getParcelableArrayList("tasks");

        setViews(tasks);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.image_go_carry_out:    //去完成
                // Acts only when isNormalClick(500) returns true; otherwise the tap is ignored.
                if (click.isNormalClick(500)){
                    // The event is posted before finish, so subscribers receive it while this
                    // screen closes.
                    EventBusUtils.post(new HomeEventBusModel("1"));   //通知主界面切换界面
                    finish();
                }
                break;
            case R.id.image_task_rule:    //任务规则
                if (click.isNormalClick(500)){
                    showDoubtDialog();
                }

                break;
        }
    }


    //任务规则弹窗
    private void showDoubtDialog() {
        dialogDoubt = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflatDoubt = LayoutInflater.from(this).inflate(R.layout.doubt_item, null);
        ImageView image_close = inflatDoubt.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDoubt.dismiss();
            }
        });
        //将布局设置给Dialog
        dialogDoubt.setContentView(inflatDoubt);
        //获取Dialog所在的窗体
        Window dialogWindow = dialogDoubt.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog across the window width, and lp.y shifts it by 20 from the centred
        // position set by the gravity above.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //dialog的占用宽度
        lp.y = 20; //设置y坐标
        dialogWindow.setAttributes(lp);
        //显示对话框
        dialogDoubt.show();
    }


    //设置两个列表状态
    private void setViews(ArrayList<DailyTaskModel.DataBean.TasksBean> tasks) {
        // An empty list leaves every image at its layout default.
        if (tasks.size() == 0){
            return ;
        }else {
            // Each pass reads positions 0 to 7 directly, so a non-empty list must hold at least
            // eight entries, or get throws IndexOutOfBoundsException.
            for (int i = 0 ; i < tasks.size() ; i ++){
                // Only the exact string "1" counts as completed; null or any other value takes the
                // incomplete images.
                if ("1".equals(tasks.get(0).getTaskFinishStatus())){
                    task_schedule.get(0).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status);
                    task_list_status.get(0).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(0).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status);
                    task_list_status.get(0).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }

                if ("1".equals(tasks.get(1).getTaskFinishStatus())){
                    task_schedule.get(1).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status);
                    task_list_status.get(1).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(1).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status);
                    task_list_status.get(1).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }

                // The third top slot uses its own _3 completed and incomplete images, unlike the
                // shared images of the slots around it.
                if ("1".equals(tasks.get(2).getTaskFinishStatus())){
                    task_schedule.get(2).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status_3);
                    task_list_status.get(2).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(2).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status_3);
                    task_list_status.get(2).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }

                if ("1".equals(tasks.get(3).getTaskFinishStatus())){
                    task_schedule.get(3).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status);
                    task_list_status.get(3).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(3).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status);
                    task_list_status.get(3).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }

                if ("1".equals(tasks.get(4).getTaskFinishStatus())){
                    task_schedule.get(4).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status);
                    task_list_status.get(4).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(4).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status);
                    task_list_status.get(4).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }

                if ("1".equals(tasks.get(5).getTaskFinishStatus())){
                    task_schedule.get(5).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status);
                    task_list_status.get(5).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(5).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status);
                    task_list_status.get(5).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }

                if ("1".equals(tasks.get(6).getTaskFinishStatus())){
                    task_schedule.get(6).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status);
                    task_list_status.get(6).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(6).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status);
                    task_list_status.get(6).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }

                // The eighth top slot likewise has its own _8 images, while the lower list row
                // uses the same two images for all eight tasks.
                if ("1".equals(tasks.get(7).getTaskFinishStatus())){
                    task_schedule.get(7).setBackgroundResource(R.mipmap.daily_task_details_top_completed_status_8);
                    task_list_status.get(7).setBackgroundResource(R.mipmap.daily_task_details_task_completed_status);
                }else {
                    task_schedule.get(7).setBackgroundResource(R.mipmap.daily_task_details_top_incomplete_status_8);
                    task_list_status.get(7).setBackgroundResource(R.mipmap.daily_task_details_task_incomplete_status);
                }
            }
        }
    }

    @Override
    public void setCarry0utTaskQuantitySuccess(Carry0utTaskQuantityModel finishTaskNumberModel) {
        NetProgressBar.cancelProgressDialog();

        // A null model only closes the progress dialog; otherwise the one, ten and hundred values
        // from getData() go to the three digit views.
        if (finishTaskNumberModel != null){
            tv_ones_place.setText(finishTaskNumberModel.getData().getOne());
            tv_ten.setText(finishTaskNumberModel.getData().getThe());
            tv_hundreds.setText(finishTaskNumberModel.getData().getHundred());
        }

    }

    @Override
    public void setCarry0utTaskQuantityError(String meg) {
        NetProgressBar.cancelProgressDialog();

        // This text is exactly what the presenter sends on HTTP 401, so only an expired login
        // clears the "token" preference, opens LoginActivity and closes this screen; any other
        // error just closes the progress dialog.
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(DailyTaskActivity.this,"token");
            Intent intent = new Intent(DailyTaskActivity.this ,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

}
