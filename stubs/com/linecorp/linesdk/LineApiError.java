// Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. A sign-in service is not rebuilt:
// every LINE sign-in ends as cancelled.
package com.linecorp.linesdk;

public class LineApiError {
    public static final LineApiError DEFAULT = new LineApiError(-1, "");

    private final int httpResponseCode;
    private final String message;

    public LineApiError(int httpResponseCode, String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public String getMessage() {
        return message;
    }
}
