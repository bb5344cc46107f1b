/*
 * Requests the fragment can start: load tasks, check claim condition, claim an envelope.
 */
package com.zalvovan.game.fragment.redenvelopecontinuous;

public interface RedEnvelopeContinuousPresenter {
    void getLoadTaskByActivityCode(String activity_code);
    void getCondition();
    void getReceiveRedEnvelope(String redPacketId);
}
