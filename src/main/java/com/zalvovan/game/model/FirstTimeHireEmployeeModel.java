package com.zalvovan.game.model;

public class FirstTimeHireEmployeeModel implements java.io.Serializable {
}
