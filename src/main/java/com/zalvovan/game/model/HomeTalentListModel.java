package com.zalvovan.game.model;

public class HomeTalentListModel implements java.io.Serializable {
}
