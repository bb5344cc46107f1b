/*
 * Callbacks the presenter uses to hand results back to the view. Each of the three requests has a
 * success method that takes its parsed model and an error method that takes a message string.
 */
package com.zalvovan.game.fragment.redenvelopecontinuous;

import com.zalvovan.game.model.ConditionModel;
import com.zalvovan.game.model.ReceiveRedEnvelopeModel;
import com.zalvovan.game.model.RedEnvelopeContinuousModel;

public interface RedEnvelopeContinuousContract {
    void loadTaskByActivityCodeSuccess(RedEnvelopeContinuousModel model);
    void loadTaskByActivityCodeError(String meg);
    void conditionSuccess(ConditionModel model);
    void conditionError(String msg);
    void receiveRedEnvelopeSuccess(ReceiveRedEnvelopeModel model);
    void receiveRedEnvelopeError(String msg);
}
