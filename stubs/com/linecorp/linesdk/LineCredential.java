// Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. A sign-in service is not rebuilt:
// every LINE sign-in ends as cancelled.
package com.linecorp.linesdk;

public class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
