package com.zalvovan.game.model;

public class SevenDayEarningsTrendModel implements java.io.Serializable {
}
