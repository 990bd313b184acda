/*
 * Game failure carried as an integer status code plus an optional message. The subclasses in this
 * package each build one from the constants declared here, and callers read the code through
 * statusCode or getStatusCode.
 */
package com.norbenor.mechanic.fennelio.data.exceptions;

import com.norbenor.mechanic.core.data.models.exeptions.GameMechanicException;

public class GameException extends GameMechanicException {
    public final int statusCode;
    public final String message;

    public static final int GAME_ERROR_SERVER_DEPLOY = 43875649;
    public static final int GAME_ERROR_SERVER_READY = 87879;
    public static final int GAME_ERROR_PARTICIPANT_TIME_OUT = 1241205;
    public static final int GAME_ERROR_PARTICIPANT_LEFT = 374209;
    public static final int GAME_ERROR_GAME_WAS_DELETED = 44203832;
    public static final int GAME_ERROR_BAD_CONNECTION = 987423;
    public static final int GAME_ERROR_UNKNOWN = 34259744;

    public GameException(int statusCode) {
        this.statusCode = statusCode;
        // With this constructor the message stays null, so getMessage also returns null.
        this.message = null;
    }

    public GameException(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Only the status code is printed; the message is left out.
        return "GameException{" +
                "statusCode=" + statusCode +
                '}';
    }
}
