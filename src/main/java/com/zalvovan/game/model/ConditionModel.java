package com.zalvovan.game.model;

public class ConditionModel implements java.io.Serializable {
}
