package com.zalvovan.game.utils;

/**
 * Placeholder kept for HomeFragment, which only creates an instance.
 */
public class AnimationUtils {
}
