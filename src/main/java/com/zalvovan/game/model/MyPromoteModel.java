package com.zalvovan.game.model;

public class MyPromoteModel implements java.io.Serializable {
}
