package com.zalvovan.game.model;

/**
 * The same page of games as ListGamesModel (app/v1/listGamesPageMap), for its own game type.
 */
public class CasualGameModel extends ListGamesModel {
}
