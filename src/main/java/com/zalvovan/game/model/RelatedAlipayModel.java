package com.zalvovan.game.model;

public class RelatedAlipayModel implements java.io.Serializable {
}
