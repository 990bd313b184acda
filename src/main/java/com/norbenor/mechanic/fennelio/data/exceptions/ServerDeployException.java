/*
 * Game exception for server start-up failures; the two factories fix the code to the deploy or
 * ready constant, while the constructor accepts any code.
 */
package com.norbenor.mechanic.fennelio.data.exceptions;

public class ServerDeployException extends GameException {

    public ServerDeployException(int statusCode) {
        super(statusCode);
    }

    public static ServerDeployException deploy() {
        return new ServerDeployException(GAME_ERROR_SERVER_DEPLOY);
    }

    public static ServerDeployException ready() {
        return new ServerDeployException(GAME_ERROR_SERVER_READY);
    }
}
