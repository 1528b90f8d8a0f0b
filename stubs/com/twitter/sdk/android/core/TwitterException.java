// Stand-in for Twitter Kit (com.twitter.sdk.android.core), which no registry serves. A sign-in service is not rebuilt:
// every sign-in ends as cancelled.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
