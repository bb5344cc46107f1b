/*
 * Runs a settings screen that shows the app's version code and routes taps to four actions.
 * Logging out removes the "token" key from SharedPreferences, starts LoginActivity and finishes
 * this screen. The other actions open ProtocolActivity, show an about dialog built from
 * set_center_item, or show a toast for the report entry. Every action except back runs only when
 * the shared IsNormalClick instance accepts the tap with a 500 ms argument.
 */
package com.zalvovan.game.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;

public class SetCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.lin_protocol)
    LinearLayout lin_protocol;
    @BindView(R.id.lin_regarding)
    LinearLayout lin_regarding;
    @BindView(R.id.lin_report)
    LinearLayout lin_report;
    @BindView(R.id.image_quit)
    ImageView image_quit;

    /**
     * One instance is shared by the logout, protocol, about and report entries.
     */
    private IsNormalClick click = new IsNormalClick();
    /**
     * Holds the most recent about dialog. showDialog reassigns it on each about tap, and the close
     * button's listener dismisses whatever dialog this field holds.
     */
    private Dialog dialog;
    private View inflate;
	
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_set_center;
    }

    @Override
    protected void initView() {
        tv_title.setText("设置中心");
        StatusBarUtil.setStatusBarLayoutStyle3(this,false);
        StatusBarUtil.setStatusBar(this);

        // Stays empty when the package lookup fails, which leaves the TextView blank.
        String versionCode = getVersionCode(this);
        tv_version_code.setText(versionCode);

        ll_back.setOnClickListener(this);
        lin_protocol.setOnClickListener(this);
        lin_regarding.setOnClickListener(this);
        lin_report.setOnClickListener(this);
        image_quit.setOnClickListener(this);
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.image_quit:
                if (click.isNormalClick(500)){
                    // The token is removed before LoginActivity starts, and finish takes the
                    // settings screen off the back stack.
                    SharedPreferencesUtils.remove(SetCenterActivity.this,"token");
                    Intent quit = new Intent(SetCenterActivity.this,LoginActivity.class);
                    startActivity(quit);
                    finish();
                }
                break;
            case R.id.lin_protocol:
                if (click.isNormalClick(500)){
                    Intent protocol = new Intent(SetCenterActivity.this,ProtocolActivity.class);
                    startActivity(protocol);
                }
                break;
            case R.id.lin_regarding:
                if (click.isNormalClick(500)){
                    showDialog();
                    dialog.show();
                }
                break;
            case R.id.lin_report:
                if (click.isNormalClick(500)){
                    ToastUtil.showLong("待开发");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up this app's own package with flags 0 and turns the integer versionCode into text by
     * concatenation, so 12 becomes "12". A NameNotFoundException is logged and leaves the empty
     * default.
     */
    public String getVersionCode(Context ctx) {
        String versionCode = "";
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;

    }

    private void showDialog() {
        // Builds a new dialog on every call, with the ActionSheetDialogStyle theme and the
        // inflated set_center_item content. Its close image dismisses the dialog.
        dialog = new Dialog(SetCenterActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.set_center_item, null);
        ImageView image_close = (ImageView) inflate.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Makes the window match the parent's width, centred by gravity, with y=20 shifting it
        // from the centred position.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
