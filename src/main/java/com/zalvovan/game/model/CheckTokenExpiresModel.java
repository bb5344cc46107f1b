package com.zalvovan.game.model;

public class CheckTokenExpiresModel implements java.io.Serializable {
}
