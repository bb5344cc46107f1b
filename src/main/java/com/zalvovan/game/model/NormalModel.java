package com.zalvovan.game.model;

public class NormalModel implements java.io.Serializable {
}
