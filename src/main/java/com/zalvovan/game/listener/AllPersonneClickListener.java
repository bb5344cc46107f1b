/*
 * Callbacks to hire an employee, pay wages to one or unlock one, keyed by character id.
 */
package com.zalvovan.game.listener;

public interface AllPersonneClickListener {
    void hireEmployeeClick(String characterId);
    void receiveWagesClick(String characterId);
    void unlockEmployeesClick(String characterId);
}
