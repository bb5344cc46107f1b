package com.zalvovan.game.listener;

/**
 * 排班
 */
public interface ScheduleReceiveClickListener {
    /**
     * Passes the character id, remark, work income and avatar as strings.
     */
    void receive(String characterId,String remark,String workIncome,String avatar);
}
