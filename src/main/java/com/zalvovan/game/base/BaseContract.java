/*
 * Generic presenter and view contracts: a presenter is bound to one view type through attachView
 * and released with detachView, while the view exposes result callbacks, a retry hook and an Rx
 * lifecycle binder.
 */
package com.zalvovan.game.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseContract {

    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {
        /**
         * 成功
         */
        void showSuccess(String msg);

        /**
         * 失败
         */
        void showFailed(String msg);

        /**
         * 无网络
         */
        void showNoNet();

        /**
         * 错误提示
         */
        void RxError();

        void onRetry();

        /**
         * 绑定生命周期
         */
        <T> LifecycleTransformer<T> bindToLife();
    }
}
