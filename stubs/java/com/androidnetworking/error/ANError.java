package com.androidnetworking.error;

/** A failed request of the networking replacement: the body the server answered, and what failed. */
public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final String errorBody;
    private final String errorDetail;

    public ANError(String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
