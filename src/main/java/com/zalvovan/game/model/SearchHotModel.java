package com.zalvovan.game.model;

public class SearchHotModel implements java.io.Serializable {
}
