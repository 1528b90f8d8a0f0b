// Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. A sign-in service is not rebuilt:
// every LINE sign-in ends as cancelled.
package com.linecorp.linesdk;

public class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
