/*
 * Shows the staff list for one of three venues and runs the wage, hire and unlock actions for its
 * entries. The venue title arrives in the launching intent and selects a code sent to the
 * presenter; each presenter reply comes back through one of the View callbacks, which hide the
 * progress spinner first. Hiring takes two requests: a condition check, then the hire itself, with
 * the chosen id kept in a field between them. Successful wage and hire replies reload the list,
 * and every error callback treats the session-expired message by clearing the stored token and
 * returning to login.
 */
package com.zalvovan.game.activity.personne;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zalvovan.game.activity.TalentMarketActivity;
import com.zalvovan.game.adapter.AllPersonneRecyclerViewAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.listener.AllPersonneClickListener;
import com.zalvovan.game.model.AllPersonneModel;
import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.model.ReceiveWagesModel;
import com.zalvovan.game.model.UnlockCharacterModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllPersonnelActivity extends BaseActivity<AllPersonnePersenter> implements AllPersonneContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds whichever confirmation dialog (wages, unlock or hire) was shown most recently, so its
     * buttons can be recolored and dismissed.
     */
    private AlertDialog dialog;
    private List<AllPersonneModel.DataBean> mList = new ArrayList<>();
    private AllPersonneRecyclerViewAdapter adapter;
    /**
     * restaurant is the venue title from the intent; character_id is the employee picked for
     * hiring, stored until the condition check returns.
     */
    private String restaurant, character_id;

    /**
     * Result dialog for hiring, rebuilt on every call to show().
     */
    private Dialog dialogHireEmployee;
    private View inflateHireEmployee;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_my_restaurant;
    }

    @Override
    protected void initView() {
        // Must run after view binding, because the reload it triggers writes to tv_title.
        initIntent();
        StatusBarUtil.setStatusBarLayoutStyle3(this,false);
        StatusBarUtil.setStatusBar(this);
        ll_back.setOnClickListener(this);

    }

    @Override
    protected AllPersonnePersenter initPresenter() {
        return new AllPersonnePersenter();
    }

    private void initIntent(){
        // Requires extras carrying "restaurant"; a title matching none of the three venues leaves
        // the screen without a title and sends no request.
        restaurant = getIntent().getExtras().getString("restaurant");
        checkingRequestTypeStatus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()== ll_back.getId()){
            finish();
        }
    }

    @Override
    public void setAllPersonneSuccess(AllPersonneModel model) {
        NetProgressBar.cancelProgressDialog();
        // An empty result leaves the list that the reload already cleared and adds no adapter, so
        // on the first load the RecyclerView stays blank.
        if (model.getData().size() != 0){
            mList = model.getData();
            // Layout manager and adapter are rebuilt on every successful load, so listeners are
            // reattached for the fresh data.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//设置为垂直排列
            adapter = new AllPersonneRecyclerViewAdapter(this,mList);
            recyclerView.setAdapter(adapter);
            adapter.setAllPersonneClick(new AllPersonneClickListener() {
                @Override
                public void receiveWagesClick(String character_id) {
                    // An empty id shows no dialog, so the click has no effect.
                    if (!TextUtils.isEmpty(character_id)){
                        dialog = new AlertDialog.Builder(AllPersonnelActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setTitle("领取工钱")
                                .setMessage("确定要领取全部工钱吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        NetProgressBar.showProgressDialog(AllPersonnelActivity.this);
                                        // The reply goes to setReceiveWagesSuccess or
                                        // setReceiveWagesError, and each one hides this spinner.
                                        mPresenter.setReceiveWages(AllPersonnelActivity.this,character_id);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                        // AlertDialog creates its button views only when shown, so the colors are
                        // set after show().
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                    }

                }

                @Override
                public void hireEmployeeClick(String character_id) {
                    // Saved on the activity because conditionSuccess reads it later to send the
                    // actual hire request.
                    AllPersonnelActivity.this.character_id = character_id;
                    NetProgressBar.showProgressDialog(AllPersonnelActivity.this);

                    //雇佣员工前先调条件接口
                    mPresenter.getCondition(AllPersonnelActivity.this);

                }

                @Override
                public void unlockEmployeesClick(String character_id) {
                    // Unlocking is not done here: confirming only opens TalentMarketActivity.
                    if (!TextUtils.isEmpty(character_id)){
                        dialog = new AlertDialog.Builder(AllPersonnelActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setTitle("解锁员工")
                                .setMessage("确定要前往人才市场解锁员工吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent unlockEmployees = new Intent(AllPersonnelActivity.this, TalentMarketActivity.class);
                                        startActivity(unlockEmployees);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                    }

                }
            });

        }

    }

    @Override
    public void setAllPersonneError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // Matches the server's session-expired text exactly; any other message is shown as a
        // toast.
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            ToastUtil.showLong(meg);
        }
    }

    @Override
    public void setReceiveWagesSuccess(ReceiveWagesModel model) {
        NetProgressBar.cancelProgressDialog();

        ToastUtil.showLong(model.getMessage());
        // Posts an event holding "2" so event-bus subscribers can react to the collected wages.
        EventBusUtils.post(new HomeEventBusModel("2"));
        //重新调一遍数据
        checkingRequestTypeStatus();
    }

    @Override
    public void setReceiveWagesError(String meg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            // Shows a fixed failure text instead of the server message, unlike the other error
            // callbacks.
            ToastUtil.showLong("领取工钱失败");
        }
    }

    @Override
    public void hireEmployeeSuccess(HireEmployeeModel model) {
        NetProgressBar.cancelProgressDialog();

        // The server message is shown in the custom dialog rather than a toast, matching how
        // hireEmployeeError shows non-session failures.
        show(model.getMessage());
        //重新调一遍数据
        checkingRequestTypeStatus();
    }

    @Override
    public void hireEmployeeError(String mes) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(mes)){
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            show(mes);
        }
    }

    /**
     * Builds a centered, full-width dialog from hire_employee_item with the given text; the OK
     * image is its only close button.
     */
    public void show(String mes) {

        dialogHireEmployee = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflateHireEmployee = LayoutInflater.from(this).inflate(R.layout.hire_employee_item,null);

        TextView tv_reason = (TextView) inflateHireEmployee.findViewById(R.id.tv_reason);
        ImageView image_ok = (ImageView) inflateHireEmployee.findViewById(R.id.image_ok);

        tv_reason.setText(mes);
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHireEmployee.dismiss();
            }
        });

        dialogHireEmployee.setContentView(inflateHireEmployee);
        Window dialogWindow = dialogHireEmployee.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.FILL_PARENT; // 宽度
        // With centered gravity, y shifts the window 20 pixels from the center.
        lp.y = 20;

        dialogWindow.setAttributes(lp);
        dialogHireEmployee.show();//显示对话框

    }

    @Override
    public void unlockCharacterSuccess(UnlockCharacterModel model) {
        NetProgressBar.cancelProgressDialog();
        // Clears the list before the reload, which clears it again and refreshes the adapter.
        mList.clear();
        checkingRequestTypeStatus();
    }

    @Override
    public void unlockCharacterError(String mes) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(mes)){
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            ToastUtil.showLong(mes);
        }
    }

    @Override
    public void conditionSuccess(ConditionsModel model) {
        NetProgressBar.cancelProgressDialog();

        // A null model or data shows nothing; the spinner is already hidden, so the hire attempt
        // simply stops.
        if (model!=null&&model.getData()!=null){
            // Status "1" means the conditions are met and the confirmation opens; any other status
            // shows "雇佣失败：" followed by the server's reason.
            if ("1".equals(model.getData().getStatus())){
                // Uses the id saved by hireEmployeeClick; if it is empty, no dialog opens.
                if (!TextUtils.isEmpty(character_id)){
                    dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                            .setTitle("雇佣员工")
                            .setMessage("确定要雇佣此员工吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    NetProgressBar.showProgressDialog(AllPersonnelActivity.this);
                                    //雇佣员工
                                    mPresenter.getHireEmployee(AllPersonnelActivity.this,character_id);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                }
            }else {
                ToastUtil.showLong("雇佣失败："+model.getData().getMessage());
            }
        }

    }

    @Override
    public void conditionError(String mes) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(mes)){
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            ToastUtil.showLong(mes);
        }
    }

    /**
     * Resets the list and reloads it for the current venue. For example, "码农工地" sets that title,
     * shows the spinner and requests code "2002"; the reply arrives in setAllPersonneSuccess or
     * setAllPersonneError.
     */
    private void checkingRequestTypeStatus(){
        mList.clear();
        // The adapter is null until the first non-empty load, so the refresh is skipped before
        // then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(restaurant)){
            // Separate ifs, not else-if: the titles are distinct, so at most one request is sent.
            if ("我的饭店".equals(restaurant)){
                tv_title.setText("我的饭店");
                NetProgressBar.showProgressDialog(this);
                mPresenter.setAllPersonne(this,"2001");
            }
            if ("码农工地".equals(restaurant)){
                tv_title.setText("码农工地");
                NetProgressBar.showProgressDialog(this);
                mPresenter.setAllPersonne(this,"2002");
            }
            if ("龙城马路".equals(restaurant)){
                tv_title.setText("龙城马路");
                NetProgressBar.showProgressDialog(this);
                mPresenter.setAllPersonne(this,"2003");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first, then the activity is removed from the event bus.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
