package com.zalvovan.game.model;

public class ActivityListModel implements java.io.Serializable {
}
