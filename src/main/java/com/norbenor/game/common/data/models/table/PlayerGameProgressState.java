/*
 * The three outcomes TableModel.getStatus derives by comparing one points value with the remaining
 * ones.
 */
package com.norbenor.game.common.data.models.table;

public enum PlayerGameProgressState {
    WIN, LOSE, NO_WINNERS
}
