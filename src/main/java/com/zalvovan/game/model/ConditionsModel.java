package com.zalvovan.game.model;

public class ConditionsModel implements java.io.Serializable {
}
