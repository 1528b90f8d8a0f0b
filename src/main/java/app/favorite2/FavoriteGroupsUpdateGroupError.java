/*
 * Immutable pair of an integer code and a non-null message with value equality: two instances are
 * equal exactly when both fields match, and hashCode combines the same two fields so that equal
 * objects hash alike.
 */
package app.favorite2;

public final class FavoriteGroupsUpdateGroupError {
    private final int code;
    private final String message;

    public FavoriteGroupsUpdateGroupError(int code, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteGroupsUpdateGroupError)) {
            return false;
        }
        FavoriteGroupsUpdateGroupError other = (FavoriteGroupsUpdateGroupError) obj;
        return this.code == other.code && kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message);
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        // No null check is needed because the constructor rejects a null message; for example,
        // code 3 contributes 3 * 31 = 93 plus the message's hash.
        return (Integer.hashCode(this.code) * 31) + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "FavoriteGroupsUpdateGroupError(code=" + this.code + ", message=" + this.message + ")";
    }
}
