package com.zalvovan.game.model;

public class CasualGameModel implements java.io.Serializable {
}
