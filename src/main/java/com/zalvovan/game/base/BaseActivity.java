package com.zalvovan.game.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base screen: sets the layout, binds the views, attaches the presenter (if any) and then runs
 * initView. onDestroy detaches the presenter and unbinds the views.
 */
public abstract class BaseActivity<P extends BaseContract.BasePresenter> extends AppCompatActivity
        implements BaseContract.BaseView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Emits true once, in onDestroy; bindToLife ends the bound streams then.
     */
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutID());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
    }

    protected abstract int getActivityLayoutID();

    protected abstract void initView();

    /**
     * May return null when the screen has no presenter.
     */
    protected abstract P initPresenter();

    @Override
    public void showSuccess(String msg) {
    }

    @Override
    public void showFailed(String msg) {
    }

    @Override
    public void showNoNet() {
    }

    @Override
    public void RxError() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return RxLifecycle.bindUntilEvent(destroyed, Boolean.TRUE);
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(Boolean.TRUE);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
