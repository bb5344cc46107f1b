/*
 * Requests the view can trigger; results come back asynchronously through BeingPlayContract.
 */
package com.zalvovan.game.fragment.being;

public interface BeingPlayPresenter {
    void getListSpecial();

    void getListMakeMoney();

    void getPageProceed(String pageNo, String pageSize);
}
