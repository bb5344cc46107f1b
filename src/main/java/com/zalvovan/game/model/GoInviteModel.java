package com.zalvovan.game.model;

public class GoInviteModel implements java.io.Serializable {
}
