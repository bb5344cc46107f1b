package com.zalvovan.game.model;

public class DailyMovablesModel implements java.io.Serializable {
}
