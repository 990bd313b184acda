// Stand-in for the game client library (not served): the table's mode, which the table hands on.
package com.cardgame.app.main.game.presentation.views.table.cards.mode;

public class TableMode {
}
