package com.zalvovan.game.model;

public class MatchGameModel implements java.io.Serializable {
}
