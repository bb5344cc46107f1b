/*
 * Login screen: the user must tick the agreement checkbox, then authorize with WeChat or Alipay,
 * and the returned auth code is sent with device identifiers to LoginPresenter.getLogin. The
 * Alipay result arrives in openAuthCallback, while the WeChat path is split: the tap sends the
 * request and sets index to 1, and onResume later reads the code from preferences. loginSuccess
 * and loginError close the progress dialog opened at the tap. On success the token is stored and
 * HomeActivity opens, and at startup a stored token skips this screen entirely.
 */
package com.zalvovan.game.fragment.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alipay.sdk.app.OpenAuthTask;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.ProtocolActivity;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.CheckTokenExpiresModel;
import com.zalvovan.game.model.LoginModel;
import com.zalvovan.game.utils.AlipayUtils;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.PhoneInformation;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

public class LoginFragment extends BaseOtherFragment implements
        LoginContract, View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Built in initView as a LoginImpl bound to this fragment, so its network results come back
     * through the LoginContract methods below.
     */
    private LoginPresenter presenter;

    @BindView(R.id.image_weixin) ImageView image_weixin;
    @BindView(R.id.image_zhi_fu_bao) ImageView image_zhi_fu_bao;
    @BindView(R.id.cb_fax) CheckBox cb_fax;
    @BindView(R.id.tv_privacy) TextView tv_privacy;

    /**
     * Set by regToWx during initView; onClick relies on it for both the installed check and
     * sending the auth request.
     */
    private IWXAPI api;

    private String openid = "";        //普通用户的标识
    private String nickname = "";      //普通用户的昵称
    private String headimgurl = "";    //普通用户头像
    private String sex = "";           //普通用户的性别，值为1时是男性，值为2时是女性，值为0时是未知
    private String city = "";          //普通用户个人资料填写的城市
    private String province = "";      //普通用户个人资料填写的省份
    private String country = "";       //国家，如中国为CN
    private String unionid = "";       //普通用户多个平台用户信息的唯一编号

    /**
     * Stays null if the package lookup in initView fails, and is then sent to the server as null.
     */
    private String versionName = null;//版本号
    private String systemVersion = null;//系统版本号
    private String jPush_ID = null;//极光推送ID
    private IsNormalClick click = new IsNormalClick();//禁止多次点击
    /**
     * Empty until the checkbox is toggled in this session, then "true" or "false". Login taps are
     * refused on both "" and "false", and loginSuccess persists the value.
     */
    private String isCheckedIndex = "";
    private String deviceBrand = "";

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_login;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {

        presenter = new LoginImpl(getActivity(), this);

        //初始化AppID
        regToWx();

        jPush_ID = SharedPreferencesUtils.getRegistrationId();//极光推送ID
        systemVersion = PhoneInformation.getSystemVersion();//系统版本号
        // Brand and model are joined with no separator; the result is sent under "manufacturer".
        deviceBrand = PhoneInformation.getDeviceBrand() + PhoneInformation.getSystemModel();

        // A non-empty token, written by loginSuccess on an earlier login, means the user is
        // already logged in and goes straight to the home screen.
        String token = (String) SharedPreferencesUtils.get(getContext(), "token", "");
        if (!TextUtils.isEmpty(token)){

            String checkedIndex = String.valueOf(SharedPreferencesUtils.get(getContext(), "isCheckedIndex", ""));
            // The change listener is attached only at the end of this method, so setChecked here
            // does not run onCheckedChanged: the colour is set by hand and isCheckedIndex stays
            // empty.
            if ("true".equals(checkedIndex)){
                cb_fax.setChecked(true);
                tv_privacy.setTextColor(Color.parseColor("#FFB303"));
            }

            Intent intent = new Intent(getContext(), HomeActivity.class);
            startActivity(intent);
            // finish() does not return from this method, so the version lookup and listener setup
            // below still run.
            getActivity().finish();
        }

        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Listeners are attached last, after the checkbox may have been restored above.
        cb_fax.setOnCheckedChangeListener(this);
        image_weixin.setOnClickListener(this);
        image_zhi_fu_bao.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image_weixin://微信
                // Taps that isNormalClick(500) rejects do nothing, which keeps quick repeated taps
                // from sending several auth requests.
                if (click.isNormalClick(500)){
                    if (TextUtils.isEmpty(isCheckedIndex)){
                        ToastUtil.showLong("请勾选《用户服务协议》与《隐私协议》");
                        return;
                    }

                    if ("false".equals(isCheckedIndex)){
                        ToastUtil.showLong("请勾选《用户服务协议》与《隐私协议》");
                        return;
                    }

                    //判断是否存在微信应用
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(getContext(), "请先安装微信APP", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog stays up across the trip to WeChat; it is closed by loginSuccess,
                    // loginError, or onResume when no device id is available.
                    NetProgressBar.showProgressDialog(getContext());
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "xuan_niao_game";
                    // When the user returns from WeChat, onResume reads the result from the
                    // "wei_xin_code" preference; it sends a WeChat login only while index is 1.
                    index = 1;
                    api.sendReq(req);
                }
                break;
            case R.id.image_zhi_fu_bao://支付宝
                // Reset before the click guard, so even a rejected Alipay tap stops onResume from
                // sending a pending WeChat login.
                index = 0;
                if (click.isNormalClick(500)){

                    if (TextUtils.isEmpty(isCheckedIndex)){
                        ToastUtil.showLong("请勾选《用户服务协议》与《隐私协议》");
                        return;
                    }

                    if ("false".equals(isCheckedIndex)){
                        ToastUtil.showLong("请勾选《用户服务协议》与《隐私协议》");
                        return;
                    }

                    if (!AlipayUtils.isAliPayInstalled(getContext())){
                        ToastUtil.showLong("请先安装支付宝APP");
                        return;
                    }

                    // The outcome is delivered asynchronously to openAuthCallback.
                    AlipayUtils.openAuthScheme(getActivity(), openAuthCallback);
                }

                break;
            case R.id.tv_privacy://隐私协议
                intent = new Intent(getContext(), ProtocolActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The colour tracks the agreement state, and the flag is what onClick checks before
        // allowing either login.
        if (isChecked){
            tv_privacy.setTextColor(Color.parseColor("#FFB303"));
            isCheckedIndex = "true";//勾选
        } else {
            tv_privacy.setTextColor(Color.parseColor("#BDBDBD"));
            isCheckedIndex = "false";//未勾选
        }
    }

    /**
     * Handles the Alipay authorization result. On success it pulls the fields out of the bundle,
     * stores the auth code, opens the progress dialog and sends an "ALIPAY" login; otherwise it
     * shows the raw result in a toast.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String resultMsg, Bundle result) {
            if (OpenAuthTask.OK == resultCode) {
                String appId="", scope="",state=""; String authCode="";

                // A key absent from the bundle leaves its variable as the empty string, so a
                // missing auth_code is sent as "".
                for (String key : result.keySet()) {
                    if ("app_id".equals(key)) {
                        appId = result.get(key).toString();
                    }

                    if ("scope".equals(key)) {
                        scope = result.get(key).toString();
                    }

                    if ("state".equals(key)) {
                        state = result.get(key).toString();
                    }

                    if ("auth_code".equals(key)) {
                        authCode = result.get(key).toString();
                    }
                }

                // Only authCode is used for the login; the other three values are just logged.
                Log.e("Callback1", "Callback=========================appId：" + appId
                        + "===scope：" + scope + "===state：" + state);

                SharedPreferencesUtils.put(getContext(), "authCode", authCode);

                NetProgressBar.showProgressDialog(getContext());

                String deviceId = (String) SharedPreferencesUtils.get(getContext(), "deviceId", "");
                String imei = PhoneInformation.getIMEI(getContext());
                String OAID = String.valueOf(SharedPreferencesUtils.get(getContext(), "OAID", ""));
                // With OAID present, it goes first, followed by IMEI, or by OAID again if there is
                // no IMEI. Without OAID, IMEI is sent twice. With neither, no request is sent and
                // the progress dialog closes.
                // versionName fills the parameter LoginImpl sends under "channel".
                if (!TextUtils.isEmpty(OAID)){
                    if (!TextUtils.isEmpty(imei)){
                        presenter.getLogin(authCode, "ALIPAY", OAID, imei, versionName, jPush_ID, systemVersion, deviceBrand);
                    } else {
                        presenter.getLogin(authCode, "ALIPAY", OAID, OAID, versionName, jPush_ID, systemVersion, deviceBrand);
                    }
                } else {
                    if (!TextUtils.isEmpty(imei)){
                        if (!TextUtils.isEmpty(OAID)){
                            presenter.getLogin(authCode, "ALIPAY", imei, OAID, versionName, jPush_ID, systemVersion, deviceBrand);
                        } else {
                            presenter.getLogin(authCode, "ALIPAY", imei, imei, versionName, jPush_ID, systemVersion, deviceBrand);
                        }
                    } else {
                        NetProgressBar.cancelProgressDialog();
                    }
                }
            } else {
                // No progress dialog is opened on this path, so there is nothing to close.
                ToastUtil.showLong(String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode,
                        resultMsg, AlipayUtils.bundleToString(result)));
            }
        }
    };

    /**
     * Must run before onClick uses api; both calls use the same app id.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", false);
        // 将应用的appID注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * 1 only between a WeChat tap and a successful login; the Alipay tap and loginSuccess set it
     * back to 0.
     */
    private int index = 0;

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on the first show and on every return to the screen; the index check
        // keeps those from sending a login.
        if (index == 1){
            // Missing code gives "", which is then sent as the auth code.
            String code = (String) SharedPreferencesUtils.get(getContext(), "wei_xin_code", "");
            Log.e("wei_xin_code", "wei_xin_code======================");
            String deviceId = (String) SharedPreferencesUtils.get(getContext(), "deviceId", "");
            String imei = PhoneInformation.getIMEI(getContext());
            String OAID = String.valueOf(SharedPreferencesUtils.get(getContext(), "OAID", ""));
            if (!TextUtils.isEmpty(OAID)){
                if (!TextUtils.isEmpty(imei)){
                    // Same device-id ordering as the Alipay callback, with auth type "WECHAT".
                    presenter.getLogin(code, "WECHAT", OAID, imei, versionName, jPush_ID, systemVersion, deviceBrand);
                } else {
                    presenter.getLogin(code, "WECHAT", OAID, OAID, versionName, jPush_ID, systemVersion, deviceBrand);
                }
            } else {
                if (!TextUtils.isEmpty(imei)){
                    if (!TextUtils.isEmpty(OAID)){
                        presenter.getLogin(code, "WECHAT", imei, OAID, versionName, jPush_ID, systemVersion, deviceBrand);
                    } else {
                        presenter.getLogin(code, "WECHAT", imei, imei, versionName, jPush_ID, systemVersion, deviceBrand);
                    }
                } else {
                    // No device id: no request, so the dialog shown at the tap closes here.
                    NetProgressBar.cancelProgressDialog();
                }
            }
        }
    }

    /**
     * Fetches a text response with Volley and logs a slice cut at fixed character offsets; the
     * value is only logged, never stored.
     */
    private void getLocation(){

        RequestQueue mRequestQueue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest("http://pv.sohu.com/cityjson?ie=utf-8"
                ,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String trimmed = response.substring(18).trim();
                String city = trimmed.substring(52, 60).trim();

                Log.e("jsonToolModel", "jsonToolModel==================" + city.trim());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                Log.e("StringRequet", "StringRequet===================" + volleyError);
            }
        });

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void loginSuccess(LoginModel model) {
        // Cleared so that later onResume calls do not send the WeChat login again.
        index = 0;

        NetProgressBar.cancelProgressDialog();

        // This is the token initView checks on the next start to skip this screen.
        SharedPreferencesUtils.put(getContext(), "token", model.getData());
        // Saved so the next start can restore the ticked checkbox and its colour.
        SharedPreferencesUtils.put(getContext(), "isCheckedIndex", isCheckedIndex);

        Intent intent = new Intent(getContext(), HomeActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void loginError(String msg) {

        // index is left as it was, so after a failed WeChat login the next onResume sends the same
        // stored code again.
        NetProgressBar.cancelProgressDialog();

        ToastUtil.showLong(msg);
    }

    @Override
    public void checkTokenExpiresSuccess(CheckTokenExpiresModel model) {

    }

    @Override
    public void checkTokenExpiresError(String msg) {

        // Closes any open dialog and reports an expired session, whatever message the server
        // returned.
        NetProgressBar.cancelProgressDialog();

        ToastUtil.showLong("登录已过期，请重新登录！");

        // Sets the same listeners initView already attached, so both login buttons respond.
        image_weixin.setOnClickListener(this);
        image_zhi_fu_bao.setOnClickListener(this);
    }
}
