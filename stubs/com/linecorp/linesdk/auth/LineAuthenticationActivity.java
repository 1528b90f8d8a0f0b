// Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. A sign-in service is not rebuilt:
// every LINE sign-in ends as cancelled.
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.os.Bundle;

/** The sign-in screen: no LINE service is reached, so it finishes at once as cancelled. */
public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
