/*
 * Shows a float amount as text with exactly two decimals, using one DecimalFormat per view.
 */
package com.zalvovan.game.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shows an amount with two decimals, e.g. setMoney(2.5f) shows "2.50".
 */
public class RunnTextView extends AppCompatTextView {

    /**
     * US symbols keep a dot as the decimal separator on every device locale. The "0.00" pattern
     * pads 0.5 to "0.50".
     */
    private final DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public RunnTextView(Context context) {
        super(context);
    }

    public RunnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * DecimalFormat rounds half-even by default, so 2.125f, which a float holds exactly, shows as
     * "2.12".
     */
    public void setMoney(float money) {
        setText(formatter.format(money));
    }
}
