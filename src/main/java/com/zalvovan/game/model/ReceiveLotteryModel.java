package com.zalvovan.game.model;

public class ReceiveLotteryModel implements java.io.Serializable {
}
