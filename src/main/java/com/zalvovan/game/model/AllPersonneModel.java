package com.zalvovan.game.model;

public class AllPersonneModel implements java.io.Serializable {
}
