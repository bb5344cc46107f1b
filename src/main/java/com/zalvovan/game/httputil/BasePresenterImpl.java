package com.zalvovan.game.httputil;

/**
 * Base of the fragment presenters (the *Impl classes): they call attachView in their constructor
 * and report through mView.
 */
public class BasePresenterImpl<V> implements IBasePresenter {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
