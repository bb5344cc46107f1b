package com.zalvovan.game.model;

public class GameDetailsModel implements java.io.Serializable {
}
