/*
 * Declares the four requests a daily-activity presenter can start; DailyMovableImpl implements
 * them and reports through its view.
 */
package com.zalvovan.game.fragment.dailymovable;

public interface DailyMovablePresenter {

    void getDailyMovable(String activity_code);

    /**
     * 获取奖卷列表
     */
    void getLoadLottery();

    /**
     * 领取奖券
     * task_finish_id
     */
    void getReceiveLottery(String task_finish_id);

    /**
     * 获取抽奖
     */
    void getLuck();
}
