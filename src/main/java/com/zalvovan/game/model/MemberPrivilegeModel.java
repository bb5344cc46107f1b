package com.zalvovan.game.model;

public class MemberPrivilegeModel implements java.io.Serializable {
}
