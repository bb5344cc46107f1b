package com.zalvovan.game.model;

public class IncomeModel implements java.io.Serializable {
}
