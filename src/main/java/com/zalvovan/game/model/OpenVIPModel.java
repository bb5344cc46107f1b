package com.zalvovan.game.model;

public class OpenVIPModel implements java.io.Serializable {
}
