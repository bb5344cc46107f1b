package com.zalvovan.game.model;

public class MakeMoneyModel implements java.io.Serializable {
}
