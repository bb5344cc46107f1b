package com.zalvovan.game.model;

public class HireEmployeeModel implements java.io.Serializable {
}
