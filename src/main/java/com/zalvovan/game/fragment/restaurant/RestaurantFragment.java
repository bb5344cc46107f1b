/*
 * Shows restaurant characters in a two-column grid and drives the hire, first-time hire and unlock
 * actions through the presenter. initView creates the presenter and asks for the data, and each
 * request opens a progress dialog that the matching callback cancels. Hiring takes two steps: a
 * click stores the character id and fetches the hiring conditions, and only a status of "1" shows
 * a confirmation that sends the hire with the stored id. A successful hire or unlock clears the
 * list and requests the data again, and that rebuilds the adapter. Every error callback that
 * receives the login-expired text removes the saved token and opens login.
 */
package com.zalvovan.game.fragment.restaurant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.personne.AllPersonnelActivity;
import com.zalvovan.game.adapter.RestaurantRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.listener.FirstTimeHireEmployeeClickListener;
import com.zalvovan.game.listener.TalentMarketClickListener;
import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.FirstTimeHireEmployeeModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.RestaurantModel;
import com.zalvovan.game.model.UnlockCharacterModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.util.List;

/**
 * 来钱饭店
 */
public class RestaurantFragment extends BaseOtherFragment implements RestaurantContract, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.image_all_personne)
    ImageView image_all_personne;

    /**
     * Null until the first non-empty load arrives; restaurantSuccess creates a new one on each
     * such load.
     */
    private RestaurantRecyclerViewAdapter adapter;
    private RestaurantPresenter presenter;
    /**
     * Shared by the unlock and hire confirmations, so it holds whichever confirmation was shown
     * last; the negative buttons dismiss through this field.
     */
    private AlertDialog dialog;
    /**
     * Written by the grid's hire click and read only once the user accepts the hire confirmation,
     * which comes after the conditions request returns.
     */
    private String character_id;
    /**
     * Both are rebuilt on every call to show, so only the latest message dialog is referenced.
     */
    private Dialog dialogHireEmployee;
    private View inflateHireEmployee;
    /**
     * The same list object the adapter was given, so clearing it and notifying the adapter empties
     * the grid before a reload.
     */
    private List<RestaurantModel.DataBean> mList;

    public static RestaurantFragment newInstance() {
        return new RestaurantFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_restaurant;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // The presenter keeps this fragment as its view and answers through the RestaurantContract
        // methods.
        presenter = new RestaurantImpl(getActivity(), this);
        // The progress dialog stays open until restaurantSuccess or restaurantError cancels it;
        // the scene number goes to the presenter unchanged as sceneNo.
        NetProgressBar.showProgressDialog(getContext());
        presenter.getRestaurant("2001");
        image_all_personne.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the event bus when it is destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    public void restaurantSuccess(RestaurantModel restaurantModel) {
        NetProgressBar.cancelProgressDialog();
        // Only a non-null model with at least one item replaces the grid; otherwise the grid and
        // listeners stay as they were, which after a clear means an empty grid.
        if (restaurantModel != null && restaurantModel.getData().size() != 0) {
            mList = restaurantModel.getData();
            // Every successful load sets a new layout manager and adapter, so a reload rebuilds
            // the grid instead of updating it.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new RestaurantRecyclerViewAdapter(getContext(), mList, getActivity());
            recyclerView.setAdapter(adapter);
            adapter.setTalentMarketrClick(new TalentMarketClickListener() {
                @Override
                public void hireEmployeesClick(String characterId) {
                    // Kept in a field because the id is needed only after the conditions come back
                    // and the user confirms.
                    character_id = characterId;
                    NetProgressBar.showProgressDialog(getContext());
                    // The conditions check runs before any hire request; conditionSuccess decides
                    // whether to offer the hire.
                    presenter.getCondition();
                }

                @Override
                public void unlockEmployeesClick(String characterId) {
                    // Unlocking asks for confirmation at once, with no conditions check.
                    dialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                            .setTitle("解锁员工")
                            .setMessage("确定要解锁此员工吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    NetProgressBar.showProgressDialog(getContext());
                                    // characterId is captured from the click here, so unlocking
                                    // needs no field, unlike hiring.
                                    presenter.getUnlockCharacter(characterId);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // This dialog is the field, not a parameter, and it holds this
                                    // confirmation because it was assigned just above.
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            adapter.setFirstTimeHireEmployeeClick(new FirstTimeHireEmployeeClickListener() {
                @Override
                public void hireEmployeesClick(String characterId) {
                    NetProgressBar.showProgressDialog(getContext());
                    // First-time hiring sends at once, with no conditions check and no
                    // confirmation.
                    presenter.getFirstTimeHireEmployee(characterId);
                }
            });
        }
    }

    @Override
    public void restaurantError(String error) {
        NetProgressBar.cancelProgressDialog();
        // The presenter sends this exact text on HTTP 401; a server message with the same wording
        // takes this path too.
        if ("登录失效，请重新登录".equals(error)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            // Login is started first, then the host activity is closed.
            getActivity().finish();
        } else {
            // Other load errors are only logged, and the user sees no message.
            Log.i("restaurantError", "网络请求来钱饭店失败=======================" + error);
        }
    }

    @Override
    public void hireEmployeeSuccess(HireEmployeeModel hireEmployeeModel) {
        NetProgressBar.cancelProgressDialog();
        // Shows the server's message in the custom dialog, then clears and reloads the grid so the
        // hired state appears.
        show(hireEmployeeModel.getMessage());
        // The grid stays empty until the reload succeeds and restaurantSuccess builds a new
        // adapter; a failed or empty reload leaves it empty.
        mList.clear();
        adapter.notifyDataSetChanged();
        presenter.getRestaurant("2001");
    }

    @Override
    public void hireEmployeeError(String error) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(error)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            show(error);
        }
    }

    @Override
    public void firstTimeHireEmployeeSuccess(HireEmployeeModel hireEmployeeModel) {
        NetProgressBar.cancelProgressDialog();
        if (null != hireEmployeeModel) {
            // Posts a FirstTimeHireEmployeeModel carrying "true" to event bus subscribers, then
            // closes the host activity.
            EventBusUtils.post(new FirstTimeHireEmployeeModel("true"));
            getActivity().finish();
        }
    }

    @Override
    public void firstTimeHireEmployeeError(String error) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(error)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showLong(error);
            // The activity closes on failure as well, so the first-time flow leaves this screen
            // either way.
            getActivity().finish();
        }
    }

    /**
     * Builds a new dialog from hire_employee_item on every call, shows mes in tv_reason, and lets
     * image_ok dismiss it.
     */
    public void show(String mes) {
        dialogHireEmployee = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflateHireEmployee = LayoutInflater.from(getContext()).inflate(R.layout.hire_employee_item, null);
        //初始化控件
        TextView tv_reason = inflateHireEmployee.findViewById(R.id.tv_reason);
        ImageView image_ok = inflateHireEmployee.findViewById(R.id.image_ok);
        tv_reason.setText(mes);
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHireEmployee.dismiss();
            }
        });
        dialogHireEmployee.setContentView(inflateHireEmployee);
        Window dialogWindow = dialogHireEmployee.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is centered at full width, and the y value of 20 shifts it from that centered
        // position.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialogHireEmployee.show();
    }

    @Override
    public void unlockCharacterSuccess(UnlockCharacterModel unlockCharacterModel) {
        NetProgressBar.cancelProgressDialog();
        // The same clear-and-reload as a successful hire, but with no message dialog.
        mList.clear();
        adapter.notifyDataSetChanged();
        presenter.getRestaurant("2001");
    }

    @Override
    public void unlockCharacterError(String error) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(error)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showLong(error);
        }
    }

    @Override
    public void conditionSuccess(ConditionsModel conditionsModel) {
        NetProgressBar.cancelProgressDialog();
        // When data is null nothing happens: no confirmation and no message.
        if (null != conditionsModel.getData()) {
            // Only a status of "1" offers the hire; any other status shows the server's message
            // after the prefix 雇佣失败 in a toast.
            if ("1".equals(conditionsModel.getData().getStatus())) {
                dialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("雇佣员工")
                        .setMessage("确定要雇佣此员工吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NetProgressBar.showProgressDialog(getContext());
                                // Uses the character_id stored by the hire click, not a captured
                                // value.
                                presenter.getHireEmployee(character_id);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                // getButton returns the buttons only once the dialog is shown, so the colors are
                // set after show.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
            } else {
                ToastUtil.showLong("雇佣失败：" + conditionsModel.getData().getMessage());
            }
        }
    }

    @Override
    public void conditionError(String error) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(error)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showLong(error);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the all-personnel image is handled; it opens AllPersonnelActivity with a
        // "restaurant" extra set to 我的饭店.
        switch (v.getId()) {
            case R.id.image_all_personne:
                Intent intent = new Intent(getContext(), AllPersonnelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("restaurant", "我的饭店");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
