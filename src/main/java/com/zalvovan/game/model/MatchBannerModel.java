package com.zalvovan.game.model;

public class MatchBannerModel implements java.io.Serializable {
}
