package com.zalvovan.game.model;

public class BalanceModel implements java.io.Serializable {
}
