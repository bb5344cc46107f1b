package com.zalvovan.game.model;

public class BindRecommendRelationModel implements java.io.Serializable {
}
