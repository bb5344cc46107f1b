package com.zalvovan.game.model;

public class PromoteIncomeHeaderModel implements java.io.Serializable {
}
