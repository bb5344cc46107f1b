package com.zalvovan.game.model;

public class RedEnvelopeModel implements java.io.Serializable {
}
