package com.zalvovan.game.model;

public class LotteryModel implements java.io.Serializable {
}
