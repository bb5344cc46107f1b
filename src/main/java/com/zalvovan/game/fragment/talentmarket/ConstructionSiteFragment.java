/*
 * Loads a list of RestaurantModel.DataBean entries for the fixed id "2002" through
 * RestaurantPresenter and shows them in a two-column grid with hire and unlock actions. Most
 * requests show NetProgressBar first, and the non-empty callbacks cancel it. Hiring takes two
 * steps: the grid click stores character_id and asks getCondition, and only a status of "1" opens
 * a confirmation that calls getHireEmployee with that stored id. A successful hire or unlock
 * clears the list and asks for it again. Error callbacks that receive the exact login-expired
 * message remove the saved token and open LoginActivity.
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
import com.zalvovan.game.adapter.ConstructionSiteRecyclerViewAdapter;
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
 * 工地
 * A simple {@link Fragment} subclass.
 * Use the {@link ConstructionSiteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ConstructionSiteFragment extends BaseOtherFragment implements RestaurantContract, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.image_all_personne)
    ImageView image_all_personne;

    private ConstructionSiteRecyclerViewAdapter adapter;
    private RestaurantPresenter presenter;
    private List<RestaurantModel.DataBean> mList;
    /**
     * show() builds this dialog afresh each time, and it is kept as a field so the OK image's
     * listener can dismiss it.
     */
    private Dialog dialogHireEmployee;
    private View inflateHireEmployee;
    /**
     * Shared by the unlock and hire confirmations, so the negative-button listeners dismiss
     * whichever was shown last through this field.
     */
    private AlertDialog dialog;
    /**
     * Set by the hire click and read when the hire confirmation is accepted after getCondition has
     * answered, so a second hire click before that replaces it.
     */
    private String character_id;

    public ConstructionSiteFragment() {
        // Required empty public constructor
    }

    public static ConstructionSiteFragment newInstance() {
        return new ConstructionSiteFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_construction_site;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // The presenter reports back through the RestaurantContract callbacks below, with this
        // fragment as their receiver.
        presenter = new RestaurantImpl(getActivity(), this);
        // Progress is shown before the request and cancelled in restaurantSuccess or
        // restaurantError.
        NetProgressBar.showProgressDialog(getContext());
        presenter.getRestaurant("2002");
        image_all_personne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_all_personne:
                Intent intent = new Intent(getContext(), AllPersonnelActivity.class);
                Bundle bundle = new Bundle();
                // AllPersonnelActivity receives the fixed name "码农工地" under the key "restaurant".
                bundle.putString("restaurant", "码农工地");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void restaurantSuccess(RestaurantModel model) {
        NetProgressBar.cancelProgressDialog();
        if (model != null) {
            // With a null model or an empty data list nothing is attached, so the grid and click
            // listener stay as they were.
            if (model.getData().size() != 0) {
                mList = model.getData();
                // The layout manager, adapter and listener are rebuilt on every successful load,
                // including the reloads after a hire or unlock.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                adapter = new ConstructionSiteRecyclerViewAdapter(getContext(), mList);
                recyclerView.setAdapter(adapter);
                adapter.setTalentMarketrClick(new TalentMarketClickListener() {
                    @Override
                    public void hireEmployeesClick(String characterId) {
                        // Saved for conditionSuccess, since getCondition is called without the id.
                        character_id = characterId;
                        NetProgressBar.showProgressDialog(getContext());
                        presenter.getCondition();
                    }

                    @Override
                    public void unlockEmployeesClick(final String characterId) {
                        // The id is captured by the positive button's listener, so unlock needs no
                        // shared field, and the assignment lets the button colours be set after
                        // show().
                        dialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setTitle("解锁员工")
                                .setMessage("确定要解锁此员工吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        NetProgressBar.showProgressDialog(getContext());
                                        presenter.getUnlockCharacter(characterId);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Here dialog is the field, which is already assigned
                                        // because show() has returned before any button can be
                                        // pressed.
                                        dialog.dismiss();
                                    }
                                }).show();
                        // AlertDialog buttons exist only after show(), so their colours are
                        // applied afterwards.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
                    }
                });
            }
        }
    }

    @Override
    public void restaurantError(String mes) {
        NetProgressBar.cancelProgressDialog();
    }

    @Override
    public void firstTimeHireEmployeeSuccess(HireEmployeeModel model) {

    }

    @Override
    public void firstTimeHireEmployeeError(String mes) {

    }

    @Override
    public void hireEmployeeSuccess(HireEmployeeModel model) {
        // Shows the server's message in the custom dialog, then empties the grid and asks for the
        // list again. restaurantSuccess installs a new adapter once the list arrives.
        NetProgressBar.cancelProgressDialog();
        show(model.getMessage());
        mList.clear();
        adapter.notifyDataSetChanged();
        presenter.getRestaurant("2002");
    }

    @Override
    public void hireEmployeeError(String mes) {
        NetProgressBar.cancelProgressDialog();
        // Only this exact server text is treated as an expired login, and any other message is
        // shown in the dialog from show().
        if ("登录失效，请重新登录".equals(mes)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            // Finishing the host activity removes it, so the user cannot go back to it after the
            // token is removed.
            getActivity().finish();
        } else {
            show(mes);
        }
    }

    /**
     * Builds a centred, full-width dialog with the given text and an OK image that closes it, and
     * lp.y offsets it 20 pixels vertically from that position.
     */
    public void show(String mes) {
        dialogHireEmployee = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateHireEmployee = LayoutInflater.from(getContext()).inflate(R.layout.hire_employee_item, null);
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
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialogHireEmployee.show();
    }

    @Override
    public void unlockCharacterSuccess(UnlockCharacterModel model) {
        NetProgressBar.cancelProgressDialog();
        // Same reload as after a hire, but without a message dialog.
        mList.clear();
        adapter.notifyDataSetChanged();
        presenter.getRestaurant("2002");
    }

    @Override
    public void unlockCharacterError(String mes) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(mes)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            // Unlike in hireEmployeeError, other failures here appear as a long toast.
            ToastUtil.showLong(mes);
        }
    }

    @Override
    public void conditionSuccess(ConditionsModel model) {
        NetProgressBar.cancelProgressDialog();
        // A null data object ends the flow silently once the progress is cancelled.
        if (model.getData() != null) {
            // Only status "1" lets the user confirm the hire. Any other status, say "0" with
            // message M, shows the toast "雇佣失败：M" and makes no request.
            if ("1".equals(model.getData().getStatus())) {
                dialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("雇佣员工")
                        .setMessage("确定要雇佣此员工吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NetProgressBar.showProgressDialog(getContext());
                                // Uses the id saved in hireEmployeesClick, not one passed with
                                // this result.
                                presenter.getHireEmployee(character_id);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        }).show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
            } else {
                ToastUtil.showLong("雇佣失败：" + model.getData().getMessage());
            }
        }
    }

    @Override
    public void conditionError(String mes) {
        NetProgressBar.cancelProgressDialog();
        // Same expired-login handling as in the hire and unlock error callbacks.
        if ("登录失效，请重新登录".equals(mes)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            ToastUtil.showLong(mes);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }


}
