package com.zalvovan.game.model;

public class UnlockCharacterModel implements java.io.Serializable {
}
