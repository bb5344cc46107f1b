package com.zalvovan.game.model;

public class WithdrawsModel implements java.io.Serializable {
}
