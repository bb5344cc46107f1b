package com.zalvovan.game.model;

public class ADCallBackModel implements java.io.Serializable {
}
