package com.zalvovan.game.model;

public class BannerListModel implements java.io.Serializable {
}
