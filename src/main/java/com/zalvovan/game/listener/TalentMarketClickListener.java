/*
 * Callbacks to unlock or hire an employee, keyed by character id.
 */
package com.zalvovan.game.listener;

public interface TalentMarketClickListener {
    void unlockEmployeesClick(String characterId);
    void hireEmployeesClick(String characterId);
}
