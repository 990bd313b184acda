// Stand-in for the game client library (not served): what the table draws its cards with, the
// game and the card pictures.
package com.cardgame.app.main.game.presentation.info;

import base.app.debertz.client.game.context.data.GameContext;
import base.app.debertz.client.presentation.table.bitmap.CardBitmapFactory;

public class CardsInfo {
    public final GameContext gameContext;
    public final CardBitmapFactory cardBitmapFactory;

    public CardsInfo(GameContext gameContext, CardBitmapFactory cardBitmapFactory) {
        this.gameContext = gameContext;
        this.cardBitmapFactory = cardBitmapFactory;
    }
}
