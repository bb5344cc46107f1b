package com.zalvovan.game.model;

public class ReceiveWagesModel implements java.io.Serializable {
}
