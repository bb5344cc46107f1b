/*
 * A placeholder talent-market tab that only inflates R.layout.fragment_stay_tuned through the base
 * fragment, with no view setup, actions or lazy loading.
 */
package com.zalvovan.game.fragment.talentmarket;

import android.view.View;

import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseOtherFragment;

/**
 * 人才市场-敬请期待
 */

public class StayTunedFragment extends BaseOtherFragment{

    public static StayTunedFragment newInstance(){
        return new StayTunedFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_stay_tuned;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }
}
