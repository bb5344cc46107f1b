// Stand-in for the Banner library (com.youth.banner), which the package registry does not
// serve. Written from this app's callers; only what they use.
package com.youth.banner;

/**
 * Constants for Banner.setBannerStyle and Banner.setIndicatorGravity.
 */
public final class BannerConfig {

    /** No indicator dots. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator centred along the bottom edge. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
