package com.zalvovan.game.model;

public class ApplicationGameModel implements java.io.Serializable {
}
