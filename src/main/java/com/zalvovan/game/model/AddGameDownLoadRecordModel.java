package com.zalvovan.game.model;

public class AddGameDownLoadRecordModel implements java.io.Serializable {
}
