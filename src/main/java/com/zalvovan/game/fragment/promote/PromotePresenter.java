/*
 * Declares the seven requests a presenter for this screen must handle: six parameterless fetches
 * and one call that binds a recommend code.
 */
package com.zalvovan.game.fragment.promote;

public interface PromotePresenter {

    /**
     * 请求首页正常推广赚钱数据
     */
    //获取会员信息
    void getMemberInfo();
    //获取推广赚钱收益头部
    void getPromoteIncomeHeader();
    //获取今日收益
    void getTodayIncome();
    //获取我的推广
    void getRecommendRebate();
    //获取收益明细
    void getIncome();
    //获取7日收益统计
    void getSevenDayEarningsTrend();
    //绑定会员邀请码
    void setBindRecommendRelation(String recommend_code);

}
