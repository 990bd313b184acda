/*
 * Holds two immutable text values, a configuration and a state, with the state exposed through
 * getGameState.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

public class RoomsFilterSuggestion {

    public final CharSequence configuration;
    public final CharSequence state;

    public RoomsFilterSuggestion(CharSequence configuration, CharSequence state) {
        this.configuration = configuration;
        this.state = state;
    }

    public CharSequence getConfiguration() {
        return configuration;
    }

    public CharSequence getGameState() {
        return state;
    }
}
