package com.zalvovan.game.model;

/**
 * EventBus event posted by RestaurantFragment after the first hire; HomeFragment reads status.
 */
public class FirstTimeHireEmployeeModel {

    private String status;

    public FirstTimeHireEmployeeModel(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
