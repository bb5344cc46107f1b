package com.zalvovan.game.model;

public class AllIncomeListModel implements java.io.Serializable {
}
