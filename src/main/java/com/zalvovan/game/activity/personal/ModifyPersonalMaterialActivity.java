/*
 * Runs the screen where the signed-in user views and edits their profile: nickname, sex, birthday,
 * two payment-link flags and an invite code, plus a log-out row. On start it asks the presenter
 * for member info, and memberInfoSuccess fills the rows and stores the two link flags that later
 * decide what a tap does. Each editable row opens a dialog or the date picker, which shows a
 * progress dialog and sends the change through the presenter. The matching success callback
 * cancels the progress dialog and updates the row from values saved in fields when the request was
 * sent (sex, birthdayTime, et_user_name). Each error callback that gets the login-expired message
 * removes the stored token and moves to LoginActivity.
 */
package com.zalvovan.game.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.BindRecommendRelationModel;
import com.zalvovan.game.model.RelatedAlipayAccountModel;
import com.zalvovan.game.model.RelatedAlipayModel;
import com.zalvovan.game.model.UpdateUserBirthdayModel;
import com.zalvovan.game.model.UpdateUserNameModel;
import com.zalvovan.game.model.UpdateUserSexModel;
import com.zalvovan.game.model.UserInfoModel;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

//修改个人资料
public class ModifyPersonalMaterialActivity extends BaseActivity<ModifyPersonalMaterialPresenter> implements ModifyPersonalMaterialContract.View, View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lin_user_name)
    LinearLayout lin_user_name;
    @BindView(R.id.lin_sex)
    LinearLayout lin_sex;
    @BindView(R.id.lin_birthday)
    LinearLayout lin_birthday;
    @BindView(R.id.lin_related_alipay)
    LinearLayout lin_related_alipay;
    @BindView(R.id.lin_related_alipay_account)
    LinearLayout lin_related_alipay_account;
    @BindView(R.id.lin_bind_code)
    LinearLayout lin_bind_code;
    @BindView(R.id.lin_quit)
    LinearLayout lin_quit;

    @BindView(R.id.image_user_icon)
    ImageView image_user_icon;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_related_alipay)
    TextView tv_related_alipay;
    @BindView(R.id.tv_related_alipay_account)
    TextView tv_related_alipay_account;
    @BindView(R.id.tv_bind_code)
    TextView tv_bind_code;

    /**
     * A new dialog is created on each showBindCodeDialog call; setBindRecommendRelationSuccess
     * dismisses whichever one was assigned last.
     */
    private Dialog bindCodeDialog;
    private View bindCodeInflate;
    private EditText et_code;

    /**
     * Closed only by its close button or by setRelatedAlipayAccountSuccess; a failed request
     * leaves it open so the user can retry.
     */
    private Dialog relatedAlipayAccountDialog;
    private View relatedAlipayAccountInflate;

    /**
     * setUpdateUserSexSuccess calls dismiss on this field, so a sex update must have been started
     * from a dialog that showUpdateUserSexDialog assigned here.
     */
    private Dialog updateUserSexDialog;
    private View updateUserSexInflate;

    private Dialog updateUserNameDialog;
    private View updateUserNameInflate;

    /**
     * The nickname dialog's input. setUpdateUserNameSuccess reads its text a second time to fill
     * tv_user_name, so the label shows what the box holds when the reply arrives.
     */
    private EditText et_user_name;

    /**
     * One shared instance gates every row tap and some dialog buttons, each call passing 500; a
     * tap proceeds only when isNormalClick returns true.
     */
    private IsNormalClick click = new IsNormalClick();

    /**
     * Set to "1" or "0" just before the sex request is sent and read back by
     * setUpdateUserSexSuccess to choose the label; it stays empty until a choice is made.
     */
    private String sex = "";

    /**
     * Read once in initView. A non-empty value blocks the invite-code dialog. A successful bind
     * later saves "true" to preferences but does not update this field; that callback disables the
     * row instead.
     */
    private   String bind_code;//绑定码
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_modify_personal_material;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLayoutStyle3(this, false);
        StatusBarUtil.setStatusBar(this);
        tv_title.setText("个人资料");
        ll_back.setOnClickListener(this);
        lin_user_name.setOnClickListener(this);
        lin_sex.setOnClickListener(this);
        lin_birthday.setOnClickListener(this);
        lin_related_alipay.setOnClickListener(this);
        lin_related_alipay_account.setOnClickListener(this);
        lin_quit.setOnClickListener(this);
        lin_bind_code.setOnClickListener(this);

        //时间选择器
        initTimePicker();
        NetProgressBar.showProgressDialog(this);
        mPresenter.setMemberInfo(ModifyPersonalMaterialActivity.this);

        // Reads the stored "bind_code" with an empty default; the cast assumes the stored value is
        // a String.
        bind_code = (String) SharedPreferencesUtils
                .get(ModifyPersonalMaterialActivity.this, "bind_code", "");//绑定码

        // For example a "true" saved by an earlier successful bind shows 已绑定 (bound); an absent
        // key gives "" and 未绑定 (not bound).
        if (!TextUtils.isEmpty(bind_code)) {
            tv_bind_code.setText("已绑定");
        } else {
            tv_bind_code.setText("未绑定");
        }
    }

    @Override
    protected ModifyPersonalMaterialPresenter initPresenter() {
        return new ModifyPersonalMaterialPresenter();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Back is the only case not passed through the click
        // gate.
        switch (v.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.lin_user_name://修改昵称
                if (click.isNormalClick(500)) {
                    showUpdateUserNameDialog();
                }
                break;
            case R.id.lin_sex://性别
                if (click.isNormalClick(500)) {
                    showUpdateUserSexDialog();
                }
                break;
            case R.id.lin_birthday://生日
                if (click.isNormalClick(500)) {
                    if (pvTime != null) {
                        // Passing the tapped row to show makes it the View that onTimeSelect
                        // receives.
                        pvTime.show(v);
                    }
                }
                break;
            case R.id.lin_related_alipay://关联支付宝
                if (click.isNormalClick(500)) {

                    // related_alipay is "true" only after memberInfoSuccess stored it. The early
                    // return toasts that linking is already done and skips the request.
                    if ("true".equals(related_alipay)) {
                        ToastUtil.showLong("支付宝已关联");
                        return;
                    }
                    // The auth code comes from preferences with an empty default. When it is empty
                    // the tap does nothing: no toast and no request.
                    String authCode = (String) SharedPreferencesUtils
                            .get(ModifyPersonalMaterialActivity.this, "authCode", "");
                    if (!TextUtils.isEmpty(authCode)) {
                        NetProgressBar.showProgressDialog(ModifyPersonalMaterialActivity.this);
                        mPresenter.setRelatedAlipay(ModifyPersonalMaterialActivity.this, authCode);
                    }
                }
                break;
            case R.id.lin_related_alipay_account://关联支付宝账号
                if (click.isNormalClick(500)) {
                    // The account dialog opens only after memberInfoSuccess has stored a value
                    // that is not "true" ("false" when the server sent nothing). Before that a tap
                    // does nothing.
                    if (!TextUtils.isEmpty(related_alipay_account)) {
                        if ("true".equals(related_alipay_account)) {
                            ToastUtil.showLong("支付宝账号已关联");
                            return;
                        }
                        showRelatedAlipayAccountDialog();
                    }
                }
                break;
            case R.id.lin_bind_code://绑定邀请码
                if (click.isNormalClick(500)) {
                    // bind_code holds what initView read, so an empty value opens the dialog;
                    // otherwise a toast says the code is already bound.
                    if (TextUtils.isEmpty(bind_code)) {
                        showBindCodeDialog();
                    } else {
                        ToastUtil.showLong("您已经绑定了邀请码，请勿重复绑定！");
                    }

                }
                break;
            case R.id.lin_quit://退出
                if (click.isNormalClick(500)) {
                    //0.清空share的数据
                    SharedPreferencesUtils.remove(this, "token");
                    //1.跳转
                    Intent quit = new Intent(ModifyPersonalMaterialActivity.this, LoginActivity.class);
                    startActivity(quit);
                    // finish after startActivity removes this screen from the back stack, so Back
                    // from the login screen does not return here.
                    finish();//销毁
                }
                break;
        }
    }


    //修改昵称的dialog
    private void showUpdateUserNameDialog() {

        // Each call builds a fresh dialog and reassigns updateUserNameDialog and et_user_name, so
        // callbacks always refer to the most recently opened nickname dialog.
        updateUserNameDialog = new Dialog(ModifyPersonalMaterialActivity.this, R.style.ActionSheetDialogStyle);
        updateUserNameInflate = View.inflate(ModifyPersonalMaterialActivity.this, R.layout.update_user_name_item, null);

        et_user_name = (EditText) updateUserNameInflate.findViewById(R.id.et_user_name);
        LinearLayout lin_close = (LinearLayout) updateUserNameInflate.findViewById(R.id.lin_close);
        LinearLayout lin_is_ok = (LinearLayout) updateUserNameInflate.findViewById(R.id.lin_is_ok);
        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserNameDialog.dismiss();
            }
        });
        lin_is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty after trimming shows a toast saying the nickname cannot be
                // empty. The click gate is checked only for non-empty input, so that toast is not
                // throttled.
                if (!TextUtils.isEmpty(et_user_name.getText().toString().trim())) {
                    if (click.isNormalClick(500)) {
                        NetProgressBar.showProgressDialog(ModifyPersonalMaterialActivity.this);
                        mPresenter.setUpdateUserName(ModifyPersonalMaterialActivity.this, et_user_name.getText().toString().trim());
                    }
                } else {
                    ToastUtil.showLong("修改昵称不能为空！");
                }
            }
        });

        updateUserNameDialog.setContentView(updateUserNameInflate);
        Window dialogWindow = updateUserNameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);// Set the location of the window on the screen
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// Get the properties and parameters of the dialog box
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // width
        lp.y = 20;// Y-axis offset value of dialog box
        dialogWindow.setAttributes(lp);
        updateUserNameDialog.show();// Show Dialog

    }

    //修改性别的dialog
    private void showUpdateUserSexDialog() {

        // Same window setup as the other dialogs, but pinned to the bottom of the screen instead
        // of the centre.
        updateUserSexDialog = new Dialog(ModifyPersonalMaterialActivity.this, R.style.ActionSheetDialogStyle);
        updateUserSexInflate = View.inflate(ModifyPersonalMaterialActivity.this, R.layout.update_user_sex_item, null);

        LinearLayout lin_man = (LinearLayout) updateUserSexInflate.findViewById(R.id.lin_man);
        LinearLayout lin_female = (LinearLayout) updateUserSexInflate.findViewById(R.id.lin_female);
        LinearLayout lin_close = (LinearLayout) updateUserSexInflate.findViewById(R.id.lin_close);

        lin_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click.isNormalClick(500)) {
                    // Assigned before the request so the success callback knows which label to
                    // show; for example male stores "1" and success shows 男.
                    sex = "1";
                    NetProgressBar.showProgressDialog(ModifyPersonalMaterialActivity.this);
                    mPresenter.setUpdateUserSex(ModifyPersonalMaterialActivity.this, "1");
                }
            }
        });
        lin_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click.isNormalClick(500)) {
                    // Female stores "0", which setUpdateUserSexSuccess maps to 女.
                    sex = "0";
                    NetProgressBar.showProgressDialog(ModifyPersonalMaterialActivity.this);
                    mPresenter.setUpdateUserSex(ModifyPersonalMaterialActivity.this, "0");
                }
            }
        });
        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserSexDialog.dismiss();
            }
        });

        updateUserSexDialog.setContentView(updateUserSexInflate);
        Window dialogWindow = updateUserSexDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// Set the location of the window on the screen
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// Get the properties and parameters of the dialog box
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // width
        lp.y = 20;// Y-axis offset value of dialog box
        dialogWindow.setAttributes(lp);
        updateUserSexDialog.show();// Show Dialog

    }

    //关联支付信息的dialog
    private void showRelatedAlipayAccountDialog() {

        // Unlike the nickname dialog, its input views are locals captured by the listener and are
        // not kept in fields.
        relatedAlipayAccountDialog = new Dialog(ModifyPersonalMaterialActivity.this, R.style.ActionSheetDialogStyle);
        relatedAlipayAccountInflate = View.inflate(ModifyPersonalMaterialActivity.this, R.layout.related_alipay_account_item, null);

        // A local that shadows the field of the same name; setUpdateUserNameSuccess reads the
        // field, never this box.
        EditText et_user_name = (EditText) relatedAlipayAccountInflate.findViewById(R.id.et_user_name);
        EditText et_user_account_number = (EditText) relatedAlipayAccountInflate.findViewById(R.id.et_user_account_number);
        LinearLayout lin_close = (LinearLayout) relatedAlipayAccountInflate.findViewById(R.id.lin_close);
        LinearLayout lin_is_ok = (LinearLayout) relatedAlipayAccountInflate.findViewById(R.id.lin_is_ok);
        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relatedAlipayAccountDialog.dismiss();
            }
        });
        lin_is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both boxes must be non-empty after trimming. Otherwise the tap does nothing,
                // with no toast, and this button has no click gate.
                if (!TextUtils.isEmpty(et_user_name.getText().toString().trim()) &&
                        !TextUtils.isEmpty(et_user_account_number.getText().toString().trim())) {
                    NetProgressBar.showProgressDialog(ModifyPersonalMaterialActivity.this);
                    mPresenter.setRelatedAlipayAccount(ModifyPersonalMaterialActivity.this, et_user_name.getText()
                            .toString().trim(), et_user_account_number.getText().toString().trim());
                }
            }
        });

        relatedAlipayAccountDialog.setContentView(relatedAlipayAccountInflate);
        Window dialogWindow = relatedAlipayAccountDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);// Set the location of the window on the screen
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// Get the properties and parameters of the dialog box
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // width
        lp.y = 20;// Y-axis offset value of dialog box
        dialogWindow.setAttributes(lp);
        relatedAlipayAccountDialog.show();// Show Dialog

    }


    //绑定邀请码的dialog
    private void showBindCodeDialog() {

        // Reassigns bindCodeDialog and et_code on each call, as the nickname dialog does.
        bindCodeDialog = new Dialog(ModifyPersonalMaterialActivity.this, R.style.ActionSheetDialogStyle);
        bindCodeInflate = View.inflate(ModifyPersonalMaterialActivity.this, R.layout.bind_code_item, null);

        et_code = (EditText) bindCodeInflate.findViewById(R.id.et_code);
        LinearLayout lin_close = (LinearLayout) bindCodeInflate.findViewById(R.id.lin_close);
        LinearLayout lin_is_ok = (LinearLayout) bindCodeInflate.findViewById(R.id.lin_is_ok);
        lin_is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trimmed code is sent. Empty input gives a toast saying the invite code
                // cannot be empty. No click gate is applied, so repeated taps each show a progress
                // dialog and send a request.
                if (!TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    NetProgressBar.showProgressDialog(ModifyPersonalMaterialActivity.this);
                    mPresenter.setBindRecommendRelation(ModifyPersonalMaterialActivity.this, et_code.getText().toString().trim());
                } else {
                    ToastUtil.showLong("绑定邀请码不能为空！");
                }

            }
        });
        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCodeDialog.dismiss();
            }
        });

        bindCodeDialog.setContentView(bindCodeInflate);
        Window dialogWindow = bindCodeDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);// Set the location of the window on the screen
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// Get the properties and parameters of the dialog box
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // width
        lp.y = 20;// Y-axis offset value of dialog box
        dialogWindow.setAttributes(lp);
        bindCodeDialog.show();// Show Dialog

    }

    private TimePickerView pvTime;

    /**
     * Builds the single birthday picker, kept in pvTime and reused on every tap of the birthday
     * row.
     */
    private void initTimePicker() {//Initial time picker

        // The second setType call, with timeColumns, comes later in the chain than the all-true
        // array, so the picker is built showing only year, month and day.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // getTime formats as yyyy-MM-dd, so picking 5 March 1990 gives "1990-03-05". That
                // format never yields an empty string, so the request is always sent. birthdayTime
                // keeps the text for the success callback.
                birthdayTime = getTime(date) + "";

                if (!TextUtils.isEmpty(birthdayTime)) {
                    NetProgressBar.showProgressDialog(ModifyPersonalMaterialActivity.this);
                    mPresenter.setUpdateUserBirthday(ModifyPersonalMaterialActivity.this, birthdayTime);
                }

                Log.i("pvTime", "onTimeSelect");
            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true)// 是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setType(timeColumns)//只显示年月日
                .isAlphaGradient(true)
                .build();

        // When the picker runs as a dialog, its container is made full width with zero side
        // margins and pinned to the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The picker's slide animation is applied, the window is moved to the bottom, and
                // on API 14 and later the content behind is dimmed at 0.3.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
    }

    /**
     * Written in onTimeSelect and read by setUpdateUserBirthdaySuccess; a second selection before
     * the first reply arrives overwrites it.
     */
    private String birthdayTime = "";
    /**
     * In the picker's column order of year, month, day, hour, minute, second, only the first three
     * are shown.
     */
    private boolean[] timeColumns = {true, true, true, false, false, false};

    /**
     * Logs the epoch millis, then formats with a new SimpleDateFormat, which uses the default
     * locale and time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 修改昵称成功的回调
     *
     * @param model
     */
    @Override
    public void setUpdateUserNameSuccess(UpdateUserNameModel model) {
        // The label comes from the input box, not the model. If the box was emptied after sending,
        // the label stays and the dialog stays open.
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong("修改昵称成功");
        if (!TextUtils.isEmpty(et_user_name.getText().toString().trim())) {
            tv_user_name.setText(et_user_name.getText().toString().trim());
            updateUserNameDialog.dismiss();
        }
    }

    /**
     * 修改昵称失败的回调
     *
     * @param meg
     */
    @Override
    public void setUpdateUserNameError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // Only this exact login-expired text triggers the token removal and redirect. Any other
        // message gives a generic retry toast, and the server text is not shown.
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            //1.跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();//销毁
        } else {
            ToastUtil.showLong("修改昵称失败，请重试");
        }
    }

    /**
     * 修改性别成功的回调
     *
     * @param model
     */
    @Override
    public void setUpdateUserSexSuccess(UpdateUserSexModel model) {
        // The dismiss comes before the label update, so the sheet closes even if sex is empty.
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong("修改性别成功");
        updateUserSexDialog.dismiss();
        // Only "1" and "0" change the label; any other value leaves the previous text.
        if (!TextUtils.isEmpty(sex)) {
            if ("1".equals(sex)) {
                tv_sex.setText("男");
            } else if ("0".equals(sex)) {
                tv_sex.setText("女");
            }
        }
    }

    /**
     * 修改性别失败的回调
     *
     * @param meg
     */
    @Override
    public void setUpdateUserSexError(String meg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            //1.跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();//销毁
        } else {
            ToastUtil.showLong("修改性别失败，请重试！");
        }
    }

    /**
     * 修改生日成功的回调
     *
     * @param model
     */
    @Override
    public void setUpdateUserBirthdaySuccess(UpdateUserBirthdayModel model) {
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong("修改生日成功");
        // Shows the date chosen in the picker, for example "1990-03-05", rather than anything from
        // the model.
        tv_birthday.setText(birthdayTime);
    }

    /**
     * 修改生日失败的回调
     *
     * @param meg
     */
    @Override
    public void setUpdateUserBirthdayError(String meg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            //1.跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();//销毁
        } else {
            ToastUtil.showLong("修改生日失败，请重试！");
        }
    }

    /**
     * Holds whatever memberInfoSuccess received, and stays "" if the server sent nothing. Only the
     * exact string "true" counts as linked when the row is tapped.
     */
    private String related_alipay = "";//支付宝关联（true：已关联）
    /**
     * Starts empty, which makes taps on the account row do nothing. memberInfoSuccess sets it to
     * the server value, or to "false" when the server sent nothing.
     */
    private String related_alipay_account = "";//支付宝账号关联（true：已关联）

    /*查询用户信息资料回调
     * @param model
     */
    @Override
    public void memberInfoSuccess(UserInfoModel model) {

        // When getData is null, no row changes and both link flags keep their earlier values.
        NetProgressBar.cancelProgressDialog();

        if (model.getData() != null) {

            if (!TextUtils.isEmpty(model.getData().getNikename())) {
                tv_user_name.setText(model.getData().getNikename());
            }

            if (!TextUtils.isEmpty(model.getData().getAvatar())) {
                // Loads the avatar from the server value into the icon view, cropped to a circle.
                Glide.with(ModifyPersonalMaterialActivity.this)
                        .load(model.getData().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(image_user_icon);
            }
            if (!TextUtils.isEmpty(model.getData().getUid())) {
                tv_id.setText(model.getData().getUid());
            }
            if (!TextUtils.isEmpty(model.getData().getSex())) {
                // "0" shows 女 and "1" shows 男; any other value leaves the layout's default text.
                if ("0".equals(model.getData().getSex())) {
                    tv_sex.setText("女");
                } else if ("1".equals(model.getData().getSex())) {
                    tv_sex.setText("男");
                }
            }
            if (!TextUtils.isEmpty(model.getData().getBirthday())) {
                tv_birthday.setText(model.getData().getBirthday());
            }
            if (!TextUtils.isEmpty(model.getData().getPhone())) {
                tv_phone.setText(model.getData().getPhone());
            } else {
                tv_phone.setText("空");
            }

            // For example "false" is stored and shows 未关联 (not linked). A later tap then goes on
            // to the auth-code check instead of the already-linked toast.
            if (!TextUtils.isEmpty(model.getData().getAssociateAlipay())) {
                related_alipay = model.getData().getAssociateAlipay();
                if ("true".equals(model.getData().getAssociateAlipay())) {
                    tv_related_alipay.setText("已关联");
                } else {
                    tv_related_alipay.setText("未关联");
                }
            } else {//未设置
                tv_related_alipay.setText("未关联");
            }

            // An empty value here means not linked: related_alipay_account becomes "false", so the
            // account row opens its dialog.
            if (!TextUtils.isEmpty(model.getData().getAssociateAlipayAccount())) {
                related_alipay_account = model.getData().getAssociateAlipayAccount();
                if ("true".equals(model.getData().getAssociateAlipayAccount())) {
                    tv_related_alipay_account.setText("已关联");
                } else {
                    tv_related_alipay_account.setText("未关联");
                }
            } else {//未设置
                related_alipay_account = "false";
                tv_related_alipay_account.setText("未关联");
            }

        }

    }

    /**
     * 查询用户信息资料失败的回调
     *
     * @param msg
     */
    @Override
    public void memberInfoError(String msg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)) {
            SharedPreferencesUtils.remove(this, "token");
            //1.跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();//销毁
        } else {
            ToastUtil.showLong("用户信息资料查询失败");
        }
    }

    /**
     * 支付宝关联成功的回调
     *
     * @param model
     */
    @Override
    public void setRelatedAlipaySuccess(RelatedAlipayModel model) {
        // Only the label changes; related_alipay keeps its earlier value until member info is
        // loaded again.
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong("关联支付宝成功");
        tv_related_alipay.setText("已关联");
    }

    /**
     * 支付宝关联失败的回调
     *
     * @param msg
     */
    @Override
    public void setRelatedAlipayError(String msg) {
        // Same login-expired handling as the other error callbacks; other messages give a generic
        // retry toast.
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)) {
            SharedPreferencesUtils.remove(this, "token");
            //1.跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();//销毁
        } else {
            ToastUtil.showLong("关联支付宝失败，请重试！");
        }
    }

    /**
     * 关联支付宝账号成功的回调
     *
     * @param model
     */
    @Override
    public void setRelatedAlipayAccountSuccess(RelatedAlipayAccountModel model) {
        NetProgressBar.cancelProgressDialog();
        // Dismisses the account dialog but leaves related_alipay_account as it was, so on this
        // screen a later tap can still open the dialog.
        relatedAlipayAccountDialog.dismiss();
        ToastUtil.showLong("关联支付宝账号成功");
        tv_related_alipay_account.setText("已关联");
    }

    /**
     * 关联支付宝账号失败的回调
     *
     * @param msg
     */
    @Override
    public void setRelatedAlipayAccountError(String msg) {
        // Same pattern: on the login-expired message it removes the token and goes to the login
        // screen; otherwise it shows a generic failure toast.
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)) {
            SharedPreferencesUtils.remove(this, "token");
            //1.跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();//销毁
        } else {
            ToastUtil.showLong("关联支付宝账号失败，请重试！");
        }
    }


    /**
     * 绑定邀请码成功的回调
     *
     * @param model
     */
    @Override
    public void setBindRecommendRelationSuccess(BindRecommendRelationModel model) {
        // Saving "true" under "bind_code" makes the next initView show the row as bound. Because
        // this screen's bind_code field stays unchanged, setClickable(false) is what stops further
        // taps here.
        NetProgressBar.cancelProgressDialog();
        //0.存储绑定码
        SharedPreferencesUtils.put(this, "bind_code", "true");
        bindCodeDialog.dismiss();
        lin_bind_code.setClickable(false);
        tv_bind_code.setText("已绑定");
        ToastUtil.showLong("绑定邀请码成功");
    }

    /**
     * 绑定邀请码失败的回调
     *
     * @param meg
     */
    @Override
    public void setBindRecommendRelationError(String meg) {
        // Same login-expired handling as the other error callbacks.
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(this, "token");
            //1.跳转
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();//销毁
        } else {
            // Unlike the other error callbacks, this one shows the server message itself, for
            // example the reason the invite code was rejected.
            ToastUtil.showLong(meg);
        }
    }
}
