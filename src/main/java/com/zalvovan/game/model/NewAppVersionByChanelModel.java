package com.zalvovan.game.model;

public class NewAppVersionByChanelModel implements java.io.Serializable {
}
