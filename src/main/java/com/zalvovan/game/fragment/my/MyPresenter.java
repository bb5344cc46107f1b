/*
 * Each request starts one asynchronous fetch and returns immediately.
 */
package com.zalvovan.game.fragment.my;

public interface MyPresenter {

    public void getBalance();

    public void getMemberVipInfo();

    public void getSummaryData();

}
