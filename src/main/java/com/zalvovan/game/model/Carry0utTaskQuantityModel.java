package com.zalvovan.game.model;

public class Carry0utTaskQuantityModel implements java.io.Serializable {
}
