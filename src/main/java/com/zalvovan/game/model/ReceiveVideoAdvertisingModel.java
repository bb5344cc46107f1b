package com.zalvovan.game.model;

public class ReceiveVideoAdvertisingModel implements java.io.Serializable {
}
