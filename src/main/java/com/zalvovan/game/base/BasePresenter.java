package com.zalvovan.game.base;

/**
 * Base of the activity presenters: holds the view between attachView and detachView. Callbacks
 * report through mView.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
