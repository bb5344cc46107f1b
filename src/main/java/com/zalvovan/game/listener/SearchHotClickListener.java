/*
 * A single callback that carries the name of the tapped game.
 */
package com.zalvovan.game.listener;

public interface SearchHotClickListener {
    void searchHotyClick(String gameName);
}
