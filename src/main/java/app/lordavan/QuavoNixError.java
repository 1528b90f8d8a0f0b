/*
 * Value holder for an error code and a message, with equality, hashing and text built from both
 * fields.
 */
package app.lordavan;

public final class QuavoNixError {

    private final int code;

    private final String message;

    /**
     * Only the message has a getter; the code is read only by equals, hashCode and toString.
     */
    public QuavoNixError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuavoNixError)) {
            return false;
        }
        QuavoNixError quavoNixError = (QuavoNixError) other;
        // Codes compare as ints and messages through Intrinsics.areEqual, which treats two null
        // messages as equal.
        return this.code == quavoNixError.code && kotlin.jvm.internal.Intrinsics.areEqual(this.message, quavoNixError.message);
    }

    public int hashCode() {
        return (Integer.hashCode(this.code) * 31) + this.message.hashCode();
    }

    public String toString() {
        return "QuavoNixViolationPostViolationQuavoNixError(code=" + this.code + ", message=" + this.message + ")";
    }
}
