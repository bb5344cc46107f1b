package com.zalvovan.game.model;

public class LuckModel implements java.io.Serializable {
}
