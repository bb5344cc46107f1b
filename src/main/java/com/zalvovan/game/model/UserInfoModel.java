package com.zalvovan.game.model;

public class UserInfoModel implements java.io.Serializable {
}
