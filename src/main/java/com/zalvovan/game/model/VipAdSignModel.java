package com.zalvovan.game.model;

public class VipAdSignModel implements java.io.Serializable {
}
