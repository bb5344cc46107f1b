/*
 * Shows the 30-day consecutive red envelope task list and runs a claim flow through the presenter.
 * onResume asks for the tasks under an activity code, and the success callback builds the adapter.
 * A row click stores its finish id and requests the claim condition. The condition result either
 * explains why claiming is blocked or asks for confirmation before claiming with that id. A
 * successful claim reloads the list, and the login-expired message on any of the three error
 * callbacks clears the token and switches to the login screen.
 */
package com.zalvovan.game.fragment.redenvelopecontinuous;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.adapter.RedEnvelopeContinuousRecyclerAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.listener.DailyMovableClickListener;
import com.zalvovan.game.model.ConditionModel;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.model.ReceiveRedEnvelopeModel;
import com.zalvovan.game.model.RedEnvelopeContinuousModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedEnvelopeContinuousFragment extends BaseOtherFragment implements RedEnvelopeContinuousContract {
    /**
     * Assigned only in initView, and onResume calls through it, so initView must have run before
     * the first resume.
     */
    private RedEnvelopeContinuousPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced as a whole by each non-empty load result; the adapter is built over this same list
     * object.
     */
    private List<RedEnvelopeContinuousModel.DataBean> mList = new ArrayList<>();
    /**
     * Finish id of the row clicked last, read later when the confirm button sends the claim. A
     * second row click before confirming changes which envelope is claimed.
     */
    private String finish_id = "";
    /**
     * Rebuilt each time showConditionDialog runs; conditionSuccess relies on it being assigned
     * there before it is shown.
     */
    private Dialog dialogCondition;
    private View inflateCondition;
    /**
     * Kept as a field so the negative button's listener can dismiss it after the builder chain has
     * returned it.
     */
    private AlertDialog dialog;
    private RedEnvelopeContinuousRecyclerAdapter adapter;

    public static RedEnvelopeContinuousFragment newInstance() {
        return new RedEnvelopeContinuousFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_red_envelope_continuous;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // Registration here is paired with unregister in onDestroy; the presenter receives the
        // activity as the context it uses to obtain the service.
        EventBusUtils.register(this);
        presenter = new RedEnvelopeContinuousImpl(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initAction() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeEventBusModel(HomeEventBusModel model) {
        if (!TextUtils.isEmpty(model.getType())) {
            if ("Home".equals(model.getType())) {

            }
        }
    }

    @Override
    public void loadTaskByActivityCodeSuccess(RedEnvelopeContinuousModel model) {
        // An empty data list takes the previous adapter and rows off the screen.
        if (model.getData().size() != 0) {
            // A new adapter and click listener are made on every load, including the reload after
            // a claim, so the rows match the latest server list.
            mList = model.getData();
            adapter = new RedEnvelopeContinuousRecyclerAdapter(getContext(), mList);
            recyclerView.setAdapter(adapter);
            adapter.setDailyMovableClick(new DailyMovableClickListener() {
                @Override
                public void receiveLotteryClick(String task_finish_id) {
                    // A row with an empty or null finish id does nothing. Otherwise the id is kept
                    // for the confirm step, and the progress dialog stays up until a condition
                    // callback cancels it.
                    if (!TextUtils.isEmpty(task_finish_id)) {
                        finish_id = task_finish_id;
                        NetProgressBar.showProgressDialog(getContext());
                        presenter.getCondition();
                    }
                }

                @Override
                public void eventBusClick(String type) {

                }
            });
        } else {
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public void loadTaskByActivityCodeError(String msg) {
        // Null or empty messages, such as a failure whose throwable had no message, are ignored,
        // and the current list stays on screen.
        if (!TextUtils.isEmpty(msg)) {
            // Matches the exact text the presenter sends for HTTP 401; the stored token is
            // dropped, the login screen is opened and this activity is finished.
            if ("登录失效，请重新登录".equals(msg)) {
                //登录失效，请重新登录
                SharedPreferencesUtils.remove(getContext(), "token");
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            } else {
                Log.e("loadTaskByActivityCode", "网络请求红包连续30天失败=========================" + msg);
            }
        }

    }

    @Override
    public void conditionSuccess(ConditionModel model) {
        NetProgressBar.cancelProgressDialog();
        // Status is compared as a string, so "0" shows the blocking reason, while any other value,
        // including null, goes to the confirmation dialog.
        if ("0".equals(model.getData().getStatus())) {
            showConditionDialog(model.getData().getMessage());
            dialogCondition.show();
        } else {
            dialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle("领取签到红包")//这里是表头的内容
                    .setMessage("确定要领取红包吗？")//这里是中间显示的具体信息
                    //确定的点击事件
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Claims with the finish id stored by the last row click.
                            presenter.getReceiveRedEnvelope(finish_id);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            // getButton returns the buttons only once the dialog is shown, which is why the colors
            // are set after the builder's show().
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_3));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public void conditionError(String msg) {
        NetProgressBar.cancelProgressDialog();
        // Only the login-expired text is acted on; any other condition error just closes the
        // progress dialog and tells the user nothing.
        if ("登录失效，请重新登录".equals(msg)) {
            //登录失效，请重新登录
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void showConditionDialog(String remark) {
        dialogCondition = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // Inflated with a null root, so the layout's own root size is not applied; the width comes
        // from the window attributes set below.
        inflateCondition = LayoutInflater.from(getContext()).inflate(R.layout.condition_item, null);
        TextView tv_remark = (TextView) inflateCondition.findViewById(R.id.tv_remark);
        ImageView image_determine = inflateCondition.findViewById(R.id.image_determine);
        // A null or empty reason falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(remark)) {
            tv_remark.setText(remark);
        } else {
            tv_remark.setText("暂无描述");
        }
        image_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCondition.dismiss();
            }
        });
        //将布局设置给Dialog
        dialogCondition.setContentView(inflateCondition);
    /*获取Dialog所在的窗体*/
        Window dialogWindow = dialogCondition.getWindow();
    /*设置Dialog居中显示*/
        dialogWindow.setGravity(Gravity.CENTER);
    /*获得窗体的属性*/
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   /*布局填充*/
        lp.y = 20;//设置Dialog的纵向偏移
    /*将属性设置给窗体*/
        dialogWindow.setAttributes(lp);
        dialogCondition.show();
    }

    @Override
    public void receiveRedEnvelopeSuccess(ReceiveRedEnvelopeModel model) {
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong("领取红包成功");
        // Reloading with the same activity code as onResume refreshes the rows from the server
        // after the claim.
        presenter.getLoadTaskByActivityCode("RED_PACKET_HAND_OUT_30");//连续30天领取
    }

    @Override
    public void receiveRedEnvelopeError(String msg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)) {
            //登录失效，请重新登录
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            // Any other failure, including a null network message, shows one fixed failure toast.
            ToastUtil.showLong("领取红包失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen, including login, reloads the
        // task list.
        presenter.getLoadTaskByActivityCode("RED_PACKET_HAND_OUT_30");//连续30天领取
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }
}
