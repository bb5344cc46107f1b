package com.zalvovan.game.model;

public class FarmInfoModel implements java.io.Serializable {
}
