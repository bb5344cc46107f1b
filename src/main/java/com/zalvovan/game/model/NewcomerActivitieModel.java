package com.zalvovan.game.model;

public class NewcomerActivitieModel implements java.io.Serializable {
}
