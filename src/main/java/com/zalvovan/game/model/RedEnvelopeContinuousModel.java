package com.zalvovan.game.model;

public class RedEnvelopeContinuousModel implements java.io.Serializable {
}
