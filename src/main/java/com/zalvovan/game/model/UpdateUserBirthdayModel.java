package com.zalvovan.game.model;

public class UpdateUserBirthdayModel implements java.io.Serializable {
}
