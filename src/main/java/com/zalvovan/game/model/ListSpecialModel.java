package com.zalvovan.game.model;

public class ListSpecialModel implements java.io.Serializable {
}
