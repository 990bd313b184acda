package h.a.c.e.a.b;

/** The server's error answer: its code (none when it carries no code) and its message. */
public class ErrorResponse {
    public Integer code;
    public String message;

    @Override
    public String toString() {
        return "ErrorResponse{code=" + code + ", message=" + message + "}";
    }
}
