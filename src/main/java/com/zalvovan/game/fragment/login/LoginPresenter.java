/*
 * Login and token-expiry requests for the login screen; results return through LoginContract.
 */
package com.zalvovan.game.fragment.login;

public interface LoginPresenter {
    void getLogin(String auth_code, String auth_type, String imei, String device_id,
                  String channel, String jg_uid, String systemVersion, String manufacturer);

    void getCheckTokenExpires();
}
