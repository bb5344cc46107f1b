package com.zalvovan.game.listener;

/**
 * 排班
 */
public interface ScheduleReceiveClickListener {
    /**
     * Passes the scheduling income, status and user ID as strings, together with str.
     */
    void receive(String str,String schedulingIncome,String schedulingStatus,String schedulingUserId);
}
