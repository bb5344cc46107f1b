/*
 * Declares the two sides of the withdraw screen. The presenter is asked to pay out a money amount
 * or to fetch the latest game list, and it answers each request through a matching success or
 * error callback on the view.
 */
package com.zalvovan.game.activity.withdraw;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.LatestOnlineModel;
import com.zalvovan.game.model.WithdrawModel;

public interface WithdrawContract {
    interface View extends BaseContract.BaseView {

        /**
         * 提现到支付宝
         * @param payOutModel           提现结果实体类
         */
        void setPayOutSuccess(WithdrawModel payOutModel);
        /**
         * Receives a displayable message for any failed payout, whether the server refused it or
         * the request itself failed.
         */
        void setPayOutError(String msg);

        /**
         * 查询最新上线游戏列表
         * @param latestOnlineModel       最新上线游戏实体类
         */
        void setNewGameSuccess(LatestOnlineModel latestOnlineModel);
        void setNewGameError(String msg);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 提现到支付宝
         */
        void setPayOut(Context mContext,String money);

        /**
         * 查询最新上线游戏列表
         */
        void setNewGame(Context mContext);
    }
}
