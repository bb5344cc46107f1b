package com.zalvovan.game.utils;

import java.text.DecimalFormat;

public class DoubleToString {

    /**
     * Formats with exactly two decimals in the default locale, so 3.1 gives "3.10", or "3,10"
     * where a comma is the decimal mark.
     */
    public String doubleToString(double num){
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

}
