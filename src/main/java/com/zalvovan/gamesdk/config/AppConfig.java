/*
 * Declares AppConfig, whose body has no fields or methods.
 */
package com.zalvovan.gamesdk.config;

public class AppConfig {
}
