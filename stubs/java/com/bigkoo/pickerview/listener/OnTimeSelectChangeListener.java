// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Told the new date each time a wheel of the picker changes.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
