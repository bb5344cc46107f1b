package com.zalvovan.game.model;

public class WorkIncomeModel implements java.io.Serializable {
}
