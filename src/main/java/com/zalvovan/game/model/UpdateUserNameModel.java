package com.zalvovan.game.model;

public class UpdateUserNameModel implements java.io.Serializable {
}
