package com.zalvovan.game.model;

public class AdStatusModel implements java.io.Serializable {
}
