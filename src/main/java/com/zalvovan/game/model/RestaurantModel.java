package com.zalvovan.game.model;

public class RestaurantModel implements java.io.Serializable {
}
