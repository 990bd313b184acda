/*
 * Unchecked exception for a server API error that holds a local int code, a nullable Integer
 * server code, a message and a string payload. The three shorter constructors each chain to the
 * next longer one, which fills every missing argument with null, so all state is set in the
 * four-argument constructor. ServerCodes gathers named int values that a serverCode can be
 * compared with.
 */
package com.norbenor.base.data.exceptions;

import lombok.Getter;

@Getter
public class ServerApiException extends RuntimeException {

    public final Integer serverCode;
    public final int code;
    public final String message;
    public final String payload;

    public ServerApiException(int code) {
        this(code, null, null);
    }

    public ServerApiException(int code, Integer serverCode) {
        this(code, serverCode, null);
    }

    public ServerApiException(int code, Integer serverCode, String message) {
        this(code, serverCode, message, null);
    }

    public ServerApiException(int code, Integer serverCode, String message, String payload) {
        this.code = code;
        this.message = message;
        this.serverCode = serverCode;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // The payload is left out of this text.
        return new StringBuilder("ServerApiException{serverCode=").append(serverCode)
                .append(", code=").append(code)
                .append(", message='").append(message).append('\'').append('}').toString();
    }

    /**
     * Plain int constants; nothing inside this class reads them.
     */
    public interface ServerCodes {
        int WRONG_PASSWORD = 405;
        int ALREADY_CONFIRMED_ACCOUNT = 409;
        int LINK_EXPIRED = 402;
        int ACCOUNT_ALREADY_EXISTS = 403;
        int USER_NOT_FOUND = 404;
        int TOKEN_EXPIRED = 407;
        int VALIDATION_ERROR = 400;
        int SEND_EMAIL_ERROR = 412;
        int ACCOUNT_BLOCKED = 433;
        int VERSION_CONFLICT_ERROR = 429;
        int DEPLOY_START = 430;
        int NEED_EMAIL_CONFIRMATION = 499;
        int DUPLICATE_ROOM = 435;
    }
}
