package com.zalvovan.game.model;

public class GameInfoModel implements java.io.Serializable {
}
