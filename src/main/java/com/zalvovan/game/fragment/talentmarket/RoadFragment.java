/*
 * Shows one talent-market district as a two-column grid of characters and lets the player hire or
 * unlock them. On start it asks a RestaurantPresenter for the district list, and the presenter
 * answers through the RestaurantContract callbacks below, which cancel the progress dialog shown
 * while waiting. Hiring takes two requests: a tap stores the character id and asks for the hiring
 * conditions, and only a status of "1" in that reply opens the confirm dialog whose OK sends the
 * hire for the stored id. Unlocking asks for confirmation first and then sends the request with
 * the tapped id. After a successful hire or unlock the grid is emptied and the district list is
 * requested again, while an expired-login message in an error callback removes the saved token and
 * returns to the login screen.
 */
package com.zalvovan.game.fragment.talentmarket;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalvovan.game.adapter.RoadRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.fragment.restaurant.RestaurantContract;
import com.zalvovan.game.fragment.restaurant.RestaurantImpl;
import com.zalvovan.game.fragment.restaurant.RestaurantPresenter;
import com.zalvovan.game.listener.TalentMarketClickListener;
import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.RestaurantModel;
import com.zalvovan.game.model.UnlockCharacterModel;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.util.List;

/**
 * 人才市场-龙城马路
 */

