package com.zalvovan.game.model;

public class ListBannersModel implements java.io.Serializable {
}
