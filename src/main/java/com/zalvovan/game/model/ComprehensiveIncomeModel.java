package com.zalvovan.game.model;

public class ComprehensiveIncomeModel implements java.io.Serializable {
}
