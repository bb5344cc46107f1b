/*
 * Click debounce shared by all instances through one static timestamp.
 */
package com.zalvovan.game.utils;

public class IsNormalClick {
    private static long lastTime;
    public boolean isNormalClick(long time) {
        boolean flag = false;
        long curTime = System.currentTimeMillis();
        if ((curTime - lastTime) > time) {
            flag = true;
        }
        // The timestamp is updated even when a click is rejected, so rapid taps keep extending the
        // wait.
        lastTime = curTime;
        return flag;
    }
}
