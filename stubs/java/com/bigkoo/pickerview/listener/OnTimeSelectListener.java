// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which the package
// registry does not serve. Written from this app's callers; only what they use.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen date when the user confirms the picker. v is the view the picker was shown for.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
