/*
 * Callbacks through which login and token-expiry results reach the screen: a model on success, a
 * message otherwise.
 */
package com.zalvovan.game.fragment.login;

import com.zalvovan.game.model.CheckTokenExpiresModel;
import com.zalvovan.game.model.LoginModel;

public interface LoginContract {

    void loginSuccess(LoginModel model);
    void loginError(String msg);

    void checkTokenExpiresSuccess(CheckTokenExpiresModel model);
    void checkTokenExpiresError(String msg);
}
