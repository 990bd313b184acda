// Stand-in for the game client library (not served): who listens to the trick on the table.
package com.cardgame.app.main.interaction.listeners.bribe;

public interface BribeCallbacks {
}
