package com.zalvovan.game.model;

public class TodayIncomeModel implements java.io.Serializable {
}
