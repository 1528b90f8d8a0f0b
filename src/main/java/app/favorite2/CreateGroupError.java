/*
 * Holds an immutable integer code and message pair; equals compares the code first and then the
 * message with null allowed, and toString prints both under the label
 * FavoriteGroupsCreateGroupError.
 */
package app.favorite2;

import java.util.Objects;

public final class CreateGroupError {
    private final int code;
    private final String message;

    public CreateGroupError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateGroupError)) {
            return false;
        } else {
            CreateGroupError error = (CreateGroupError) other;
            // A differing code settles inequality at once, so the message comparison runs only for
            // equal codes, such as code 3 with "a" against code 3 with "b".
            if (this.code != error.code) {
                return false;
            } else {
                return Objects.equals(this.message, error.message);
            }
        }
    }

    @Override
    public int hashCode() {
        // Like equals, this accepts a null message, which hashes to 0. For
        // example, code 3 gives 93 plus the message hash.
        return Integer.hashCode(this.code) * 31 + Objects.hashCode(this.message);
    }

    @Override
    public String toString() {
        return "FavoriteGroupsCreateGroupError(code=" + this.code + ", message=" + this.message + ")";
    }
}
