package com.zalvovan.game.model;

public class HomePartTimeJob implements java.io.Serializable {
}
