package com.zalvovan.game.model;

public class ActivityScheduleModel implements java.io.Serializable {
}
