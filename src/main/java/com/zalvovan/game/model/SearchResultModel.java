package com.zalvovan.game.model;

public class SearchResultModel implements java.io.Serializable {
}
