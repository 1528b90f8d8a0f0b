package tv.every.delishkitchen.core.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.core.model.GetError;

public final class ServerSubmitException extends ServerException {
    private final String errorType;

    /**
     * When bit value 2 of mask is set, the errorType argument is ignored. errorType is then
     * taken from getError, or is empty when getError or its type is null.
     */
    public ServerSubmitException(GetError getError, String errorType, int mask, DefaultConstructorMarker marker) {
        this(getError, (mask & 2) != 0 ? (getError == null || getError.getErrorType() == null) ? "" : getError.getErrorType() : errorType);
    }

    public ServerSubmitException(GetError getError, String errorType) {
        // Submit failures always carry error code 400.
        super(400, getError);
        this.errorType = errorType;
    }

    public final String getErrorType() {
        return this.errorType;
    }
}
