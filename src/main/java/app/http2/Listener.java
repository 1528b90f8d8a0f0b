package app.http2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

/**
 * Receives per-stream events, each keyed by the stream id passed to the method.
 */
public interface Listener {
    Companion Companion = new Companion();
    // Accepts every stream event and discards incoming data.
    Listener DEFAULT = new Companion.NoOpListener();

    boolean onData(int id, BufferedSource source, int byteCount, boolean last);

    boolean onHeaders(int id, List responseHeaders, boolean last);

    boolean onRequest(int id, List requestHeaders);

    void onStreamError(int id, ErrorCode errorCode);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every boolean callback returns true, and onStreamError does nothing beyond checking its
         * argument.
         */
        private static final class NoOpListener implements Listener {
            public NoOpListener() {
            }

            @Override
            public boolean onData(int id, BufferedSource source, int byteCount, boolean last) {
                Intrinsics.checkNotNullParameter(source, "source");
                // Data is still passed on to source with its full byteCount before returning, even
                // though nothing is kept.
                source.d(byteCount);
                return true;
            }

            @Override
            public boolean onHeaders(int id, List responseHeaders, boolean last) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public boolean onRequest(int id, List requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public void onStreamError(int id, ErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }
        }
    }
}
