// Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. A sign-in service is not rebuilt:
// every LINE sign-in ends as cancelled.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineApiResponse;

public interface LineApiClient {
    LineApiResponse<?> logout();
}
