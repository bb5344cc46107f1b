package com.zalvovan.game.model;

public class TodayTOPModel implements java.io.Serializable {
}
