package com.zalvovan.game.model;

public class WithdrawModel implements java.io.Serializable {
}
