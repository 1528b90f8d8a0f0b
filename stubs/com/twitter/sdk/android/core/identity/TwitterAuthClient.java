// Stand-in for Twitter Kit (com.twitter.sdk.android.core), which no registry serves. A sign-in service is not rebuilt:
// every sign-in ends as cancelled.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    /** No sign-in service is reached: the callback hears on the main thread that the sign-in was cancelled. */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.failure(new TwitterException("Authorization failed, request was canceled.")));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
