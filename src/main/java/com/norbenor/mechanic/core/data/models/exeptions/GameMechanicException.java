/*
 * Checked exception with an optional message; it adds nothing beyond Exception's behaviour.
 */
package com.norbenor.mechanic.core.data.models.exeptions;

public class GameMechanicException extends Exception {

    public GameMechanicException() {
    }

    public GameMechanicException(String message) {
        super(message);
    }

}
