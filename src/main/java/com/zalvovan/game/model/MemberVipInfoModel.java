package com.zalvovan.game.model;

public class MemberVipInfoModel implements java.io.Serializable {
}
