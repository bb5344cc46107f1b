/*
 * Presenter contract with a single detachView hook.
 */
package com.zalvovan.game.httputil;

public interface IBasePresenter {
    void detachView();

}
