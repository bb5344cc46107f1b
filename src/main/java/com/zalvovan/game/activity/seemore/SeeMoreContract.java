/*
 * Pairs the ranking screen's newest-games callbacks with the presenter request that feeds them.
 */
package com.zalvovan.game.activity.seemore;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.LatestOnlineModel;

public interface SeeMoreContract  {
    interface View extends BaseContract.BaseView {
        //最新上线游戏列表
        void setNewGameSuccess(LatestOnlineModel mode);
        /**
         * meg may also be the fixed re-login message, which the view compares against to detect an
         * expired login.
         */
        void setNewGameError(String meg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        //最新上线游戏列表
        void setNewGame(Context context);

    }
}
