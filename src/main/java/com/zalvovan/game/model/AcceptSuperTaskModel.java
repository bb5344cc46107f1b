package com.zalvovan.game.model;

public class AcceptSuperTaskModel implements java.io.Serializable {
}
