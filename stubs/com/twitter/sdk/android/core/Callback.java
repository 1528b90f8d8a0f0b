// Stand-in for Twitter Kit (com.twitter.sdk.android.core), which no registry serves. A sign-in service is not rebuilt:
// every sign-in ends as cancelled.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
