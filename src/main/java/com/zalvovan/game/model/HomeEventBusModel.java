package com.zalvovan.game.model;

public class HomeEventBusModel implements java.io.Serializable {
}
