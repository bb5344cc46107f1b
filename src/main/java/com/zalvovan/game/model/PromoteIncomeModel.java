package com.zalvovan.game.model;

public class PromoteIncomeModel implements java.io.Serializable {
}
