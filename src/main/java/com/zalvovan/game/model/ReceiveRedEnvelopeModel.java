package com.zalvovan.game.model;

public class ReceiveRedEnvelopeModel implements java.io.Serializable {
}
