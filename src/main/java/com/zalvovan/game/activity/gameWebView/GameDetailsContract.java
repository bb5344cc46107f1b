/*
 * Defines the presenter and view pair for the game details screen. The presenter starts three
 * requests, each keyed by one string, and the view gets one success or one error callback for
 * each. The game-info error receives the response model, which can be null, while the other two
 * errors receive a message string.
 */
package com.zalvovan.game.activity.gameWebView;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.AddGameDownLoadRecordModel;
import com.zalvovan.game.model.GameDetailsModel;
import com.zalvovan.game.model.GameInfoModel;

public interface GameDetailsContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void setGameInfo(Context context, String guid);

        void setGameDetails(Context context, String packageName);

        void setAddGameDownLoadRecord(Context context, String id);
    }

    interface View extends BaseContract.BaseView {

        /**
         * The model comes straight from the response, so it is null when no body was parsed; see
         * the presenter for when that happens.
         */
        void setGameInfoError(GameInfoModel gameInfoModel);

        void setGameInfoSuccess(GameInfoModel gameInfoModel);

        void setGameDetailsError(String msg);

        void setGameDetailsSuccess(GameDetailsModel gameDetailsModel);

        void setAddGameDownLoadRecordError(String msg);

        void setAddGameDownLoadRecordSuccess(AddGameDownLoadRecordModel addGameDownLoadRecordModel);

    }
}
