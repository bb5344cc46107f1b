package com.zalvovan.game.model;

public class MoneyMakerModel implements java.io.Serializable {
}
