package com.zalvovan.game.model;

public class DailyTaskModel implements java.io.Serializable {
}
