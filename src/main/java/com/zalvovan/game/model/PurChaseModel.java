package com.zalvovan.game.model;

public class PurChaseModel implements java.io.Serializable {
}
