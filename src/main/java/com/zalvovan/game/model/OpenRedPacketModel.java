package com.zalvovan.game.model;

public class OpenRedPacketModel implements java.io.Serializable {
}
