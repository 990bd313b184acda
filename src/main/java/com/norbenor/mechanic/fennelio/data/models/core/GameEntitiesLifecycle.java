/*
 * Callbacks for starting a new game, starting a new party of type T, and restarting a party.
 */
package com.norbenor.mechanic.fennelio.data.models.core;

public interface GameEntitiesLifecycle<T> {

    void onNewGame();

    void onNewParty(T party);

    void onRestartParty();
}
