package com.zalvovan.game.activity;

/**
 * Stand-in for the second rewarded-video ad screen that HomeFragment alternates with
 * ExcitationAdvertisingActivity. The ad service is not available, so it is that screen again: it
 * plays no ad, and its callers pass no "type", so its close posts HomeEventBusModel("Home").
 */
public class TencentAdvertisingActivity extends ExcitationAdvertisingActivity {
}
