package com.tool.network.data;

/**
 * An error of the socket connection. Codes raised by the client: 1 connection failure, 2
 * reconnecting failed, 3 timeout, 4 no auth event in time. An "error" event from the server
 * carries its status and SocketError (code, hint, workerId, message, payload); the payload's raw
 * JSON is data.
 */
public class ServerSocketException extends RuntimeException {

    public final int status;
    public final int code;
    public final String hint;
    public final String workerId;
    public final String data;

    public ServerSocketException(int code) {
        this(code, null);
    }

    public ServerSocketException(int code, String message) {
        this(0, code, null, null, message, null);
    }

    public ServerSocketException(int status, int code, String hint, String workerId, String message,
                                 String data) {
        super(message);
        this.status = status;
        this.code = code;
        this.hint = hint;
        this.workerId = workerId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServerSocketException{status=" + status + ", code=" + code + ", message='"
                + getMessage() + "', hint='" + hint + "', workerId='" + workerId + "'}";
    }
}
