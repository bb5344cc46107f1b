package com.zalvovan.game.model;

public class RelatedAlipayAccountModel implements java.io.Serializable {
}
