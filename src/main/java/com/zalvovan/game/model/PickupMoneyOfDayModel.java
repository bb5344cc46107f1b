package com.zalvovan.game.model;

public class PickupMoneyOfDayModel implements java.io.Serializable {
}
