package com.zalvovan.game.model;

public class UpdateUserSexModel implements java.io.Serializable {
}
