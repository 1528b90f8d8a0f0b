/*
 * Callback contract for HTTP/2 stream events keyed by an int stream id: request and response
 * header lists, data frames read from an okio source, and stream errors carrying an OkHttp
 * ErrorCode. A nested Companion holds the no-op implementation exposed as DEFAULT.
 */
package app.http2;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http2.ErrorCode;
import okio.BufferedSource;

public interface Listener {
    Companion Companion = new Companion();
    // Accepts every stream event and discards incoming data.
    Listener DEFAULT = new Companion.NoOpListener();

    /**
     * The no-op implementation consumes exactly byteCount bytes from source, leaving it positioned
     * past this frame's data.
     */
    boolean onData(int id, BufferedSource source, int byteCount, boolean last) throws IOException;

    boolean onHeaders(int id, List responseHeaders, boolean last);

    boolean onRequest(int id, List requestHeaders);

    void onStreamError(int id, ErrorCode errorCode);

    public static final class Companion {
        private Companion() {
        }

        private static final class NoOpListener implements Listener {
            public NoOpListener() {
            }

            @Override
            public boolean onData(int id, BufferedSource source, int byteCount, boolean last) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // okio's skip throws EOFException if the source runs out before byteCount bytes.
                source.skip(byteCount);
                return true;
            }

            @Override
            public boolean onHeaders(int id, List responseHeaders, boolean last) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                // Headers are validated as non-null and otherwise ignored, and the call reports
                // true.
                return true;
            }

            @Override
            public boolean onRequest(int id, List requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public void onStreamError(int id, ErrorCode errorCode) {
                // Only the argument is validated; the error is otherwise dropped.
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }
        }
    }
}
