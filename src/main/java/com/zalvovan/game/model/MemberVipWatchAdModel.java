package com.zalvovan.game.model;

public class MemberVipWatchAdModel implements java.io.Serializable {
}
