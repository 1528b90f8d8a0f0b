/*
 * Immutable value pairing an integer code with a non-null message; equality, hash and text are all
 * derived from both fields.
 */
package app.nickname;

import kotlin.jvm.internal.Intrinsics;

/**
 * An error that occurred while trying to update a user nickname
 * @param code the error code
 * @param message the error message
 */
public final class UpdateNicknameError {
    private final int code;
    private final String message;

    public UpdateNicknameError(int code, String message) {
        // A null message is rejected with an exception here, so message is non-null in every
        // instance.
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateNicknameError)) {
            return false;
        }
        UpdateNicknameError updateNicknameError = (UpdateNicknameError) other;
        return this.code == updateNicknameError.code && Intrinsics.areEqual(this.message, updateNicknameError.message);
    }

    @Override
    public int hashCode() {
        // Worked case: code 1 with message m gives 1 * 31 + m.hashCode(); the int arithmetic wraps
        // on overflow.
        return (Integer.hashCode(this.code) * 31) + this.message.hashCode();
    }

    @Override
    public String toString() {
        // The prefix printed here differs from the class's simple name.
        return "NicknameSettingsUpdateNicknameError(code=" + this.code + ", message=" + this.message + ")";
    }
}
