/*
 * View contract for showing a progress dialog with a message and hiding it.
 */
package com.zalvovan.game.httputil;

public interface IviewBase {
    void showBaseProgressDialog(String msg);

    void hideBaseProgressDialog();
}
