package com.zalvovan.game.model;

import java.io.Serializable;

/**
 * Serializable type with no fields, so its instances carry no data.
 */
public class TomorrowModel implements Serializable {
}
