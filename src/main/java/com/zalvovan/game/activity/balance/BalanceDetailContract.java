/*
 * Declares the contract between the balance detail screen and its presenter: five queries on
 * Presenter, each answered through a matching success or error method on View.
 */
package com.zalvovan.game.activity.balance;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.ComprehensiveIncomeModel;
import com.zalvovan.game.model.PromoteIncomeModel;
import com.zalvovan.game.model.SummaryHeadDataModel;
import com.zalvovan.game.model.WithdrawsModel;
import com.zalvovan.game.model.WorkIncomeModel;

public interface BalanceDetailContract {

    //View 层需要处理的逻辑方法
    interface View extends BaseContract.BaseView {
        //汇总明细头部数据
        void setSummaryHeadDataSuccess(SummaryHeadDataModel model);

        /**
         * Receives a readable message for any failure of the matching query, whether it comes from
         * the server body, the HTTP status or a network exception.
         */
        void setSummaryHeadDataError(String message);

        //查询会员农场收益
        void setWorkIncomeSuccess(WorkIncomeModel model);

        void setWorkIncomeError(String message);

        //查询会员综合收益
        void setComprehensiveIncomeSuccess(ComprehensiveIncomeModel model);

        void setComprehensiveIncomeError(String message);

        //查询会员推广收益
        void setPromotionRevenueIncomeSuccess(PromoteIncomeModel model);

        void setPromotionRevenueIncomeError(String message);

        //查询提现记录接口
        void setWithdrawRecordSuccess(WithdrawsModel model);

        void setWithdrawRecordError(String message);


    }

    //Presenter 需要向上获取数据和处理业务
    interface Presenter extends BaseContract.BasePresenter<BalanceDetailContract.View> {
        void setSummaryHeadData(Context context);

        /**
         * page is passed as text and sent unchanged as the request's page value; the summary query
         * above takes no page at all.
         */
        void setWorkIncome(Context context, String page);

        void setComprehensiveIncome(Context context, String page);

        void setPromotionRevenueIncome(Context context, String page);

        void setWithdrawRecord(Context context, String page);
    }

}
