// Stand-in for the Banner library (com.youth.banner), which the package registry does not
// serve. Written from this app's callers; only what they use.
package com.youth.banner.listener;

/**
 * Told the position of the image the user tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
