/*
 * Holds an immutable error value pairing an int code with a non-null message; equality and hashing
 * use both fields, and only the message has a getter.
 */
package app.quavivo;

import kotlin.jvm.internal.Intrinsics;

public final class ReportError {
    private final int code;
    private final String message;

    public ReportError(int code, String message) {
        // A null message throws here, so message is never null afterwards.
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportError)) {
            return false;
        }
        ReportError reportError = (ReportError) obj;
        if (this.code != reportError.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, reportError.message);
    }

    public int hashCode() {
        // Example: code 2 with a message hash of m gives 2·31 + m = 62 + m.
        return (Integer.hashCode(this.code) * 31) + this.message.hashCode();
    }

    public String toString() {
        return "QuavoNixPostPostQuavoNixError(code=" + this.code + ", message=" + this.message + ")";
    }
}
