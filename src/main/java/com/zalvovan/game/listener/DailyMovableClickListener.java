/*
 * Callbacks for a lottery claim and an event-bus action, each given one string.
 */
package com.zalvovan.game.listener;

public interface DailyMovableClickListener {
    void receiveLotteryClick(String str);
    void eventBusClick(String type);
}
