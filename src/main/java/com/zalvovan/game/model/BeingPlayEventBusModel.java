package com.zalvovan.game.model;

public class BeingPlayEventBusModel implements java.io.Serializable {
}
