package com.zalvovan.game.model;

public class ListGamesModel implements java.io.Serializable {
}
