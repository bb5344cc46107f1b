/*
 * Callbacks through which the promote screen's presenter reports results. Each request has one
 * success and error pair, covering member info, the income header, today's income, the recommend
 * rebate list, the income list, the seven-day trend and binding a recommend relation. Success
 * methods receive the parsed model and error methods receive a message string.
 */
package com.zalvovan.game.fragment.promote;

import com.zalvovan.game.model.BindRecommendRelationModel;
import com.zalvovan.game.model.IncomeModel;
import com.zalvovan.game.model.MyPromoteModel;
import com.zalvovan.game.model.PromoteIncomeHeaderModel;
import com.zalvovan.game.model.SevenDayEarningsTrendModel;
import com.zalvovan.game.model.TodayIncomeModel;
import com.zalvovan.game.model.UserInfoModel;

public interface PromoteContract {

    void memberInfoSuccess(UserInfoModel model);

    void memberInfoError(String meg);

    void homePromoteIncomeHeaderSuccess(PromoteIncomeHeaderModel model);

    void homePromoteIncomeHeaderError(String str);

    void todayIncomeSuccess(TodayIncomeModel model);

    void todayIncomeError(String str);

    void recommendRebateSuccess(MyPromoteModel model);

    void recommendRebateError(String str);

    void incomeSuccess(IncomeModel incomeModel);

    void incomeError(String str);

    void sevenDayEarningsTrendSuccess(SevenDayEarningsTrendModel model);

    void sevenDayEarningsTrendError(String str);

    void setBindRecommendRelationSuccess(BindRecommendRelationModel model);

    void setBindRecommendRelationError(String meg);
}
