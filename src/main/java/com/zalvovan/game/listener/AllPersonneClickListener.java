package com.zalvovan.game.listener;

/**
 * Personnel click callbacks for hiring, wage collection and unlocking. Each passes one string.
 */
public interface AllPersonneClickListener {
    void hireEmployeeClick(String str);
    void receiveWagesClick(String str);
    void unlockEmployeesClick(String str);
}
