/*
 * A single callback to hire an employee by character id.
 */
package com.zalvovan.game.listener;

public interface FirstTimeHireEmployeeClickListener {
    void hireEmployeesClick(String characterId);
}
