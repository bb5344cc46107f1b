package com.zalvovan.game.model;

public class LoginModel implements java.io.Serializable {
}
