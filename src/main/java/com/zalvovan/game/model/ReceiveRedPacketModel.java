package com.zalvovan.game.model;

public class ReceiveRedPacketModel implements java.io.Serializable {
}
