package com.zalvovan.game.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getResourceId() (or takes getResourceView() when it is not null), binds
 * the views and then runs initView, initAction and lazyLoad in that order. The views are unbound in
 * onDestroyView.
 */
public abstract class BaseOtherFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = getResourceView();
        if (view == null) {
            view = inflater.inflate(getResourceId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initAction();
        lazyLoad();
        return view;
    }

    protected abstract int getResourceId();

    /**
     * A ready-made view to use instead of inflating getResourceId(); null to inflate.
     */
    protected abstract View getResourceView();

    protected abstract void initView(View view);

    protected abstract void initAction();

    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
