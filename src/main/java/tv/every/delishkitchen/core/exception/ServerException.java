/*
 * Checked exception that carries a numeric error code and uses the message from the GetError it is
 * given.
 */
package tv.every.delishkitchen.core.exception;

import tv.every.delishkitchen.core.model.GetError;

public class ServerException extends Exception {
    private final int errorCode;

    public ServerException(int errorCode, GetError e) {
        // A null GetError leaves the exception message null.
        super(e != null ? e.getMessage() : null);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
