package com.zalvovan.game.model;

public class LatestOnlineModel implements java.io.Serializable {
}
