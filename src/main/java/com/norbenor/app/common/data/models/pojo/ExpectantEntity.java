/*
 * Stored record of one pending expectation, holding its id, serialized data and two status flags.
 * The nested ExpectantType lists the integer codes for the kinds of expectation.
 */
package com.norbenor.app.common.data.models.pojo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExpectantEntity {

    public int id;

    public String data;

    public boolean finished;

    public boolean validated;

    public ExpectantEntity(int id, String data, boolean finished, boolean validated) {
        this.id = id;
        this.data = data;
        this.finished = finished;
        this.validated = validated;
    }

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isValidated() {
        return validated;
    }

    /**
     * With SOURCE retention the annotation is discarded at compile time. It only marks which ints
     * are ExpectantType values and adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpectantType {

        /**
         * Each value is a distinct power of two, so types can be combined and tested bitwise. For
         * example, BRIBE | SUIT = 20, and 20 & SUIT is nonzero.
         */
        int COMBINATION = 1,
                PARTNER_INFO = 2,
                BRIBE = 4,
                RESTART = 8,
                SUIT = 16,
                WINNER_COMBINATION = 32,
                PARTY_WINNER = 64,
                GAME_WINNER = 128,
                PLAYER_CARD = 256;

    }

}
