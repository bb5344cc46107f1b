package com.zalvovan.game.model;

public class SummaryHeadDataModel implements java.io.Serializable {
}