public class RoadFragment extends BaseOtherFragment implements RestaurantContract, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RestaurantPresenter presenter;
    private RoadRecyclerViewAdapter adapter;
    /**
     * List from the latest non-empty district reply, shared with the adapter; hire and unlock
     * success clear it in place so the grid empties before the reload arrives.
     */
    private List<RestaurantModel.DataBean> mList;
    /**
     * Holds whichever confirm dialog, unlock or hire, was shown last; both cancel buttons dismiss
     * through this field.
     */
    private AlertDialog dialog;
    /**
     * Set by a hire tap and read later, when the hire is confirmed in conditionSuccess; a second
     * tap before that reply replaces it.
     */
    private String character_id;

    @BindView(R.id.image_all_personne)
    ImageView image_all_personne;

    public static RoadFragment newInstance() {
        return new RoadFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_road;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        presenter = new RestaurantImpl(getActivity(), this);
        // Shown here and cancelled in restaurantSuccess or restaurantError.
        NetProgressBar.showProgressDialog(getContext());
        //请求人才市场商圈字符串
        presenter.getRestaurant("2003");
        //绑定马路－全部人才按钮
        image_all_personne.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Opens the all-personnel list, passing the district name as the extra "restaurant".
        if(view.getId() == R.id.image_all_personne){
            Intent intent = new Intent(getContext(), AllPersonnelActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("restaurant","龙城马路");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * 商圈数据请求成功时回调方法
     * @param model
     */
    @Override
    public void restaurantSuccess(final RestaurantModel model) {
        //关闭动画
        NetProgressBar.cancelProgressDialog();
        //判断接口请求回来的数据是否有值，如果没值就不显示
        if (model != null && model.getData().size() != 0) {
            // An empty or null reply leaves the grid as it was, so after a hire or unlock has
            // cleared mList it stays empty. Layout manager, adapter and click listener are rebuilt
            // on each non-empty reply.
            mList = model.getData();
            //设置两列
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            //设置适配器
            adapter = new RoadRecyclerViewAdapter(getContext(), mList);
            recyclerView.setAdapter(adapter);
            //点击事件

            adapter.setTalentMarketrClick(new TalentMarketClickListener() {
                @Override
                public void hireEmployeesClick(final String characterId) {
                    // Kept in the field because conditionSuccess, not this callback, sends the
                    // hire and reads the id from here.
                    character_id = characterId;
                    NetProgressBar.showProgressDialog(getContext());
                    presenter.getCondition();
                }

                @Override
                public void unlockEmployeesClick(final String characterId) {
                    dialog = new AlertDialog
                            .Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                            .setTitle("解锁员工")
                            .setMessage("确定要解锁此员工吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //点击确定后解锁员工
                                    NetProgressBar.showProgressDialog(getContext());
                                    // characterId is captured from the tap, so unlike hiring no
                                    // stored field is needed.
                                    presenter.getUnlockCharacter(characterId);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //点击取消后允许执行的操作
                                    dialog.dismiss();
                                }

                            })
                            .show();
                    // Button colours are set only after show(), because an AlertDialog creates its
                    // buttons when shown and getButton returns null before that.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                }
            });
        }
    }

    /**
     * 商圈数据请求失败时回调方法
     * @param mes
     */
    @Override
    public void restaurantError(String mes) {
        //接口请求错误，关闭动画
        NetProgressBar.cancelProgressDialog();
        // Exact expired-login text: the token is removed, login is opened and this activity
        // finished so it is left off the back stack. Any other message becomes a long toast.
        if("登录失效，请重新登录".equals(mes)){
            //清空本地存的token
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else{
            ToastUtil.showLong(mes);
        }
    }

    /**
     * 员工雇佣情况
     * @param model
     */
    @Override
    public void conditionSuccess(ConditionsModel model) {
        NetProgressBar.cancelProgressDialog();
        // A reply without data only closes the progress dialog. Status "1" opens the hire
        // confirmation; any other status toasts the server's reason.
        if(model.getData() != null) {
            //0 失败 1 成功
            if ("1".equals(model.getData().getStatus())) {
                dialog = new AlertDialog
                        .Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("雇佣员工")
                        .setMessage("确定要雇佣此员工吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击确定后雇佣员工
                                NetProgressBar.showProgressDialog(getContext());
                                // Hires the character whose id the most recent hire tap stored.
                                presenter.getHireEmployee(character_id);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //点击取消后允许执行的操作
                                dialog.dismiss();
                            }
                        })
                        .show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
            } else {
                ToastUtil.showLong("雇佣失败：" + model.getData().getMessage());
            }
        }
    }

    /**
     * 员工雇佣情况
     * @param mes
     */
    @Override
    public void conditionError(String mes) {
        NetProgressBar.cancelProgressDialog();
        // Same expired-login handling as restaurantError; other messages are toasted.
        if("登录失效，请重新登录".equals(mes)){
            //清空本地存的token
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else{
            ToastUtil.showLong(mes);
        }
    }

    /**
     * 雇佣员工成功回调方法
     * @param model
     */
    @Override
    public void hireEmployeeSuccess(HireEmployeeModel model) {
        NetProgressBar.cancelProgressDialog();
        //提示窗
        show(model.getMessage());
        // Clearing the shared list and notifying empties the grid at once; the reload below builds
        // a fresh adapter only if its reply is non-empty.
        mList.clear();
        adapter.notifyDataSetChanged();
        presenter.getRestaurant("2003");
    }

    /**
     * 雇佣员工失败回调方法
     * @param mes
     */
    @Override
    public void hireEmployeeError(String mes) {
        NetProgressBar.cancelProgressDialog();
        if("登录失效，请重新登录".equals(mes)){
            //清空本地存的token
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else{
            // Other hire failures use the same popup as a successful hire rather than a toast.
            show(mes);
        }
    }

    private Dialog dialogHireEmployee;
    private View inflateHireEmployee;
    /**
     * Builds a new centred, full-width popup on each call, with the message as its text; tapping
     * the OK image closes it.
     */
    public void show(String mes){
        //整个弹窗的显示样式
        dialogHireEmployee = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        //页面的xml布局
        inflateHireEmployee = LayoutInflater.from(getContext()).inflate(R.layout.hire_employee_item, null);
        TextView tv_reason = inflateHireEmployee.findViewById(R.id.tv_reason);
        ImageView image_ok = inflateHireEmployee.findViewById(R.id.image_ok);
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
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Shifts the window 20 pixels from its centred position.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialogHireEmployee.show();
    }

    /**
     * 首次雇佣员工成功回调方法
     * @param model
     */
    @Override
    public void firstTimeHireEmployeeSuccess(HireEmployeeModel model) {

    }

    /**
     * 首次雇佣员工失败回调方法
     * @param mes
     */
    @Override
    public void firstTimeHireEmployeeError(String mes) {

    }

    /**
     * 解锁员工成功回调方法
     * @param model
     */
    @Override
    public void unlockCharacterSuccess(UnlockCharacterModel model) {
        // Same clear-and-reload as after hiring, but without the result popup.
        NetProgressBar.cancelProgressDialog();
        mList.clear();
        adapter.notifyDataSetChanged();
        presenter.getRestaurant("2003");
    }

    /**
     * 解锁员工失败回调方法
     * @param mes
     */
    @Override
    public void unlockCharacterError(String mes) {
        NetProgressBar.cancelProgressDialog();
        // Same expired-login handling as the other error callbacks.
        if("登录失效，请重新登录".equals(mes)){
            //清空本地存的token
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else{
            ToastUtil.showLong(mes);
        }
    }
}
