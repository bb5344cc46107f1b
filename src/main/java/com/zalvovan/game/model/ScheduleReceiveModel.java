package com.zalvovan.game.model;

public class ScheduleReceiveModel implements java.io.Serializable {
}
