/*
 * Callbacks for four requests, each with a success method taking the parsed model and an error
 * method taking a message: the daily task lists, the lottery ticket count, claiming a ticket, and
 * a wheel draw.
 */
package com.zalvovan.game.fragment.dailymovable;

import com.zalvovan.game.model.DailyMovablesModel;
import com.zalvovan.game.model.LotteryModel;
import com.zalvovan.game.model.LuckModel;
import com.zalvovan.game.model.ReceiveLotteryModel;

public interface DailyMovableContract {

    void dailyMovableSuccess(DailyMovablesModel responseBody);

    void dailyMovableError(String errorModel);

    void lotterySuccess(LotteryModel responseBody);

    void lotteryError(String errorModel);

    void receiveLotterySuccess(ReceiveLotteryModel responseBody);

    void receiveLotteryError(String errorModel);

    void luckSuccess(LuckModel responseBody);

    void luckError(String errorModel);
}
