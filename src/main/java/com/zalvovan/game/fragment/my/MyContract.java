/*
 * Declares the success and error callbacks that MyFragment implements to receive balance, VIP info
 * and summary data, or an error message for each request.
 */
package com.zalvovan.game.fragment.my;

import com.zalvovan.game.model.BalanceModel;
import com.zalvovan.game.model.MemberVipInfoModel;
import com.zalvovan.game.model.SummaryDataModel;

public interface MyContract {
    void getBalanceSuccess(BalanceModel balance);

    void getBalanceError(String error);

    void memberVipInfoSuccess(MemberVipInfoModel memberVipInfoModel);

    void memberVipInfoError(String error);

    void summaryDataSuccess(SummaryDataModel summaryDataModel);

    void summaryDataError(String error);
}
