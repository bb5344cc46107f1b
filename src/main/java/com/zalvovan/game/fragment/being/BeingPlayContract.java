/*
 * Callbacks a view implements to receive the three list requests' outcomes: a success method
 * taking the parsed model, and an error method taking a message.
 */
package com.zalvovan.game.fragment.being;

import com.zalvovan.game.model.ListSpecialModel;
import com.zalvovan.game.model.MakeMoneyModel;
import com.zalvovan.game.model.NormalModel;

public interface BeingPlayContract {
    void listSpecialSuccess(ListSpecialModel model);
    void listSpecialError(String error);
    void listMakeMoneySuccess(MakeMoneyModel model);
    void listMakeMoneyError(String error);
    void pageProceedSuccess(NormalModel model);
    void pageProceedError(String error);

}
